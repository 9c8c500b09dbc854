/*
 * Carries the credentials for a token request; the grant type defaults to "password".
 */
package com.callador.android.gsdealer.deviceOrder.model

data class DeviceOrderTokenModel(
    var grantType: String = "password",
    var clientId: String? = null,
    var clientSecret: String? = null,
    var userName: String? = null,
    var password: String? = null
)
