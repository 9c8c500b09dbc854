// Stand-in for ru.gildor.coroutines:kotlin-coroutines-retrofit (Result), which no registry serves here:
// only the members the project uses.
package ru.gildor.coroutines.retrofit

import okhttp3.Response
import retrofit2.HttpException

/**
 * Outcome of [awaitResult]: a 2xx with a body is [Ok], any other HTTP status is [Error], and a failed call
 * (or a 2xx without a body) is [Exception].
 */
sealed class Result<out T : Any> {
    /**
     * Only the three cases exist; the library's helpers, such as getOrThrow, are absent.
     */
    class Ok<out T : Any>(val value: T, val response: Response) : Result<T>()
    class Error(val exception: HttpException, val response: Response) : Result<Nothing>()
    class Exception(val exception: Throwable) : Result<Nothing>()
}
