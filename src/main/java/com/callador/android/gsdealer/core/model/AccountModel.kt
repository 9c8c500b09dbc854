/*
 * Parcelable holder of the account id, so it can travel in intents and bundles. The id is written
 * and read as a single nullable string.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user's account; an empty or null id means sign-in cannot go on.
 */
data class AccountModel(
        var id: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountModel> = object : Parcelable.Creator<AccountModel> {
            override fun createFromParcel(source: Parcel): AccountModel = AccountModel(source)
            override fun newArray(size: Int): Array<AccountModel?> = arrayOfNulls(size)
        }
    }
}
