/*
 * Lists the device tracking modes, including pending changes from one mode to another, and makes
 * them Parcelable by storing each constant's name.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

enum class DeviceTrackingMode : Parcelable {

    RECOVERY_TRACK_MODE,//0
    DAILY_TRACK_MODE,//1
    QUICK_TRACK_MODE,//2
    RECOVERY_PENDING_DAILY,
    RECOVERY_PENDING_QUICK,
    DAILY_PENDING_RECOVERY,//5
    QUICK_PENDING_RECOVERY,
    UNKNOWN;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the name, not the ordinal, so reordering constants is harmless but renaming one
        // breaks reading.
        dest.writeString(name)
    }
    companion object CREATOR : Parcelable.Creator<DeviceTrackingMode> {
        override fun createFromParcel(source: Parcel): DeviceTrackingMode {
            // Fails on a null string through !! and on an unknown name through valueOf.
            return DeviceTrackingMode.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<DeviceTrackingMode>(size)
    }
}
