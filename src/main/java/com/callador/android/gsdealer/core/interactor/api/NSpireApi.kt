/*
 * Retrofit declarations for one service's command requests, assets and their events, groups,
 * security groups, agreement acceptance, preferences, login identity and password-reset
 * invitations. Every method returns a Call that sends nothing until executed or enqueued. Paged
 * listings take offset and limit query parameters. Posting a command request returns a
 * CommandRequest, and getCommandRequest rereads one by its id.
 */
package com.callador.android.gsdealer.core.interactor.api

import com.callador.android.gsdealer.core.model.AcceptEulaRequestModel
import com.callador.android.gsdealer.core.model.AcceptEulaResponseModel
import com.callador.android.gsdealer.core.model.AssetCollection
import com.callador.android.gsdealer.core.model.AssetGroupResponse
import com.callador.android.gsdealer.core.model.AssetModel
import com.callador.android.gsdealer.core.model.CommandRequest
import com.callador.android.gsdealer.core.model.EulaResponseModel
import com.callador.android.gsdealer.core.model.EventsCollection
import com.callador.android.gsdealer.core.model.ForgotPasswordRequestModel
import com.callador.android.gsdealer.core.model.ForgotPasswordResponseModel
import com.callador.android.gsdealer.core.model.GetCommandRequestListResponse
import com.callador.android.gsdealer.core.model.Identity
import com.callador.android.gsdealer.core.model.PreferenceDataModel
import com.callador.android.gsdealer.core.model.SecurityGroupsCollection
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NSpireApi {
    @POST("commandRequests")
    fun postCommandRequest(@Body commandRequest: CommandRequest): Call<CommandRequest>

    @GET("commandRequests/{commandRequestId}")
    fun getCommandRequest(@Path("commandRequestId") id: String): Call<CommandRequest>

    /**
     * Retrofit repeats a list query parameter once per element, so ids a and b become id=a&id=b,
     * and an empty list adds no id parameter; getSecurityGroups and getEvents build their lists
     * the same way.
     */
    @GET("assets")
    fun getAssetsById(@Query("id") id: ArrayList<String>,
                      @Query("offset") offset: Int,
                      @Query("limit") limit: Int): Call<AssetCollection>

    @GET("groups")
    fun getAssetGroups(@Query("offset") offset: Int,
                       @Query("limit") limit: Int): Call<AssetGroupResponse>

    @GET("securityGroups")
    fun getSecurityGroups(@Query("id") id: ArrayList<String>,
                          @Query("offset") offset: Int,
                          @Query("limit") limit: Int): Call<SecurityGroupsCollection>

    @GET("assets/{assetId}")
    fun getAssetById(@Path("assetId") assetId: String): Call<AssetModel>

    /**
     * The whole AssetModel goes as the PUT body, and the asset the server returns comes back as
     * the result.
     */
    @PUT("assets/{assetId}")
    fun editAsset(@Path("assetId") assetId: String, @Body asset: AssetModel): Call<AssetModel>

    @GET("assets/{assetId}/events")
    fun getEvents(@Path("assetId") id: String,
                  @Query("type") type: ArrayList<String>,
                  @Query("offset") offset: Int,
                  @Query("limit") limit: Int): Call<EventsCollection>

    /**
     * startDate and endDate are passed through unchanged, so the caller has to format them as the
     * server expects.
     */
    @GET("commandRequests")
    fun getCommandsByAssetId(@Query("assetId") assetId: String,
                             @Query("startDate") startDate: String,
                             @Query("endDate") endDate: String): Call<GetCommandRequestListResponse>

    /**
     * The request carries only the ssaId chosen by the caller.
     */
    @POST("ssaAcceptances")
    fun acceptEula(@Body acceptEulaRequestModel: AcceptEulaRequestModel): Call<AcceptEulaResponseModel>

    @GET("ssas")
    fun retrieveEula(): Call<EulaResponseModel>

    /**
     * Unlike the other calls, the user token can go in this header explicitly (a null token sends
     * none, leaving it to the interceptor); key selects one GoldStarConnect preference.
     */
    @GET("preferences/vehicleFinance.GoldStarConnect/{key}")
    fun getPreferences(@Header("X-Nspire-UserToken") token: String?, @Path("key") key: String) : Call<PreferenceDataModel>

    /**
     * No arguments are sent, so any credentials come from outside these parameters.
     */
    @GET("identity")
    fun login() : Call<Identity>

    /**
     * A password reset is requested by posting an invitation built from the request model.
     */
    @POST("invitations")
    fun forgotPassword(@Body requestModel: ForgotPasswordRequestModel) : Call<ForgotPasswordResponseModel>
}
