package com.callador.android.gsdealer.failure

import com.callador.android.gsdealer.core.model.ErrorBody

/**
 * Base Class for handling errors/failures/exceptions.
 * Every feature specific failure should extend [FailureBase] class.
 */
sealed class Failure {
    /**
     * statusCode and errorBody are plain properties, and ServerError is not a data class, so two
     * instances never compare equal.
     */
    class ServerError(val statusCode: Int, val errorBody: ErrorBody) : Failure()
    /**
     * userIdentifier is only a constructor parameter, so it is not kept.
     */
    class Unauthorized(userIdentifier: String) : Failure()
    class ExceptionFailure(val throwable: Throwable) : Failure()
    class ThrowableFailure(val throwable: Throwable) : Failure()

    /**
     * Singletons, so they can be checked with "is" or by identity.
     */
    object ConnectionError : Failure()
    object Empty : Failure()
    object NoConnection : Failure()

    /** * Extend this class for feature specific failures.*/
    abstract class FailureBase : Failure()
}
