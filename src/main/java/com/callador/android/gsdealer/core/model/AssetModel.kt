/*
 * Holds one asset's record as a data class whose properties are all nullable and default to null,
 * so an instance can be built from any subset of fields, even none.
 */
package com.callador.android.gsdealer.core.model

/**
 * Name, vehicle, grouping and attribute fields are var and can be reassigned later, while the
 * status and telemetry fields are val; changing a var changes the generated equals and hashCode.
 */
data class AssetModel(
        var name: String? = null,
        var year: String? = null,
        var make: String? = null,
        var model: String? = null,
        var vin: String? = null,
        var id: String? = null,
        var assetGroupName: String? = null,
        var assetGroupGlobalId: String? = null,
        var attributes: Attributes? = null,

        val active: Boolean? = null,
        val batteryVoltage: Double? = null,
        val createdBy: String? = null,
        val dateCreated: String? = null,
        val distanceDriven: Double? = null,
        val engineHours: Double? = null,
        val initialOdometer: Double? = null,
        val lastLocation: LocationModel? = null,
        val lastUpdated: String? = null,
        val locationLastReported: String? = null,
        val odometer: Double? = null,
        val paymentReminder: PaymentReminder? = null,
        val recordedEngineHours: Double? = null,
        val speed: Int? = null,
        val starterInterrupt: StarterInterrupt? = null,
        val status: String? = null,
        val statusStartDate: String? = null,
        val updatedBy: String? = null
)
