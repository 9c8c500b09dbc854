/*
 * Fetches one asset from nSpireApi by assetId and maps the awaited outcome to an Either of Failure
 * or AssetModel.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.AssetModel
import com.callador.android.gsdealer.failure.Failure
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class GetAssetByIdPlatformUseCase : UseCase<AssetModel, UseCase.NoParams>() {
  /**
   * Read on each run, so set it before calling.
   */
  var assetId: String = ""

  /**
   * A Retrofit Call can run only once, so awaiting a clone leaves the Call that getAssetById
   * returned unexecuted.
   */
  override suspend fun run(): Either<Failure, AssetModel> {
    // Executes a fresh copy of the request
    return when (val result = nSpireApi.getAssetById(assetId).clone().awaitResult()) {
      is Result.Ok -> Either.Right(result.value)
      is Result.Error -> Either.Left(mapHttpError(result))
      is Result.Exception -> Either.Left(toFailure(result.exception))
    }
  }

}
