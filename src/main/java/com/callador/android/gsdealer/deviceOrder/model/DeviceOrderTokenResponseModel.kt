/*
 * Holds a token reply: access_token has no default, while every other field defaults to an empty
 * string.
 */
package com.callador.android.gsdealer.deviceOrder.model

data class DeviceOrderTokenResponseModel(
    val access_token: String,
    val id: String = "",
    val instance_url: String = "",
    val issued_at: String = "",
    val signature: String = "",
    val token_type: String = ""
)
