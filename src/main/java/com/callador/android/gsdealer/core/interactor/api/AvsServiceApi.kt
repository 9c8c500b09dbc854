/*
 * Retrofit declarations for paged asset-group and vehicle searches and for a lookup of a single
 * vehicle, each returning a Call that sends nothing until executed or enqueued.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.core.model.GroupCollection
import com.callador.android.gsdealer.core.model.VehicleResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AvsServiceApi {
    @GET("asset-groups/")
    fun getAssetGroups(@Query("limit") limit: Int, @Query("offset") offset: Int) : Call<GroupCollection>

    /**
     * Kotlin callers pass only config, offset and limit; the defaults ask for no subgroups, assets
     * only, sorted by asset name ascending.
     */
    @GET("vehicles/")
    fun getVehicleSearch(@Query("config") config: String,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int,
                         @Query("noSubgroups") noSubgroups:Boolean = true,
                         @Query("assetOnly") assetOnly:Boolean = true,
                         @Query("sortBy") sortBy:String = "assetName:ASC") : Call<VehicleResponse>

    /**
     * The id is URL-encoded into the path, and the result shares the search's VehicleResponse
     * type.
     */
    @GET("vehicles/{assetid}")
    fun getVehicle(@Path("assetid") assetId: String): Call<VehicleResponse>
}
