package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.VehicleResponse
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.config.AppConfig
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class GetAssetsAvsUseCase : UseCase<VehicleResponse, UseCase.NoParams>() {
  var offset: Int = 0
  var pageSize: Int = AppConfig.pageSize
  var filter: String = ""
  override suspend fun run(): Either<Failure, VehicleResponse> {
    // filter, offset and pageSize go to the search unchanged; offset starts at 0, and an empty filter
    // is sent as is.
    return when (val result = avsServiceApi.getVehicleSearch(filter, offset, pageSize).awaitResult()) {
      is Result.Ok -> Either.Right(result.value)
      is Result.Error -> Either.Left(mapHttpError(result))
      is Result.Exception -> Either.Left(toFailure(result.exception))
    }
  }
}
