/*
 * Posts DeviceOrderData with a bearer token to the device-order API, reporting only success or a
 * Failure.
 */
package com.callador.android.gsdealer.usecase

import com.callador.android.gsdealer.either.Either
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderData
import ru.gildor.coroutines.retrofit.awaitResponse

class PostOrderDataUseCase : UseCase<Unit, UseCase.NoParams>() {
    /**
     * Set bearerToken and orderData before run; the defaults send an empty token and default data.
     */
    var bearerToken: String = ""
    var orderData: DeviceOrderData = DeviceOrderData()

    override suspend fun run(): Either<Failure, Unit> {
        return try {
            val response = deviceOrderApi.postDeviceOrder(bearerToken, orderData).awaitResponse()
            if (response.isSuccessful) {
                // The response body is discarded: a 2xx with or without a body yields Right(Unit).
                Either.Right(response.body() ?: Unit)
            } else {
                // Non-2xx responses are mapped from the status code and error body; exceptions
                // from the call land in the catch as a Failure.
                Either.Left(toErrorResult(response.code(), response.errorBody()))
            }
        } catch (ex: Throwable) {
            Either.Left(toFailure(ex))
        }
    }

}
