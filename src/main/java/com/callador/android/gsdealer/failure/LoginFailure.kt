/*
 * Failure for a login call, carrying its API id and underlying cause.
 */
package com.callador.android.gsdealer.failure

data class LoginFailure (val apiId: Int, val failure: Failure): Failure.FailureBase()
