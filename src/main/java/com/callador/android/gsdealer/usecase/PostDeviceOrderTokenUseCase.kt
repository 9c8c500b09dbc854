/*
 * Requests a device-order auth token by posting tokenModel's credentials as form fields, then
 * splits the raw Response into success, HTTP error and thrown failure.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderTokenResponseModel
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderTokenModel
import ru.gildor.coroutines.retrofit.awaitResponse

class PostDeviceOrderTokenUseCase : UseCase<DeviceOrderTokenResponseModel?, UseCase.NoParams>() {
    var tokenModel: DeviceOrderTokenModel = DeviceOrderTokenModel()
    override suspend fun run(): Either<Failure, DeviceOrderTokenResponseModel?> {
        // awaitResponse throws on network or conversion errors, which the catch below turns into a
        // Failure; a non-2xx status does not throw.
        return try {
            val response = deviceOrderApi.postAuthToken(
                "application/x-www-form-urlencoded",
                tokenModel.grantType,
                tokenModel.clientId,
                tokenModel.clientSecret,
                tokenModel.userName,
                tokenModel.password
            ).awaitResponse()
            if (response.isSuccessful) {
                // body() can be null even on success, which is why the result type is nullable.
                Either.Right(response.body())
            } else {
                Either.Left(toErrorResult(response.code(), response.errorBody()))
            }
        }catch (ex: Throwable)
        {
            Either.Left(toFailure(ex))
        }
    }
}
