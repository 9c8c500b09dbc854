/*
 * Submits a device order and fetches an access token first when none is held. submitOrder
 * remembers the order and, without a token, calls requestToken. handleTokenSuccess stores the
 * response and calls submitOrder again once access_token is non-empty, or posts Failure.Empty
 * otherwise. With a token, the order is sent with a Bearer header, and success posts Unit to
 * orderResult. loadUserDetails runs on its own and posts to userDetails.
 */
package com.callador.android.gsdealer.viewmodel2

import androidx.lifecycle.MutableLiveData
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.UserDetails
import com.callador.android.gsdealer.usecase.GetAccountIdUseCase
import com.callador.android.gsdealer.usecase.PostDeviceOrderTokenUseCase
import com.callador.android.gsdealer.usecase.PostOrderDataUseCase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.viewmodel.BaseViewModel
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderData
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderTokenModel
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderTokenResponseModel

class DeviceOrderViewModel(
    private val postOrderDataUseCase: PostOrderDataUseCase,
    private val postDeviceOrderTokenUseCase: PostDeviceOrderTokenUseCase,
    private val getAccountIdUseCase: GetAccountIdUseCase
): BaseViewModel() {
    val orderResult = MutableLiveData<Unit>()
    val userDetails = MutableLiveData<UserDetails>()
    private val tokenResponse = MutableLiveData<DeviceOrderTokenResponseModel>()
    /**
     * Kept after the order is sent, so handleTokenSuccess can resubmit it once a token request
     * returns.
     */
    private var pendingOrder: DeviceOrderData? = null

    /**
     * The two handleSuccess overloads are picked by each use case's result type through the
     * ::handleSuccess reference.
     */
    private fun handleSuccess(details: UserDetails) {
        userDetails.postValue(details)
    }

    private fun handleSuccess(result: Unit) {
        orderResult.postValue(result)
    }

    /**
     * Stores the token and submits the pending order once a usable token has arrived.
     */
    private fun handleTokenSuccess(model: DeviceOrderTokenResponseModel?) {
        // The response is stored even without a token, so the next submitOrder requests a new one.
        // Set at once (results arrive on the main thread), so the submitOrder below reads it.
        tokenResponse.value = model
        // Failure.Empty is posted both when no order is pending and when the token is null or
        // empty.
        pendingOrder?.let { order ->
            if (!model?.access_token.isNullOrEmpty()) {
                submitOrder(order)
                return
            }
        }
        failures.postValue(Failure.Empty)
    }

    private fun requestToken() {
        val tokenModel = DeviceOrderTokenModel().apply {
            clientId = AppConfig.deviceOrderClientId
            clientSecret = AppConfig.deviceOrderClientSecret
            userName = AppConfig.deviceOrderUserName
            password = AppConfig.deviceOrderPassword
        }
        // The token use case reads its credentials from this property, so it must be set before
        // execute.
        postDeviceOrderTokenUseCase.tokenModel = tokenModel
        postDeviceOrderTokenUseCase.execute(
            { it.fold(::handleFailure, ::handleTokenSuccess) }, UseCase.NoParams()
        )
    }

    fun loadUserDetails() {
        getAccountIdUseCase.execute(
            { it.fold(::handleFailure, ::handleSuccess) }, UseCase.NoParams()
        )
    }

    /**
     * Cancels only the order request; a token or account request still running is not cancelled
     * here.
     */
    fun cancel() {
        postOrderDataUseCase.cancel()
    }

    fun submitOrder(body: DeviceOrderData) {
        pendingOrder = body
        // A missing or empty token leads to a token request, and the order is then sent from
        // handleTokenSuccess rather than here.
        if (tokenResponse.value?.access_token.isNullOrEmpty()) {
            requestToken()
            return
        }
        // Builds the header from the stored token; for example, token abc gives "Bearer abc".
        postOrderDataUseCase.bearerToken = "Bearer ${tokenResponse.value?.access_token ?: ""}"
        postOrderDataUseCase.orderData = body
        postOrderDataUseCase.execute(
            { it.fold(::handleFailure, ::handleSuccess) }, UseCase.NoParams()
        )
    }
}
