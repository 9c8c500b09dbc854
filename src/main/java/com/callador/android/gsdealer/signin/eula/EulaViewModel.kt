/*
 * Sends a EULA acceptance through the injected use case and turns the result into observable
 * state. On success it posts true to acceptResult. On failure it logs the mapped error to
 * analytics as a JSON errorBody, then passes the failure to the base class. The request travels as
 * a property set on the use case, so it must be assigned before execute runs. disposeRequests
 * cancels any call still in flight.
 */
package com.callador.android.gsdealer.signin.eula

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AcceptEulaRequestModel
import com.callador.android.gsdealer.core.model.AcceptEulaResponseModel
import com.callador.android.gsdealer.usecase.EulaAcceptanceUseCase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.viewmodel.BaseViewModel
import javax.inject.Inject

@Instrumented
class EulaViewModel @Inject constructor(private val acceptanceUseCase: EulaAcceptanceUseCase,
                                        private val errorMapper: ErrorMapper,
                                        private val context: Context) : BaseViewModel() {
    /**
     * Only ever receives true, posted with postValue so it can be set off the main thread.
     */
    val acceptResult = MutableLiveData<Boolean>()

    fun acceptEula(model: AcceptEulaRequestModel) {
        acceptanceUseCase.request = model
        // fold sends the failure side to handleApiFailure and the response side to handleResponse.
        acceptanceUseCase.execute({ it.fold(::handleApiFailure, ::handleResponse) }, UseCase.NoParams())
    }

    fun disposeRequests() {
        acceptanceUseCase.cancel()
    }

    private fun handleApiFailure(failure: Failure) {
        val data   = HashMap<String,Any>()
        val error = GsonInstrumentation.toJson(Gson(),errorMapper.toErrorBody(failure, context))
        data.put("errorBody",error)
        Analytics.getInstance().trackError("ACCEPT_USER_AGREEMENT_FAIL",data)
        super.postFailure(failure)
    }

    private fun handleResponse(response: AcceptEulaResponseModel) {
        Analytics.getInstance().trackEvent("ACCEPT_USER_AGREEMENT_SUCCESS")
        acceptResult.postValue(true)
    }
}
