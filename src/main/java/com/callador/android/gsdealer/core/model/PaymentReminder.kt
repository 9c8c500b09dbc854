/*
 * Holds an optional enabled flag and a last-modified string, both null by default.
 */
package com.callador.android.gsdealer.core.model

data class PaymentReminder(
    val isEnabled: Boolean?= null,
    val lastModified: String?= null
)
