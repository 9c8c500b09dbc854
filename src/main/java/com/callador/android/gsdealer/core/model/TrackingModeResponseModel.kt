/*
 * Immutable pair of non-null status and message strings, both required at construction.
 */
package com.callador.android.gsdealer.core.model

data class TrackingModeResponseModel(
    val status: String,
    val message: String,
)
