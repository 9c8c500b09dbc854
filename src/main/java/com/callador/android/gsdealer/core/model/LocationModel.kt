/*
 * Stores an optional address, latitude and longitude, makes them parcelable, and checks whether
 * the coordinates form a usable position. Each field is written as an int marker (1 present, 0
 * absent), followed by its value only when present. The parcel constructor reads the three pairs
 * back in the same order and treats any nonzero marker as present.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
        val address: Address?,
        val lat: Double?,
        val lng: Double?
) : Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) Address.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readDouble() else null
    )

    /**
     * Bounds are inclusive, so lat 90.0 with lng -180.0 passes, while lat 45.0 with lng 200.0, or
     * any null coordinate, fails.
     */
    fun isLocationAvailable() = lat != null && lng != null
            && lat in -90.0 .. 90.0
            && lng in -180.0 .. 180.0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (address != null) {
            dest.writeInt(1)
            address.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (lat != null) {
            dest.writeInt(1)
            dest.writeDouble(lat)
        } else {
            dest.writeInt(0)
        }
        if (lng != null) {
            dest.writeInt(1)
            dest.writeDouble(lng)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = object : Parcelable.Creator<LocationModel> {
            override fun createFromParcel(source: Parcel): LocationModel = LocationModel(source)
            override fun newArray(size: Int): Array<LocationModel?> = arrayOfNulls(size)
        }
    }
}
