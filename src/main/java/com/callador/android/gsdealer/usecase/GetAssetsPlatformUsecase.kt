/*
 * Fetches one page of assets for the ids in assetIds through nSpireApi, from offset 0 with at most
 * limit entries. It maps the Retrofit result onto Either: a body becomes Right, an HTTP error goes
 * through mapHttpError and a thrown exception through toFailure.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.AssetCollection
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.config.AppConfig
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * assetIds must be filled before execute. The call sends whatever it holds at that moment.
 */
class GetAssetsPlatformUsecase : UseCase<AssetCollection, UseCase.NoParams>() {
    var assetIds:ArrayList<String> = ArrayList()
    /**
     * Read from AppConfig once, when the use case is built, so a later change to pageSize doesn't
     * reach this instance.
     */
    private var limit = AppConfig.pageSize

    override suspend fun run(): Either<Failure, AssetCollection> =
        when (val response = nSpireApi.getAssetsById(assetIds, 0,limit).clone().awaitResult()) {
            is Result.Ok -> Either.Right(response.value)
            is Result.Error -> Either.Left(mapHttpError(response))
            is Result.Exception -> Either.Left(toFailure(response.exception))
        }

}
