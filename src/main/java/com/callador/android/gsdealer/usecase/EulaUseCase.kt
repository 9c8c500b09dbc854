/*
 * Fetches the EULA from nSpireApi and turns the awaited outcome into an Either: a successful body
 * goes Right, while an HTTP error status or a thrown exception becomes a Failure on the Left.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.EulaResponseModel
import com.callador.android.gsdealer.failure.Failure
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class EulaUseCase : UseCase<EulaResponseModel, UseCase.NoParams>() {
    /**
     * run neither reads nor sets this flag or eulaRequired.
     */
    var eulaAccepted: Boolean = false
    var eulaRequired: Boolean = false

    override suspend fun run(): Either<Failure, EulaResponseModel> {
        return when (val result = nSpireApi.retrieveEula().awaitResult()) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }
}
