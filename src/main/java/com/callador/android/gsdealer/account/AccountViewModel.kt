/*
 * Builds the account screen's profile texts from the user in PreferenceStore.identity. The store
 * is read again on every call, so a later sign-in shows up without a new view model.
 */
package com.callador.android.gsdealer.account

import android.content.Context
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.InputValidator
import com.callador.android.gsdealer.viewmodel.BaseViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Profile texts of the account screen, read from the identity stored at sign-in.
 */
class AccountViewModel(private val preferences: PreferenceStore) : BaseViewModel() {

    /**
     * First letters of the first and last name, upper case; empty when neither is known.
     */
    fun getInitials(): String {
        // Example: first name " ann " and last name "lee" trim to "ann" and "lee", give "a" and
        // "l", and upper-case to "AL". A null or blank part adds nothing, so only a last name
        // "Lee" gives "L".
        val user = preferences.identity.user
        return ("${user.firstName?.trim()?.firstOrNull() ?: ""}${user.lastName?.trim()?.firstOrNull() ?: ""}")
            .uppercase(Locale.getDefault())
    }

    fun getFullName(): String {
        val user = preferences.identity.user
        // Null parts are dropped before joining, so only "Ann" gives "Ann" and no name gives an
        // empty string. An empty first name leaves " Lee", which trim turns into "Lee".
        return listOfNotNull(user.firstName, user.lastName).joinToString(" ").trim()
    }

    /**
     * One value per R.array.user_profile_info_header title, in the same order: user name, e-mail,
     * phone.
     */
    fun getContactDetails(context: Context): ArrayList<String> {
        // Null user name, e-mail or phone becomes an empty string, so the list always holds
        // exactly three entries.
        val identity = preferences.identity
        return arrayListOf(
            identity.user.username.orEmpty(),
            identity.user.email.orEmpty(),
            InputValidator.formatPhone(identity.user.phone.orEmpty())
        )
    }
}
