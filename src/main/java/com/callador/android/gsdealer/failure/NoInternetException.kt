/*
 * Unchecked exception whose companion builds a new ErrorBody on each call, with code "500" and a
 * no-connectivity message, for callers that need a server-style error body.
 */
package com.callador.android.gsdealer.failure

import com.callador.android.gsdealer.core.model.ErrorBody

class NoInternetException : RuntimeException() {
    companion object {
        fun errorBody(): ErrorBody {
            val body = ErrorBody()
            body.code = "500"
            body.message = "No internet connectivity error"
            body.correlationId = ""

            return body
        }
    }
}
