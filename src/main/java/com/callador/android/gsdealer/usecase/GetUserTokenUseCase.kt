package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.core.interactor.api.IdentityServiceApi
import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import javax.inject.Inject

class GetUserTokenUseCase @Inject constructor(
    private val identityServiceApi: IdentityServiceApi
) : UseCase() {

    /**
     * Set token before run. It is passed unchanged to getToken.
     */
    var token: String = ""

    /**
     * run fetches the token itself through getToken, so it does not depend on one already held.
     */
    init {
        // Disable tokens for this operation
        requiresToken = false
    }

    override suspend fun run(): Either<Failure, UserToken> {
        return when (
            val e = l.a.a.a.c(identityServiceApi.getToken(token))
        ) {
            is l.a.a.a.b_2.c_2 -> Either.Right(e.b())
            is l.a.a.a.b_2.a -> Either.Left(mapHttpError(e))
            is l.a.a.a.b_2.b_3 -> Either.Left(toFailure(e.a()))
        }
    }

}
