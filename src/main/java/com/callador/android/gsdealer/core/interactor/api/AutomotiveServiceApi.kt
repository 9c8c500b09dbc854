/*
 * Retrofit declaration of one GET that fetches battery voltage thresholds as a BatteryThreshold.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.core.model.BatteryThreshold
import retrofit2.Call
import retrofit2.http.GET

interface AutomotiveServiceApi {
    @GET("automotive/batteryVoltageThresholds")
    fun getBatteryThresholds() : Call<BatteryThreshold>
}
