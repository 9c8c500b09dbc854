/*
 * Wraps one nullable code string, the whole forgot-password response shape.
 */
package com.callador.android.gsdealer.core.model

data class ForgotPasswordResponseModel(
    var code: String?
)
