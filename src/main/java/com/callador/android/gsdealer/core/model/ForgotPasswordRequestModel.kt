/*
 * Holds a forgot-password request: a preset scenario string plus an optional email.
 */
package com.callador.android.gsdealer.core.model

data class ForgotPasswordRequestModel(
    var scenario: String = "FORGOT_PASSWORD",
    var email: String? = null
)
