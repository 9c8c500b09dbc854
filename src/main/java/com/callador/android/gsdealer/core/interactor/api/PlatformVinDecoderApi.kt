/*
 * Retrofit declaration that looks up VehicleInfo for a VIN sent as the vin query parameter.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.core.model.VehicleInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PlatformVinDecoderApi {
    @GET("vehicleInfo")
    fun getVinInfo(@Query("vin") vin: String): Call<VehicleInfo>
}
