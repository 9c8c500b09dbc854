/*
 * Parcelable postal address made of four nullable strings, written and read in one fixed order. A
 * new field must go into writeToParcel and the Parcel constructor at the same position; otherwise
 * every later part shifts into the wrong property.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Postal address of a reported location. Every part may be null.
 */
data class Address(
        val line1: String?,
        val city: String?,
        val stateOrProvince: String?,
        val postalCode: String?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(line1)
        writeString(city)
        writeString(stateOrProvince)
        writeString(postalCode)
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            // Rebuilds through the Parcel constructor; newArray returns null slots for the
            // platform to fill.
            override fun createFromParcel(source: Parcel): Address = Address(source)
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
