/*
 * Vehicle holds the asset, device, operator and last-location data of one tracked vehicle, turns
 * it into display strings and icons, and passes itself between Android components as a Parcelable.
 * The raw trackingMode string is the source of truth: updateCurrentTrackingMode, run from init and
 * callable later, maps it to currentTrackingMode, and the status label, recovery-button text and
 * button enablement all read that enum. writeToParcel and createFromParcel must list the fields in
 * the same order. Nullable numbers, the location and the mode are each preceded by a 1/0 presence
 * flag, and booleans are written as 1/0 ints.
 */
package com.callador.android.gsdealer.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.model.DeviceTrackingMode.*

data class Vehicle (
        var id: String,
        var assetName: String?,
        var serialNumber: String?,
        var lastLocation: LocationModel?,
        var accountId: String?,
        var assetMake: String?,
        var assetModel: String?,
        var assetYear: String?,
        var assetVin: String?,

        var assetGroupName: String?,
        var assetGroupGlobalId: String?,
        var batteryVoltage: Double?,
        var assetVfLicensePlateState: String?,
        var assetVfLicensePlate: String?,
        var assetVfDeviceStatus: String?,
        var assetVfStockNumber: String?,
        var assetVfColor: String?,
        val accountGlobalId: String?,
        val assetActive: Boolean = false,
        val assetGlobalId: String?,

        val assetVflDeviceStatus: String?,
        val deviceActive: Boolean = false,
        val deviceId: String?,
        val deviceName: String?,
        val deviceTypeCode: String?,
        val distanceDriven: Double?,
        val engineHours: Double?,
        val imei: String?,
        val initialOdometer: Double?,
        var locationLastReported: String? = null,
        val odometer: Double?,
        val operatorEmail: String?,
        var trackingMode: String?,
        val operatorFirstName: String?,
        val operatorId: String?,
        val operatorLastName: String?,
        val operatorPhone: String?,
        val operatorStart: String?,
        val speed: Int?,

        var status: String?,
        var statusStartDate: String?,
        var deviceGlobalId: String?,
        var batteryDevice: Boolean = false,
        var batteryPercentage: Double? = null,
        var currentTrackingMode: DeviceTrackingMode? = DeviceTrackingMode.UNKNOWN) : Parcelable {

    // Builds the address from the trimmed line1, city, stateOrProvince and postalCode of
    // lastLocation.address, in that order, joined by ", ". Null parts are skipped, but a part that
    // trims to an empty string is still appended, so line1 "A", city "  ", state "B" gives "A, ,
    // B".
    val address: String
        get() {
            val addressBuilder = StringBuilder()
            lastLocation?.let { location ->
                location.address?.let { address ->
                    addString(address.line1?.trim(), addressBuilder)
                    addString(address.city?.trim(), addressBuilder)
                    addString(address.stateOrProvince?.trim(), addressBuilder)
                    addString(address.postalCode?.trim(), addressBuilder)
                }
            }

            // If the location, its address or every part is missing, the placeholder "--" is
            // returned instead of an empty string.
            if (addressBuilder.isEmpty()) {
                addressBuilder.append("--")
            }
            return addressBuilder.toString()
        }

    // Appends only non-null values and puts the separator before every value except the first, so
    // no leading or trailing ", " appears.
    private fun addString(string: String?, stringBuilder: StringBuilder) {
        string?.let {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(string)
        }
    }

    // Null parts become empty strings but both spaces are always kept: year "2020", make null,
    // model "X" gives "2020  X", and all three null give two spaces.
    fun getFullModel(): String {
        val fullModelBuilder = StringBuilder()
        fullModelBuilder.append(assetYear ?: "").append(' ')
        fullModelBuilder.append(assetMake ?: "").append(' ')
        fullModelBuilder.append(assetModel ?: "")
        return fullModelBuilder.toString()
    }

    // Formats as "plate, state" and uses "--" for whichever half is null or empty. Plate "ABC"
    // with no state gives "ABC, --". Only when both are missing is a single "--" returned.
    fun getLicenseState(): String {
        return if (assetVfLicensePlate.isNullOrEmpty() && assetVfLicensePlateState.isNullOrEmpty()) {
            "--"
        } else if (assetVfLicensePlate.isNullOrEmpty()) {
            "--, $assetVfLicensePlateState"
        } else if (assetVfLicensePlateState.isNullOrEmpty()) {
            "$assetVfLicensePlate, --"
        } else {
            "$assetVfLicensePlate, $assetVfLicensePlateState"
        }
    }

    // Maps a mode to an int: quick 0, daily 1, recovery 2. Every pending mode and UNKNOWN fall
    // back to 1, the same as daily. The result depends only on the argument, not on this vehicle's
    // state.
    fun getModeParameter(mode: DeviceTrackingMode): Int =
            when (mode) {
                QUICK_TRACK_MODE -> 0
                DAILY_TRACK_MODE -> 1
                RECOVERY_TRACK_MODE -> 2
                else -> 1
            }

    // The button offers to disable recovery when the vehicle is in recovery or leaving it
    // (RECOVERY_PENDING_QUICK or RECOVERY_PENDING_DAILY). Every other mode, including the modes
    // pending entry into recovery and a null currentTrackingMode, gets the enable text.
    fun getRecoveryButtonString(context: Context): String {
        return currentTrackingMode?.let { mode ->
            when (mode) {
                RECOVERY_TRACK_MODE,
                RECOVERY_PENDING_QUICK,
                RECOVERY_PENDING_DAILY -> {
                    context.getString(R.string.disable_recovery_mode)
                }

                else -> context.getString(R.string.enable_recovery_mode)
            }
        } ?: context.getString(R.string.enable_recovery_mode)
    }

    // Each mode that is moving into recovery shares the "recovery pending" label, and each mode
    // leaving recovery shares the "exiting" label. A null mode and UNKNOWN reach the else branch
    // and get the unknown label.
    fun getStatusString(context: Context): String {
        return when (currentTrackingMode) {
            DAILY_TRACK_MODE -> context.getString(R.string.lbl_mode_daily)
            QUICK_TRACK_MODE -> context.getString(R.string.lbl_mode_quick)
            RECOVERY_TRACK_MODE -> context.getString(R.string.lbl_mode_recovery)
            QUICK_PENDING_RECOVERY, DAILY_PENDING_RECOVERY -> context.getString(R.string.lbl_mode_recovery_pending)
            RECOVERY_PENDING_QUICK, RECOVERY_PENDING_DAILY -> context.getString(R.string.lbl_mode_recovery_exiting)
            else -> context.getString(R.string.lbl_mode_unknown)
        }
    }

    // Truncates the percentage to an int and picks a drawable by the AppConfig thresholds. For
    // example, with thresholds of 20 (low) and 50 (fair), 20.9 becomes 20 and is low, while 21 is
    // fair. Null, negative values and values above 100 show the unknown icon, and NaN converts to
    // 0, which falls in the low range.
    val wirelessBatteryIcon: Int
        get() = when (batteryPercentage?.toInt()) {
                in 0..AppConfig.wirefreeBatteryThresholdLow -> R.drawable.ic_wirefree_low_battery
                in (AppConfig.wirefreeBatteryThresholdLow + 1)..AppConfig.wirefreeBatteryThresholdFair -> R.drawable.ic_wirefree_fair_battery
                in (AppConfig.wirefreeBatteryThresholdFair + 1)..100 -> R.drawable.ic_wirefree_good_battery
                else -> R.drawable.ic_wirefree_unknown_battery
            }

    // Null or NaN shows "--". Otherwise the value is truncated, not rounded, so 87.9 shows "87%".
    val wirelessBatteryPercent: String
        get() {
        val percentage = this.batteryPercentage
        return if (percentage == null || percentage.isNaN()) "--" else "${percentage.toInt()}%"
    }

    val isWireFreeDevice: Boolean get() = this.batteryDevice

    // Only the three steady modes enable the button. Any pending transition, UNKNOWN or null
    // disables it, so no new mode change can be requested while one is in flight.
    fun shouldEnableRecoveryButton() = when (currentTrackingMode) {
        DAILY_TRACK_MODE,
        QUICK_TRACK_MODE,
        RECOVERY_TRACK_MODE -> true
        else -> false
    }

    // The default empty argument keeps the stored trackingMode and only re-derives the enum. A
    // non-empty argument replaces trackingMode first.
    fun updateCurrentTrackingMode(newTrackingMode: String = "") {
        if (newTrackingMode.isNotEmpty()) {
            trackingMode = newTrackingMode
        }
        // Matching is exact and case-sensitive. For example, "RECOVERY_TRACK_PENDING_DAILY_TRACK"
        // maps to RECOVERY_PENDING_DAILY, while a null trackingMode, lowercase text or any other
        // string gives UNKNOWN.
        currentTrackingMode = when (trackingMode) {
            "DAILY_TRACK" -> DeviceTrackingMode.DAILY_TRACK_MODE
            "QUICK_TRACK" -> DeviceTrackingMode.QUICK_TRACK_MODE
            "RECOVERY_TRACK" -> DeviceTrackingMode.RECOVERY_TRACK_MODE

            "RECOVERY_TRACK_PENDING_DAILY_TRACK" -> DeviceTrackingMode.RECOVERY_PENDING_DAILY
            "RECOVERY_TRACK_PENDING_QUICK_TRACK" -> DeviceTrackingMode.RECOVERY_PENDING_QUICK

            "DAILY_TRACK_PENDING_RECOVERY_TRACK" -> DeviceTrackingMode.DAILY_PENDING_RECOVERY
            "QUICK_TRACK_PENDING_RECOVERY_TRACK" -> DeviceTrackingMode.QUICK_PENDING_RECOVERY

            else -> DeviceTrackingMode.UNKNOWN
        }
    }

    // Returns 0 because the parcel carries no file descriptors.
    override fun describeContents() = 0

    // The write order here is the read order in createFromParcel. Adding, removing or reordering a
    // field on one side only shifts every later read and corrupts the result. Strings go through
    // writeString directly because it accepts null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(assetName)
            writeString(serialNumber)
            // A present location writes flag 1 and then its own fields through
            // LocationModel.writeToParcel, which LocationModel.CREATOR reads back. An absent
            // location writes only 0.
            lastLocation?.let { location ->
                writeInt(1)
                location.writeToParcel(this, 0)
            } ?: writeInt(0)

            writeString(accountId)
            writeString(assetMake)
            writeString(assetModel)
            writeString(assetYear)
            writeString(assetVin)

            writeString(assetGroupName)
            writeString(assetGroupGlobalId)
            batteryVoltage?.let { voltage ->
                writeInt(1)
                writeDouble(voltage)
            } ?: writeInt(0)

            writeString(assetVfLicensePlateState)
            writeString(assetVfLicensePlate)
            writeString(assetVfDeviceStatus)
            writeString(assetVfStockNumber)
            writeString(assetVfColor)
            writeString(accountGlobalId)

            // Non-null booleans need no presence flag: true is written as 1, false as 0.
            writeInt(if (assetActive) 1 else 0)

            writeString(assetGlobalId)

            writeString(assetVflDeviceStatus)
            writeInt(if (deviceActive) 1 else 0)

            writeString(deviceId)
            writeString(deviceName)
            writeString(deviceTypeCode)
            distanceDriven?.let { distance ->
                writeInt(1)
                writeDouble(distance)
            } ?: writeInt(0)

            engineHours?.let { hours ->
                writeInt(1)
                writeDouble(hours)
            } ?: writeInt(0)

            writeString(imei)
            initialOdometer?.let { odometer ->
                writeInt(1)
                writeDouble(odometer)
            } ?: writeInt(0)

            writeString(locationLastReported)
            odometer?.let { odometer ->
                writeInt(1)
                writeDouble(odometer)
            } ?: writeInt(0)

            writeString(operatorEmail)
            writeString(trackingMode)
            writeString(operatorFirstName)
            writeString(operatorId)
            writeString(operatorLastName)
            writeString(operatorPhone)

            writeString(operatorStart)
            speed?.let { speed ->
                writeInt(1)
                writeInt(speed)
            } ?: writeInt(0)

            writeString(status)
            writeString(statusStartDate)
            writeString(deviceGlobalId)

            writeInt(if (batteryDevice) 1 else 0)
            batteryPercentage?.let { percentage ->
                writeInt(1)
                writeDouble(percentage)
            } ?: writeInt(0)

            // The mode is stored by its enum constant name. It is read back with valueOf, which
            // throws if the name no longer matches a constant.
            currentTrackingMode?.let { mode ->
                writeInt(1)
                writeString(mode.name)
            } ?: writeInt(0)
        }
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // machinery looks up on Vehicle.
    companion object CREATOR : Parcelable.Creator<Vehicle> {
        /**
         * Each read consumes the parcel in the order writeToParcel wrote it. Wherever a flag was
         * written, the flag int is read first and the value is read only when the flag is
         * non-zero. The !! on id relies on writeToParcel always writing the non-null id.
         */
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(
                    id = parcel.readString()!!,
                    assetName = parcel.readString(),
                    serialNumber = parcel.readString(),
                    lastLocation = if (parcel.readInt() != 0) LocationModel.CREATOR.createFromParcel(parcel) else null,
                    accountId = parcel.readString(),
                    assetMake = parcel.readString(),
                    assetModel = parcel.readString(),
                    assetYear = parcel.readString(),
                    assetVin = parcel.readString(),

                    assetGroupName = parcel.readString(),
                    assetGroupGlobalId = parcel.readString(),
                    batteryVoltage = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    assetVfLicensePlateState = parcel.readString(),
                    assetVfLicensePlate = parcel.readString(),
                    assetVfDeviceStatus = parcel.readString(),
                    assetVfStockNumber = parcel.readString(),
                    assetVfColor = parcel.readString(),
                    accountGlobalId = parcel.readString(),
                    assetActive = parcel.readInt() != 0,
                    assetGlobalId = parcel.readString(),
                    assetVflDeviceStatus = parcel.readString(),
                    deviceActive = parcel.readInt() != 0,
                    deviceId = parcel.readString(),
                    deviceName = parcel.readString(),
                    deviceTypeCode = parcel.readString(),
                    distanceDriven = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    engineHours = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    imei = parcel.readString(),
                    initialOdometer = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    locationLastReported = parcel.readString(),
                    odometer = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    operatorEmail = parcel.readString(),
                    trackingMode = parcel.readString(),
                    operatorFirstName = parcel.readString(),
                    operatorId = parcel.readString(),
                    operatorLastName = parcel.readString(),
                    operatorPhone = parcel.readString(),
                    operatorStart = parcel.readString(),
                    speed = if (parcel.readInt() != 0) parcel.readInt() else null,
                    status = parcel.readString(),
                    statusStartDate = parcel.readString(),
                    deviceGlobalId = parcel.readString(),
                    batteryDevice = parcel.readInt() != 0,
                    batteryPercentage = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    currentTrackingMode = if (parcel.readInt() != 0) DeviceTrackingMode.valueOf(parcel.readString()!!) else null
            )
        }

        /**
         * Supplies an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

    // This block runs after all constructor properties are assigned. Any currentTrackingMode
    // passed in, including the one read back from a parcel, is therefore replaced by the mapping
    // of trackingMode.
    init {
        updateCurrentTrackingMode()
    }

}
