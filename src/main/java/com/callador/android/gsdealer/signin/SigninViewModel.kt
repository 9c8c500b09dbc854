/*
 * Runs the three sign-in requests (user token, identity, user agreement) and publishes each
 * outcome to LiveData for the screen to observe. Each public method sets up its use case and calls
 * execute with a callback that folds the result into a private failure or success handler.
 * Successes are tracked and posted to their own LiveData, while failures become an error body,
 * serialized with Gson, tracked as errors and posted to one shared failureLiveData tagged with a
 * companion type code.
 */
package com.callador.android.gsdealer.signin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.failure.LoginFailure
import com.callador.android.gsdealer.core.model.EulaResponseModel
import com.callador.android.gsdealer.core.model.Identity
import com.callador.android.gsdealer.core.model.UserToken
import com.callador.android.gsdealer.usecase.EulaUseCase
import com.callador.android.gsdealer.usecase.GetUserTokenUseCase
import com.callador.android.gsdealer.usecase.LoginUseCase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.viewmodel.BaseViewModel
import java.util.HashMap

@Instrumented
class SigninViewModel(private val loginUseCase: LoginUseCase,
                      private val tokenUseCase: GetUserTokenUseCase,
                      private val eulaUseCase: EulaUseCase,
                      private val errorMapper: ErrorMapper,
                      private val context: Context) : BaseViewModel() {
    val identityLiveData: MutableLiveData<Identity> = MutableLiveData()
    val tokenLiveData: MutableLiveData<UserToken> = MutableLiveData()
    val eulaLiveData: MutableLiveData<EulaResponseModel> = MutableLiveData()
    /**
     * Shared by all three requests, so the LoginFailure's type code tells the observer which one
     * failed.
     */
    val failureLiveData: MutableLiveData<LoginFailure> = MutableLiveData()
    /**
     * Set only in login; the token handlers read it, so they rely on login having run first.
     */
    lateinit var username: String

    fun login(authHeader: String, username: String) {
        this.username = username
        // The header is stored before execute so the token request runs with it.
        tokenUseCase.authHeader = authHeader
        // fold sends the failure side to handleTokenFailure and the success side to
        // handleTokenSuccess, and the result reaches callers only through LiveData.
        tokenUseCase.execute({ it.fold(::handleTokenFailure, ::handleTokenSuccess) }, UseCase.NoParams())

    }

    fun loadIdentity() {
        loginUseCase.execute({ it.fold(::handleLoginFailure, ::handleLoginSuccess) }, UseCase.NoParams())

    }

    fun loadUserAgreement() {
        // Both flags are reset on each call before execute, so values from an earlier request do
        // not carry over.
        eulaUseCase.eulaAccepted = false
        eulaUseCase.eulaRequired = true
        eulaUseCase.execute({ it.fold(::handleEulaFailure, ::handleEulaSuccess) }, UseCase.NoParams())
    }

    private fun handleEulaFailure(failure: Failure) {
        val errorBody = errorMapper.toErrorBody(failure, context)
        val errorParams: MutableMap<String, Any> = HashMap()
        // The error body goes to analytics as one JSON string under "errorBody", not as separate
        // fields.
        val errorBodyString = Gson().toJson(errorBody)
        errorParams["errorBody"] = errorBodyString

        Analytics.getInstance().trackError(
                "GET_USER_AGREEMENT_FAIL",
                errorParams
        )

        // Agreement failures go to failureLiveData like the token and identity failures, so the
        // screen shows them.
        failureLiveData.value = LoginFailure(FAILURE_TYPE_EULA, failure)
    }

    private fun handleEulaSuccess(eula: EulaResponseModel) {
        Analytics.getInstance().trackEvent("GET_USER_AGREEMENT_SUCCESS")
        eulaLiveData.value = eula
    }

    private fun handleLoginFailure(failure: Failure) {

        val errorBody = errorMapper.toErrorBody(failure, context)
        val errorParams: MutableMap<String, Any> = HashMap()
        val errorBodyString = Gson().toJson(errorBody)
        errorParams["errorBody"] = errorBodyString

        Analytics.getInstance().trackError(
                "GET_USER_IDENTITY_FAIL",
                errorParams
        )

        // The unmapped failure is posted, not the error body built above.
        failureLiveData.value = LoginFailure(FAILURE_TYPE_IDENTITY, failure)
    }

    private fun handleLoginSuccess(identity: Identity) {
        Analytics.getInstance().trackEvent("GET_USER_IDENTITY_SUCCESS")
        identityLiveData.value = identity
    }

    private fun handleTokenFailure(failure: Failure) {

        var errorParams: MutableMap<String, Any> = HashMap()
        // The attempted username is attached so that failed sign-ins can be told apart in
        // analytics.
        errorParams.put("failedUsername", username)

        val errorBody = errorMapper.toErrorBody(failure, context)
        // For a 401 the message becomes "Invalid credentials"; this changes only the analytics
        // payload, because failureLiveData receives the original failure.
        if (errorBody?.code == "401") {
            errorBody?.message = "Invalid credentials"
        }
        val errorBodyString = Gson().toJson(errorBody)

        errorParams["errorBody"] = errorBodyString

        Analytics.getInstance().trackError(
                "GET_USER_TOKEN_FAIL",
                errorParams
        )
        failureLiveData.value = LoginFailure(FAILURE_TYPE_TOKEN, failure)
    }

    private fun handleTokenSuccess(token: UserToken) {
        var eventData: MutableMap<String, Any> = HashMap()
        // Only the token success sends data with its event; the identity and agreement successes
        // send none.
        eventData.put("userName", username)
        Analytics.getInstance().trackEventWithData(
                "GET_USER_TOKEN_SUCCESS",
                eventData
        )
        tokenLiveData.value = token
    }

    companion object {
        /**
         * Distinct codes let one failure LiveData serve the token (1), identity (2) and agreement
         * (3) requests.
         */
        const val FAILURE_TYPE_TOKEN = 1
        const val FAILURE_TYPE_IDENTITY = 2
        const val FAILURE_TYPE_EULA = 3
    }


}
