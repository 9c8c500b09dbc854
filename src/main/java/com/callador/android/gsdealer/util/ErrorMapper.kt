/*
 * Turns Failure values into ErrorBody objects for display, each stamped with a fresh random UUID
 * correlation id.
 */
package com.callador.android.gsdealer.util

import android.content.Context
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.failure.NoInternetException
import com.callador.android.gsdealer.core.model.ErrorBody
import java.util.UUID

object ErrorMapper {

    /**
     * Uses the throwable's message, or the generic something_wrong string when the throwable or
     * its message is null, together with code "417".
     */
    private fun fromException(e: Throwable?, context: Context): ErrorBody {
        return ErrorBody().apply {
            code = "417"
            message = e?.message ?: context.getString(R.string.something_wrong)
            correlationId = newCorrelationId()
        }
    }

    /**
     * Body with code "401" and the account error message; toErrorBody also uses it for
     * Unauthorized failures.
     */
    fun accountError(context: Context): ErrorBody {
        return ErrorBody().apply {
            code = "401"
            message = context.getString(R.string.account_error_msg)
            correlationId = newCorrelationId()
        }
    }

    /**
     * NoConnection and ConnectionError both map to the no-internet body. Any failure kind not listed returns null,
     * so callers must handle null.
     */
    fun toErrorBody(failure: Failure, context: Context): ErrorBody? {
        var errorBody: ErrorBody? = null
        when (failure) {

            is Failure.NoConnection -> {
                errorBody = NoInternetException.errorBody()
            }

            is Failure.ConnectionError -> {
                errorBody = NoInternetException.errorBody()
            }


            is Failure.Unauthorized -> {
                errorBody = accountError(context)
            }

            is Failure.ServerError -> {
                // Reuses the body object carried by the failure, so setting correlationId here
                // also changes the body held by that failure.
                errorBody = failure.errorBody
                errorBody.correlationId = newCorrelationId()
            }

            is Failure.ThrowableFailure -> {
                errorBody = fromException(failure.throwable, context)
            }

            is Failure.ExceptionFailure -> {
                errorBody = fromException(failure.throwable, context)
            }

            else -> {
                errorBody = null
            }
        }
        return errorBody
    }

    /**
     * Returns a new random UUID string on each call, so each mapped error gets its own id.
     */
    fun newCorrelationId(): String {
        return UUID.randomUUID().toString()
    }

}
