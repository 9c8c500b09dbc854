/*
 * Adds a new correlation id and fixed Accept and Event-Type headers to every request, without any
 * token header, and forwards it. The response body is read in full. The request URL, status code
 * and correlation id are sent to analytics as a success or failure event. The caller gets a copy
 * of the response rebuilt around the text that was read.
 */
package com.callador.android.gsdealer.core.network.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.ErrorMapper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.util.HashMap

@Instrumented
open class CorrelationIdInterceptor
/**
 * Get the user preferences from store
 */
    (private val preferences: PreferenceStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("X-Nspire-CorrelationId", ErrorMapper.newCorrelationId())
            .addHeader("Accept", "*/*")
            .addHeader("Event-Type", "application/json")

        val request = builder.build()

        val response = chain.proceed(request)
        val responseBody = response.body()?.string().orEmpty()
        val eventData = HashMap<String, Any?>()
        eventData["requestURL"] = response.request().url().toString()
        eventData["code"] = response.code()
        // The id is read back from the built request, so analytics records the exact value that
        // was sent.
        eventData["correlationId"] = request.headers()["X-Nspire-CorrelationId"].toString()

        Analytics.getInstance().trackEventWithData(
            if (response.code() >= 400) {
                "API_CALL_FAILURE"
            } else {
                "API_CALL_SUCCESS"
            }, eventData
        )

        return response.newBuilder()
            .body(ResponseBody.create(response.body()?.contentType(), responseBody))
            .build()
    }
}
