package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import javax.inject.Inject

class GetVinInfoUseCase @Inject constructor() : UseCase() {

    /**
     * Set vin before run. It is passed to getVinInfo unchecked.
     */
    var vin: String = ""

    /**
     * Only the first branch gives Right. The other two map to Left.
     */
    override suspend fun run(): Either<Failure, VinInfo> {
        return when (
            val e = l.a.a.a.c(platformVinDecoderApi.getVinInfo(vin))
            ) {
            is l.a.a.a.b_2.c_2 -> Either.Right(e.b())
            is l.a.a.a.b_2.a -> Either.Left(mapHttpError(e))
            is l.a.a.a.b_2.b_3 -> Either.Left(toFailure(e.a()))
            }
    }
}
