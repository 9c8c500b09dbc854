/*
 * Fetches a user token from the identity service, using an auth header supplied by the caller and
 * with the base use case's requiresToken flag turned off. A successful result becomes Right, and
 * any failure becomes a Failure in Left.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi
import com.callador.android.gsdealer.core.model.UserToken
import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import javax.inject.Inject

class GetUserTokenUseCase @Inject constructor(
    private val identityServiceApi: IdentityServiceApi
) : UseCase<UserToken, UseCase.NoParams>() {

    /**
     * Set authHeader before run. It is passed unchanged to getToken.
     */
    var authHeader: String = ""

    init {
        // Disable tokens for this operation
        requiresToken = false
    }

    override suspend fun run(): Either<Failure, UserToken> {
        // An HTTP error status goes through mapHttpError, while a thrown exception goes through
        // toFailure. Both end up as Left.
        return when (
            val result = identityServiceApi.getToken(authHeader).awaitResult()
        ) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }

}
