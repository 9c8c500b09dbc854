/*
 * Looks up vehicle information for the VIN held in the vin field through the VIN decoder API. It
 * returns Right on success or a Failure in Left.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.VehicleInfo
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import javax.inject.Inject

class GetVinInfoUseCase @Inject constructor() : UseCase<VehicleInfo, UseCase.NoParams>() {

    /**
     * Set this before run, because it is passed to getVinInfo unchanged.
     */
    var vin: String = ""

    override suspend fun run(): Either<Failure, VehicleInfo> {
        // Each of the three Result cases maps to exactly one Either branch.
        return when (
            val result = platformVinDecoderApi.getVinInfo(vin).awaitResult()
            ) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
            }
    }
}
