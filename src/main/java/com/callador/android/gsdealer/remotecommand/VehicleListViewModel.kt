/*
 * Loads one page of vehicles in two steps. The AVS use case is called with the stored offset and a
 * Gson-encoded filter. Its asset ids are then sent to the platform use case, and the platform
 * fields are merged into the vehicles before the list is published. vehicleResponse holds the
 * first step's result until the second step answers. A failure in either step goes to
 * failureLiveData.
 */
package com.callador.android.gsdealer.remotecommand

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AssetCollection
import com.callador.android.gsdealer.core.model.AssetSearchQuery
import com.callador.android.gsdealer.core.model.VehicleResponse
import com.callador.android.gsdealer.usecase.GetAssetsAvsUseCase
import com.callador.android.gsdealer.usecase.GetAssetsPlatformUsecase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.viewmodel.BaseViewModel

class VehicleListViewModel constructor(private val getAssetsAvsUsecase: GetAssetsAvsUseCase,
                                       private val getAssetsPlatformUsecase: GetAssetsPlatformUsecase) : BaseViewModel() {

    var vehicleLiveData = MutableLiveData<VehicleResponse>()
    var failureLiveData = MutableLiveData<Failure>()

    private var vehicleResponse: VehicleResponse? = null
    /**
     * This is read only when fetchVehicles runs, so set it before each fetch.
     */
    private var pageOffset = 0

    fun setPageOffset(pageOffset: Int) {
        this.pageOffset = pageOffset
    }

    private fun handleVehicleAvsResponse(response: VehicleResponse) {
        vehicleResponse = response
        // An empty page is published straight away, with no platform call.
        if (response.data.isNotEmpty()) {
            val assets = ArrayList<String>()
            response.data.forEach {
                // A null vehicle or a null id becomes the string "null" here.
                assets.add(it?.assetGlobalId.toString())
            }
            getAssetsPlatformUsecase.assetIds = assets
            getAssetsPlatformUsecase.execute(
                    {
                        it.fold(::handleVehicleFailure, ::handleVehiclePlatformResponse)
                    },
                    UseCase.NoParams()
            )
        } else {
            vehicleLiveData.postValue(response)
        }
    }

    private fun handleVehicleFailure(failure: Failure) {
        failureLiveData.postValue(failure)
    }

    /**
     * Vehicles are matched by id and changed in place in the stored response, and that same object
     * is published. The first match supplies the fields, and vehicles with no match keep their AVS
     * values. For example, with 3 vehicles and matches for 2, only those 2 change.
     */
    private fun handleVehiclePlatformResponse(assetCollection: AssetCollection) {
        if (vehicleResponse != null) {
            for (vehicle in vehicleResponse?.data!!) {
                assetCollection.content.filter { it.id == vehicle?.assetGlobalId }.let {
                    if (vehicle != null && it.isNotEmpty()) {
                        vehicle.assetName = it[0].name
                        vehicle.lastLocation = it[0].lastLocation
                        vehicle.locationLastReported = it[0].locationLastReported
                        vehicle.status = it[0].status
                        vehicle.statusStartDate = it[0].statusStartDate
                        vehicle.batteryVoltage = it[0].batteryVoltage
                    }
                }
            }
            vehicleLiveData.postValue(vehicleResponse)
        } else {
            // With no stored AVS response, the failure is reported as Failure.Empty.
            handleVehicleFailure(Failure.Empty)
        }
    }

    fun fetchVehicles(searchQuery: AssetSearchQuery) {
        // A load still running is dropped, so its late answer can't replace the newer query's list.
        getAssetsAvsUsecase.cancel()
        getAssetsPlatformUsecase.cancel()
        // The page offset is sent as the offset and the query as Gson JSON. Both are set
        // on the shared use case before execute.
        getAssetsAvsUsecase.offset = pageOffset
        getAssetsAvsUsecase.filter = Gson().toJson(searchQuery)

        getAssetsAvsUsecase.execute(
                {
                    it.fold(::handleVehicleFailure, ::handleVehicleAvsResponse)
                },
                UseCase.NoParams()
        )
    }

}
