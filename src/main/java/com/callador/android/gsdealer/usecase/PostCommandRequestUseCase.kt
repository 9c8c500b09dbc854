/*
 * Posts a CommandRequest to nSpireApi and returns the server's CommandRequest as Right, or a
 * Failure as Left.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.CommandRequest
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class PostCommandRequestUseCase : UseCase<CommandRequest, UseCase.NoParams>() {
  /**
   * Assign the request to send before run; the default is a freshly constructed CommandRequest.
   */
  var request = CommandRequest()

  init {
    // Set in init so the inherited token requirement holds before any run.
    requiresToken = true
  }

  override suspend fun run(): Either<Failure, CommandRequest> {
    return when (val result = nSpireApi.postCommandRequest(request).awaitResult()) {
      is Result.Ok -> Either.Right(result.value)
      is Result.Error -> Either.Left(mapHttpError(result))
      is Result.Exception -> Either.Left(toFailure(result.exception))
    }
  }
}
