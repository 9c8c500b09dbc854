/*
 * Thin wrapper over the app's default SharedPreferences: typed getters with fixed defaults,
 * setters that each write one key, key removal, full clearing, and the stored user identity parsed
 * from JSON. Each call fetches the default preferences from the context anew, so separate
 * instances see the same data.
 */
package com.callador.android.gsdealer.preferences

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.callador.android.gsdealer.core.model.Identity

open class PreferenceStore(private val context: Context) {

    open val identity: Identity
        get() {
            // Reads the JSON under userData, defaulting to "{}" when the key is absent. Gson can
            // still return null, for example on a stored blank string, so the result falls back to
            // a new Identity.
            val userDataJson = PreferenceManager.getDefaultSharedPreferences(context).getString("userData", "{}")
            val identity = Gson().fromJson(userDataJson, Identity::class.java)
            return identity ?: Identity()
        }

    fun clearAll() {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            clear()
        }
    }

    /**
     * Missing keys read as false here, and as 0, 0L and an empty string in the getters below.
     */
    open fun getBoolean(key: String) = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false)

    fun getInt(key: String): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0)
    }

    open fun getLong(key: String): Long {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0)
    }

    /**
     * orEmpty turns the platform-typed result into a non-null String.
     */
    open fun getString(key: String): String = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "").orEmpty()

    open fun putBoolean(key: String, data: Boolean) {
        // The core-ktx edit block applies by default, so the new value is visible to reads at once
        // while the disk write finishes later.
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putBoolean(key, data)
        }
    }

    fun putInt(key: String, data: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putInt(key, data)
        }
    }

    open fun putLong(key: String, data: Long) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putLong(key, data)
        }
    }

    fun putString(key: String, data: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putString(key, data)
        }
    }

    open fun remove(key: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            remove(key)
        }
    }

    companion object {
        /**
         * Static form for code that has a Context but no store instance; it clears the same
         * default file as the instance method.
         */
        fun clearAll(context: Context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit {
                clear()
            }
        }
    }
}
