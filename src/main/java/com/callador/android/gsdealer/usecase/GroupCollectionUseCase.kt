/*
 * Requests one page of asset groups using the configured page size and the offset set by the
 * caller, then awaits the call. Success maps to Right, and HTTP errors or exceptions map to Left
 * failures.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.GroupCollection
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.config.AppConfig
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

open class GroupCollectionUseCase() : UseCase<GroupCollection, UseCase.NoParams>() {
    private var limit = AppConfig.pageSize

    var offset = 0

    override suspend fun run(): Either<Failure, GroupCollection> {
        // Awaiting a clone leaves the Call returned by getAssetGroups itself unexecuted.
        val result = avsServiceApi
            .getAssetGroups(limit, offset)
            .clone()
            .awaitResult()
        return when (result) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }
}
