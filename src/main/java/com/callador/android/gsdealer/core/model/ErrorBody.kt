/*
 * Holds an error response's code, error text, message and correlation id, all nullable.
 */
package com.callador.android.gsdealer.core.model

data class ErrorBody(var code: String? = null, var error: String? = null, var message: String? = null, var correlationId:String? = null
)
