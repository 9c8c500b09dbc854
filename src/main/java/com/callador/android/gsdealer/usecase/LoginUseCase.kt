package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import javax.inject.Inject

class LoginUseCase @Inject constructor() : UseCase() {

    /**
     * Takes no input of its own. nSpireApi.login() is called without arguments.
     */
    override suspend fun run(): Either<Failure, Account> {
        return when (
            val e = l.a.a.a.c(nSpireApi.login())
        ) {
            is l.a.a.a.b_2.c_2 -> Either.Right(e.b())
            is l.a.a.a.b_2.a -> Either.Left(mapHttpError(e))
            is l.a.a.a.b_2.b_3 -> Either.Left(toFailure(e.a()))
        }
    }


}
