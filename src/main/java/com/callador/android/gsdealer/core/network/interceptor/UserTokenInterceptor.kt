/*
 * Sends each request with the user token stored in preferences under the key X-Nspire-UserToken,
 * along with a new correlation id and fixed Accept and Event-Type headers. After the chain
 * answers, the body is buffered into a string. One analytics event is logged, and its name depends
 * on the status code. A response carrying the buffered body replaces the one whose body was
 * consumed.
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
open class UserTokenInterceptor(
    /**
     * Get the user preferences from store
     */
    private val preferences: PreferenceStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("X-Nspire-UserToken", preferences.getString("X-Nspire-UserToken"))
            .addHeader("X-Nspire-CorrelationId", ErrorMapper.newCorrelationId())
            .addHeader("Accept", "*/*")
            .addHeader("Event-Type", "application/json")

        val request = builder.build()

        val response = chain.proceed(request)
        // A missing body is turned into empty text, so the rebuilt response always carries a body.
        val responseBody = response.body()?.string().orEmpty()
        val eventData = HashMap<String, Any?>()
        eventData["requestURL"] = response.request().url().toString()
        eventData["code"] = response.code()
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
