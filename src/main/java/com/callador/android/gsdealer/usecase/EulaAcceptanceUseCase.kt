package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.core.model.AcceptEulaRequestModel
import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import javax.inject.Inject

class EulaAcceptanceUseCase @Inject constructor() : UseCase() {

    /**
     * Set request before run, since the default AcceptEulaRequestModel is sent otherwise.
     */
    var request: AcceptEulaRequestModel = AcceptEulaRequestModel()

    /**
     * On success the updated Account is returned as Right.
     */
    override suspend fun run(): Either<Failure, Account> {
        return when (
            val e = l.a.a.a.c(nSpireApi.acceptEula(request))
        ) {
            is l.a.a.a.b_2.c_2 -> Either.Right(e.b())
            is l.a.a.a.b_2.a -> Either.Left(mapHttpError(e))
            is l.a.a.a.b_2.b_3 -> Either.Left(toFailure(e.a()))
        }
    }

}
