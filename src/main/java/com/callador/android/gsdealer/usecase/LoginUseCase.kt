/*
 * Calls the login endpoint with no arguments. It wraps the returned Identity in Right, or the
 * mapped Failure in Left.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.Identity
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import javax.inject.Inject

class LoginUseCase @Inject constructor() : UseCase<Identity, UseCase.NoParams>() {

    override suspend fun run(): Either<Failure, Identity> {
        // login takes no arguments, so unlike the other use cases this one has no field to set
        // before run.
        return when (
            val result = nSpireApi.login().awaitResult()
        ) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }


}
