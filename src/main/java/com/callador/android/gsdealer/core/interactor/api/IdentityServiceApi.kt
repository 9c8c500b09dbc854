/*
 * Retrofit declaration that trades a caller-supplied Authorization header value for a UserToken
 * from identity/token.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.core.model.UserToken
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header

interface IdentityServiceApi {
    @GET("identity/token")
    fun getToken(@Header("Authorization") auth: String) : Call<UserToken>
}
