/*
 * Loads one vehicle from the AVS service by vehicleId and returns the body as Right or a Failure
 * as Left.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.VehicleResponse
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.config.AppConfig
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class GetAssetByIdAvsUseCase : UseCase<VehicleResponse, UseCase.NoParams>() {
  /**
   * Must be set before run, which passes it to getVehicle as is.
   */
  var vehicleId: String = ""
  private var limit: Int = AppConfig.pageSize

  override suspend fun run(): Either<Failure, VehicleResponse> {
    // HTTP errors and exceptions go through separate mappers, so callers see one Failure type
    // either way.
    return when (val result = avsServiceApi.getVehicle(vehicleId).awaitResult()) {
      is Result.Ok -> Either.Right(result.value)
      is Result.Error -> Either.Left(mapHttpError(result))
      is Result.Exception -> Either.Left(toFailure(result.exception))
    }
  }
}
