/*
 * Holds one string key/value setting that can be read as a flag.
 */
package com.callador.android.gsdealer.core.model

data class PreferenceDataModel(
    var key: String,
    var value: String,
) {
    /**
     * Case-insensitive, so "TRUE" or "True" count as enabled; any other value is false.
     */
    fun isPreferenceEnabled() = value.equals("true", ignoreCase = true)
}
