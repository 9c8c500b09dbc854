/*
 * Retrofit declaration fetching UserDetails from identity/userDetail, with no parameters or
 * headers of its own.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.core.model.UserDetails
import retrofit2.Call
import retrofit2.http.GET

interface IdentityServiceSecurityIdApi {
    @GET("identity/userDetail")
    fun getSecurityId() : Call<UserDetails>
}
