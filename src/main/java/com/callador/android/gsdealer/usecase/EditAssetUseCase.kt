/*
 * Sends the asset held in a mutable field to the edit endpoint. The awaited result becomes Right
 * with the returned asset, or Left with a Failure.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AssetModel
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult
import javax.inject.Inject

class EditAssetUseCase @Inject constructor() : UseCase<AssetModel, UseCase.NoParams>() {

    /**
     * Set this before run. Its id, as a string, is the first argument to editAsset, and the whole
     * object is the second.
     */
    var asset: AssetModel = AssetModel()

    override suspend fun run(): Either<Failure, AssetModel> {
        return when (
            val result = nSpireApi.editAsset(asset.id.toString(), asset).awaitResult()
        ) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }

}
