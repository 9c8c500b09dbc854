/*
 * Posts a EULA acceptance request and turns the awaited Retrofit result into an Either. HTTP
 * errors and thrown exceptions both become Left failures.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.core.model.AcceptEulaRequestModel
import com.callador.android.gsdealer.core.model.AcceptEulaResponseModel
import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import javax.inject.Inject

class EulaAcceptanceUseCase @Inject constructor() : UseCase<AcceptEulaResponseModel, UseCase.NoParams>() {

    /**
     * Assign this before run, because the default instance is sent unchanged if it is never
     * replaced.
     */
    var request: AcceptEulaRequestModel = AcceptEulaRequestModel()

    /**
     * On success the acceptance record is returned as Right.
     */
    override suspend fun run(): Either<Failure, AcceptEulaResponseModel> {
        // awaitResult splits outcomes three ways: Ok for a successful response, Error for a
        // non-success HTTP status, and Exception for network or conversion failures.
        return when (
            val result = nSpireApi.acceptEula(request).awaitResult()
        ) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }

}
