package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.core.model.PreferenceDataModel
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.config.AppConfig
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

open class PreferenceCollectionUseCase : UseCase<PreferenceDataModel, UseCase.NoParams>() {
    override suspend fun run(): Either<Failure, PreferenceDataModel> {
        // The banner preference key is read from AppConfig on each run; clone() gives a fresh Call that
        // has not yet been executed.
        val result = nSpireApi
            .getPreferences(null, AppConfig.appBannerPreferenceName)
            .clone()
            .awaitResult()
        return when (result) {
            is Result.Ok -> Either.Right(result.value)
            is Result.Error -> Either.Left(mapHttpError(result))
            is Result.Exception -> Either.Left(toFailure(result.exception))
        }
    }
}
