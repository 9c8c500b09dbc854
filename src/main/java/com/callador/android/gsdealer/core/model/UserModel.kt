/*
 * Parcelable profile of the signed-in user, which the account screen reads for names, contact
 * details and initials. Its five nullable strings go through a Parcel in one order: username,
 * first name, last name, e-mail, phone. Because all five are strings, reordering one side swaps
 * values without any error.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user's profile. Every field may be null.
 */
data class UserModel(
        var username: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var email: String? = null,
        var phone: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(username)
        writeString(firstName)
        writeString(lastName)
        writeString(email)
        writeString(phone)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = object : Parcelable.Creator<UserModel> {
            // Rebuilds a user through the Parcel constructor, which must keep the order
            // writeToParcel uses.
            override fun createFromParcel(source: Parcel): UserModel = UserModel(source)
            override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
        }
    }
}
