/*
 * Failure for a command request, carrying its API id, request type and underlying cause.
 */
package com.callador.android.gsdealer.failure

data class CommandRequestFailure (val apiId: Int, val requestType: Int, val failure: Failure): Failure.FailureBase()
