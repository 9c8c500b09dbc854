package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AssetModel
import javax.inject.Inject

class EditAssetUseCase @Inject constructor() : UseCase() {

    /**
     * Set asset before run. Its id goes as a string next to the full model.
     */
    var asset: AssetModel = AssetModel()

    /**
     * Only the first branch gives Right. The others map to Left.
     */
    override suspend fun run(): Either<Failure, Asset> {
        return when (
            val e = l.a.a.a.c(nSpireApi.editAsset(asset.id.toString(), asset))
        ) {
            is l.a.a.a.b_2.c_2 -> Either.Right(e.b())
            is l.a.a.a.b_2.a -> Either.Left(mapHttpError(e))
            is l.a.a.a.b_2.b_3 -> Either.Left(toFailure(e.a()))
        }
    }

}
