package com.callador.android.gsdealer.core.model

/**
 * VIN decoder answer; any part the decoder cannot tell is null.
 */
data class VehicleInfo(
    val make: String?,
    val model: String?,
    val year: Int?
)
