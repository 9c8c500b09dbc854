/*
 * Bundles an account model and a user model so both can pass as one Parcelable. Neither field is
 * nullable, so no presence markers are written.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcel
import android.os.Parcelable

data class Identity(
        var account: AccountModel = AccountModel(),
        var user: UserModel = UserModel()
) : Parcelable {
    constructor(source: Parcel) : this(
            AccountModel.CREATOR.createFromParcel(source),
            UserModel.CREATOR.createFromParcel(source)
    )

    /**
     * The order must match the parcel constructor: account first, then user, each writing its own
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        account.writeToParcel(dest, 0)
        user.writeToParcel(dest, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Identity> = object : Parcelable.Creator<Identity> {
            override fun createFromParcel(source: Parcel): Identity = Identity(source)
            override fun newArray(size: Int): Array<Identity?> = arrayOfNulls(size)
        }
    }
}
