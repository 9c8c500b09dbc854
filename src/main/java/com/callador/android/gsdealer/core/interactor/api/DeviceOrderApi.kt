/*
 * Retrofit declarations for an OAuth2 token request sent as form fields, and for posting a device
 * order. postDeviceOrder takes its authorization header from the caller, so a token has to be
 * obtained first, for example through postAuthToken.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderData
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderTokenResponseModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface DeviceOrderApi {
    /**
     * The leading slash makes Retrofit resolve the path against the host root, dropping any path
     * of the base URL; null fields are left out of the form.
     */
    @FormUrlEncoded
    @POST("/services/oauth2/token")
    fun postAuthToken(@Header("Content-Type") type: String,
                      @Field("grant_type") grantType: String,
                      @Field("client_id") clientId: String?,
                      @Field("client_secret") clientSecret: String?,
                      @Field("username") username: String?,
                      @Field("password") password: String?): Call<DeviceOrderTokenResponseModel>

    /**
     * bearerToken becomes the whole header value, so the caller adds any Bearer prefix; success
     * carries no body.
     */
    @POST("/services/apexrest/orders/v1")
    fun postDeviceOrder(@Header("authorization") bearerToken: String,
                        @Body data: DeviceOrderData): Call<Unit>
}
