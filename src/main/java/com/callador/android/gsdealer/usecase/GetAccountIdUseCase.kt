/*
 * Retrieves security id details from the identity service API passed in by the caller and wraps
 * the awaited call's outcome in an Either of Failure or UserDetails.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.UserDetails
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.interactor.api.IdentityServiceSecurityIdApi
import com.callador.android.gsdealer.preferences.PreferenceStore
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

open class GetAccountIdUseCase(
  internal val identityServiceSecurityIdApi: IdentityServiceSecurityIdApi,
  private val preferences: PreferenceStore
) : UseCase<UserDetails, UseCase.NoParams>() {

  override suspend fun run(): Either<Failure, UserDetails> {
    // Result.Ok carries a 2xx body; Result.Error is a non-2xx response, mapped by mapHttpError;
    // Result.Exception covers transport or parsing failures, mapped by toFailure.
    return when (val result = identityServiceSecurityIdApi.getSecurityId().awaitResult()) {
      is Result.Ok -> Either.Right(result.value)
      is Result.Error -> Either.Left(mapHttpError(result))
      is Result.Exception -> Either.Left(toFailure(result.exception))
    }
  }

}
