// Stand-in for ru.gildor.coroutines:kotlin-coroutines-retrofit (CallAwait), which no registry serves here:
// Call.awaitResult() and Call.awaitResponse() suspend on Call.enqueue and cancel the call when the coroutine is cancelled.
package ru.gildor.coroutines.retrofit

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the call completes and wraps the outcome in a [Result]; never throws for HTTP or I/O errors.
 */
suspend fun <T : Any> Call<T>.awaitResult(): Result<T> {
    // The library's await(), which returns the body or throws, has no counterpart here.
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body == null) {
                            Result.Exception(NullPointerException("Response body is null"))
                        } else {
                            Result.Ok(body, response.raw())
                        }
                    } else {
                        Result.Error(HttpException(response), response.raw())
                    }
                )
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (continuation.isCancelled) return
                continuation.resume(Result.Exception(t))
            }
        })
        registerOnCompletion(continuation)
    }
}

/**
 * Suspends until the call completes and returns the Response whatever its status; throws on I/O failure.
 */
suspend fun <T> Call<T>.awaitResponse(): Response<T> {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (continuation.isCancelled) return
                continuation.resumeWithException(t)
            }
        })
        registerOnCompletion(continuation)
    }
}

private fun Call<*>.registerOnCompletion(continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (ex: Throwable) {
            // nothing to do: the call is abandoned either way
        }
    }
}
