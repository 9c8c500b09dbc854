/*
 * Loads one page of events for the vehicle set in vehicleId, limited to the configured event
 * types. It turns the awaited Retrofit result into an Either: a successful body goes Right, while
 * HTTP errors and thrown exceptions become Left failures through mapHttpError and toFailure.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.EventsCollection
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.util.config.AppConstants
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

class EventsUseCase : UseCase<EventsCollection, UseCase.NoParams>() {
    /**
     * The page size is taken from AppConfig once, when the use case is built, and this class does
     * not reassign it.
     */
    private var limit = AppConfig.pageSize
    private val eventTypes = AppConstants.eventTypes

    /**
     * Set vehicleId and offset before each run; run reads them at call time, so updating them
     * between runs pages through events.
     */
    var vehicleId = ""
    var offset = 0

    override suspend fun run(): Either<Failure, EventsCollection> {
        val result = nSpireApi
            .getEvents(
                id = vehicleId,
                type = eventTypes,
                offset = offset,
                limit = limit
            )
            .awaitResult()
        return when (result) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }
}
