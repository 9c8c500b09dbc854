/*
 * Keeps the user token stored in PreferenceStore valid and fetches a new one from
 * identityServiceApi only when the stored one has expired and the device is online. getToken
 * returns a Pair: the first value is a failure or null, the second tells whether a usable token is
 * now stored. A Mutex serialises refreshes, so concurrent use cases wait and then find the freshly
 * saved token instead of each calling the service. HTTP errors become Unauthorized or ServerError,
 * and exceptions become connection or exception failures.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi
import com.callador.android.gsdealer.core.model.ErrorBody
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.network.ConnectivityChecker
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.JwtDecoder
import retrofit2.HttpException
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class TokenUseCase(
    private val identityServiceApi: IdentityServiceApi,
    private val preferences: PreferenceStore,
    private val networkHandler: ConnectivityChecker
) {

    private var useCloneCall = false
    private val mutex = Mutex()

    /**
     * Calls from UseCase.execute run on Dispatchers.IO, and every return inside withLock leaves
     * getToken directly. withLock is inline and releases the lock in a finally block, so the lock
     * is freed on each path, thrown exceptions included.
     */
    open suspend fun getToken(): Pair<Failure?, Boolean> {
        // One refresh at a time: a caller that waited here finds the token the first one stored.
        return mutex.withLock {
            // A stored token that hasn't expired is reused with no network call, and this is the
            // usual path once a refresh has succeeded.
            if (!JwtDecoder.isTokenExpired(preferences.getString("X-Nspire-UserToken"))) {
                return Pair(null, true)
            } else if (networkHandler.isConnected == null || networkHandler.isConnected == false) {
                return Pair(Failure.NoConnection, false)
            } else {
                val request = if (!useCloneCall)
                    identityServiceApi.getToken(preferences.getString("authBearer"))
                else
                    identityServiceApi.getToken(preferences.getString("authBearer")).clone()

                // The token request is made with the stored authBearer value, and its result is
                // mapped to the same Pair shape as the two early returns above.
                return when (val apiResult = request.awaitResult()) {
                    is Result.Ok -> {
                        // The token is saved under the key that the expiry check reads, so the
                        // next caller holding the lock takes the early return.
                        saveToken(apiResult.value.token)
                        Pair(null, true)
                    }
                    is Result.Error -> {
                        Pair(toHttpFailure(apiResult), false)
                    }
                    is Result.Exception -> {
                        Pair(apiResult.exception.toFailure(), false)
                    }
                }

            }
        }
    }

    /**
     * IOException maps to ConnectionError, HttpException to ThrowableFailure, and anything else to
     * ExceptionFailure.
     */
    private fun Throwable.toFailure(): Failure {
        return when(this){
            is IOException-> Failure.ConnectionError
            is HttpException-> Failure.ThrowableFailure(this)
            else -> Failure.ExceptionFailure(this)
        }
    }

    private fun saveToken(token: String) {
        preferences.putString("X-Nspire-UserToken", token)
    }


    /**
     * Unlike UseCase.mapHttpError, this never parses the error body and keeps only the status code
     * and message. For example, a 503 gives ServerError(503) whose body code is "503".
     */
    protected fun toHttpFailure(response: Result.Error): Failure {
        return when (response.exception.code()) {
            // The username comes from the stored identity, so the failure names the account whose
            // token was refused.
            401 -> Failure.Unauthorized(preferences.identity.user.username.toString())
            else -> Failure.ServerError(response.exception.code(), ErrorBody().apply {
                this.code = "${response.response.code()}"
                this.message = response.response.message()
            })
        }

    }
}
