/*
 * Lets a named group with an id and an optional list of asset group references travel through a
 * Parcel. Reading mirrors writing: name, id, then a presence marker, the size and the items.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

data class Group(
    var name: String,
    var id: String,
    var assetGroupRefs: ArrayList<AssetGroupRef>?
) : Parcelable {
    /**
     * The !! reads throw if name or id come back null, and any nonzero marker means a list
     * follows.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        // A leading 1 marks a present list, followed by its size and items
        if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<AssetGroupRef>(size).apply {
                repeat(size) { add(AssetGroupRef.CREATOR.createFromParcel(source)) }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(id)
        assetGroupRefs?.let {
          val size = it.size
          dest.writeInt(1)
          dest.writeInt(size)
          for (index in 0 until size) {
            // Items are written back to back with no marker of their own, so each AssetGroupRef
            // must read back exactly what it wrote.
            it[index].writeToParcel(dest, 0)
          }
        } ?: dest.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {
            override fun createFromParcel(source: Parcel): Group = Group(source)
            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }
}
