/*
 * Parcelable id and name pair for an asset group, packed as two nullable strings. The Parcel
 * constructor reads them in the order writeToParcel writes them, id first.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An asset group (lot) as listed under a Group and as sent in a search query. Either value may
 * be null; null values are left out of the JSON.
 */
data class AssetGroupRef(
        var id: String? = null,
        var name: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetGroupRef> = object : Parcelable.Creator<AssetGroupRef> {
            // Rebuilds a ref through the Parcel constructor; newArray returns an array of null
            // slots.
            override fun createFromParcel(source: Parcel): AssetGroupRef = AssetGroupRef(source)
            override fun newArray(size: Int): Array<AssetGroupRef?> = arrayOfNulls(size)
        }
    }
}
