/*
 * Loads battery thresholds from automotiveServiceApi with no input. requiresToken keeps its
 * default of true, so execute refreshes the token first, and failures map as in the other use
 * cases.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.BatteryThreshold
import com.callador.android.gsdealer.failure.Failure
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class GetBatteryThresholdUsecase : UseCase<BatteryThreshold, UseCase.NoParams>() {


    override suspend fun run(): Either<Failure, BatteryThreshold> =
        when (val response = automotiveServiceApi.getBatteryThresholds().awaitResult()) {
            is Result.Ok -> Either.Right(response.value)
            is Result.Error -> Either.Left(mapHttpError(response))
            is Result.Exception -> Either.Left(toFailure(response.exception))
        }

}
