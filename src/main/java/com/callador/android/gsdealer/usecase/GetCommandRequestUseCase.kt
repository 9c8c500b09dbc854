/*
 * Loads one command request by requestId from nSpireApi, after a token refresh, and wraps the
 * Retrofit result in an Either with the shared failure mapping of UseCase.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.CommandRequest
import com.callador.android.gsdealer.failure.Failure
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class GetCommandRequestUseCase : UseCase<CommandRequest, UseCase.NoParams>() {
    /**
     * Must be assigned before execute, because run reads it only when it builds the request.
     */
    lateinit var requestId: String


    init {
        // Makes execute run TokenUseCase.getToken before run and stop with its failure if the
        // refresh fails.
        requiresToken = true
    }


    override suspend fun run(): Either<Failure, CommandRequest> = when (val response = nSpireApi.getCommandRequest(requestId).awaitResult()) {
        is Result.Ok -> Either.Right(response.value)
        is Result.Error -> Either.Left(mapHttpError(response))
        is Result.Exception -> Either.Left(toFailure(response.exception))
    }


}
