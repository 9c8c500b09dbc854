/*
 * Base for the network use cases: execute checks connectivity, refreshes the token through
 * TokenUseCase when requiresToken is set, calls the subclass's run and delivers the Either. The
 * API clients and helpers are lateinit fields that must be assigned before execute. The protected
 * helpers turn Retrofit errors and exceptions into Failure values. job keeps the most recent
 * launch so that cancel can stop it.
 */
package com.callador.android.gsdealer.usecase

import com.google.gson.Gson
import com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi
import com.callador.android.gsdealer.core.interactor.api.AvsServiceApi
import com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi
import com.callador.android.gsdealer.core.interactor.api.NSpireApi
import com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi
import com.callador.android.gsdealer.core.model.ErrorBody
import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.network.ConnectivityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import ru.gildor.coroutines.retrofit.Result
import java.io.IOException

/**
 * Type is what run yields on success. Params is accepted by execute, but the shown run methods
 * take no arguments, so subclasses carry their input in their own fields.
 */
abstract class UseCase<out Type, in Params : Any> {
    /**
     * All lateinit fields must be assigned before execute, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenUseCase: TokenUseCase

    lateinit var networkHandler: ConnectivityChecker
    lateinit var nSpireApi: NSpireApi
    lateinit var avsServiceApi: AvsServiceApi
    lateinit var automotiveServiceApi: AutomotiveServiceApi
    lateinit var deviceOrderApi: DeviceOrderApi
    lateinit var platformVinDecoderApi: PlatformVinDecoderApi


    private var username = ""
    abstract suspend fun run(): Either<Failure, Type>

    /**
     * Marker type for use cases that take no params; execute can then be called with null.
     */
    class NoParams

    /**
     * Defaults to true, so a subclass must set it to false to skip the token step.
     */
    var requiresToken: Boolean = true
    /**
     * Each execute overwrites this, so cancel reaches only the latest launch.
     */
    private var job: Job? = null

    fun cancel() {
        job?.run {
            if (isActive)
                cancel()
        }
    }

    /**
     * The calls run on a Dispatchers.IO thread; onResult is invoked on the main thread, so callers
     * may set LiveData values and touch UI directly.
     */
    fun execute(onResult: (Either<Failure, Type>) -> Unit, params: Params?) {
        // GlobalScope isn't tied to any lifecycle, so the work continues until it finishes or
        // cancel is called.
        job = GlobalScope.launch(Dispatchers.IO) {
            // Unknown connectivity (null) counts as offline, and the result is NoConnection without any
            // call.
            val result = when (networkHandler.isConnected) {
                true -> when (requiresToken) {
                    false -> {
                        run()

                    }
                    else -> {
                        val tokenResult = tokenUseCase.getToken()
                        when (tokenResult.second) {
                            true -> run() // run the call
                            // If a refresh reports false without a failure, Failure.Empty is
                            // passed on so onResult still gets a Left.
                            false -> Either.Left(tokenResult.first ?: Failure.Empty) // token refresh failed
                        }
                    }

                }
                false, null -> Either.Left(Failure.NoConnection)
            }
            // If the job has been cancelled by now, withContext throws CancellationException and
            // onResult isn't called.
            withContext(Dispatchers.Main) { onResult(result) }
        }

    }

    /**
     * A 401 becomes Unauthorized; any other code becomes ServerError. The body starts as the
     * status code and message, and a JSON error body replaces it when Gson can read it. For
     * example, a 404 without an error body gives ServerError(404) with code "404".
     */
    protected fun mapHttpError(response: Result.Error): Failure {
        return when (response.exception.code()) {
            401 -> Failure.Unauthorized(username)
            else -> {
                var body = ErrorBody().apply {
                    code = "${response.response.code()}"
                    message = response.response.message()
                }
                val error = response.exception.response()?.errorBody()?.charStream()
                if (error != null) {
                    try {
                        body = Gson().fromJson(error, ErrorBody::class.java)
                    } catch (ex: Exception) {
                        // keep the status code and message when the error body can't be parsed
                    }
                }
                Failure.ServerError(response.exception.code(), body)
            }
        }
    }

    /**
     * Unlike mapHttpError, the code is passed in and the fallback is an empty ErrorBody rather
     * than one built from the response status.
     */
    protected fun toErrorResult(code: Int, errorBody: ResponseBody?): Failure {
        var body = ErrorBody()
        errorBody?.let {
            try {
                body = Gson().fromJson(it.charStream(), ErrorBody::class.java)
            } catch (ex: Exception) {
                // keep the empty body when the error body can't be parsed
            }
        }
        return Failure.ServerError(code, body)
    }

    /**
     * Prints the stack trace before mapping. IOException maps to ConnectionError.
     */
    protected fun toFailure(throwable: Throwable): Failure {
        // HttpException becomes ThrowableFailure and any other throwable becomes ExceptionFailure,
        // the same mapping as TokenUseCase.toFailure.
        return throwable.run {
            printStackTrace()
            when (this) {
                is IOException -> Failure.ConnectionError
                is HttpException -> Failure.ThrowableFailure(this)
                else -> Failure.ExceptionFailure(this)
            }
        }

    }

}
