/*
 * Backs a vehicle detail screen: each public load method stores its inputs as properties on a use
 * case, runs it, and folds the result into a private failure or success handler that posts to a
 * paired LiveData. Inputs travel through use-case properties, so each must be set before execute,
 * and the platform-by-id and AVS use cases are shared by several methods, so a later call
 * overwrites the id an earlier one set. Group loading pages through the group use case, collecting
 * groups in a list until all pages arrive, then posts their refs sorted. An AVS detail load is
 * followed by a platform lookup whose fields are merged into the first vehicle before posting.
 */
package com.callador.android.gsdealer.remotecommand

import androidx.lifecycle.MutableLiveData
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.usecase.EditAssetUseCase
import com.callador.android.gsdealer.usecase.EventsUseCase
import com.callador.android.gsdealer.usecase.GetAssetByIdAvsUseCase
import com.callador.android.gsdealer.usecase.GetAssetByIdPlatformUseCase
import com.callador.android.gsdealer.usecase.GetBatteryThresholdUsecase
import com.callador.android.gsdealer.usecase.GetVinInfoUseCase
import com.callador.android.gsdealer.usecase.GroupCollectionUseCase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.viewmodel.BaseViewModel
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.AssetModel
import com.callador.android.gsdealer.core.model.BatteryThreshold
import com.callador.android.gsdealer.core.model.EventsCollection
import com.callador.android.gsdealer.core.model.Group
import com.callador.android.gsdealer.core.model.GroupCollection
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.model.VehicleInfo
import com.callador.android.gsdealer.core.model.VehicleResponse

/**
 * Takes seven use cases; observers read results through the public LiveData fields below, which
 * are posted from the use-case callbacks with postValue.
 */
class VehicleDetailViewModel constructor(
    private val groupCollectionUseCase: GroupCollectionUseCase,
    private val editAssetUseCase: EditAssetUseCase,
    private val getEventsUseCase: EventsUseCase,
    private val getBatteryThresholdUsecase: GetBatteryThresholdUsecase,
    private val getVinInfoUseCase: GetVinInfoUseCase,
    private val assetByIdPlatformUseCase: GetAssetByIdPlatformUseCase,
    private val assetByIdAvsUseCase: GetAssetByIdAvsUseCase
) : BaseViewModel() {

/**
 * Holds the asset returned by editAsset; apiFailure is its failure channel.
 */
val assetModel: MutableLiveData<AssetModel> = MutableLiveData()



val batteryThreshold = MutableLiveData<BatteryThreshold>()
val batteryThresholdFailure = MutableLiveData<Failure>()

    val events = MutableLiveData<EventsCollection>()
    val eventApiFailure = MutableLiveData<Failure>()


    val apiFailure = MutableLiveData<Failure>()

    val vinInfo = MutableLiveData<VehicleInfo>()
    val vinDecodeFailure = MutableLiveData<Failure>()

     /**
      * NoParams is passed because the VIN reaches the use case through its vin property, set just
      * before execute.
      */
     fun fetchVinInfo(vin: String) {
        getVinInfoUseCase.vin = vin
        getVinInfoUseCase.execute({ it.fold(this::handleVinDecodeFailure, this::handleVinDecodeSuccess) }, UseCase.NoParams())
    }





/**
 * The edited asset is handed over through the use case's asset property rather than the params
 * argument.
 */
fun editAsset(assetModel: AssetModel) {
    editAssetUseCase.asset = assetModel
    editAssetUseCase.execute({ it.fold(this::handleApiFailure, this::handleAssetResponse) }, UseCase.NoParams())
}

/**
 * Read only by loadEvents, so it must be assigned before that call.
 */
var vehicleId = ""

/**
 * Shared by group paging and loadEvents, so loadEvents sends whatever offset the last group paging
 * left behind.
 */
var offset = 0
/**
 * Accumulates groups across pages; only loadGroups clears it.
 */
private val groups = arrayListOf<Group>()

val assetGroupRefs = MutableLiveData<ArrayList<AssetGroupRef>>()


    /**
     * Resetting offset and clearing groups first keeps a repeated call from appending a second
     * copy of every page.
     */
    fun loadGroups() {
        offset = 0
        groups.clear()
        groupCollectionUseCase.offset = offset
        groupCollectionUseCase.execute({ it.fold(this::handleFailure, this::handleAutoPagination) }, UseCase.NoParams())
    }

    fun loadBatteryThreshold() {
        getBatteryThresholdUsecase.execute({ it.fold(this::handleBatteryThresholdFailure, this::handleBatteryThresholdSuccess) }, UseCase.NoParams())
    }

    fun loadEvents() {
        getEventsUseCase.vehicleId = vehicleId
        getEventsUseCase.offset = offset
        getEventsUseCase.execute({ it.fold(this::handleEventApiFailure, this::handleEventsResponse) }, UseCase.NoParams())
    }


    /**
     * Clears the current refs list in place without posting a new value, and cancels only the
     * group, battery and events use cases; VIN, edit, platform and AVS requests keep running.
     */
    fun reset() {
        assetGroupRefs.value?.clear()
        groupCollectionUseCase.cancel()
        getBatteryThresholdUsecase.cancel()
        getEventsUseCase.cancel()
    }

val platformVehicleDetail = MutableLiveData<AssetModel>()
val platformVehicleDetailFailure = MutableLiveData<Failure>()

private val platformByIdVehicleDetail = MutableLiveData<AssetModel>()
private val platformByIdVehicleDetailFailure = MutableLiveData<Failure>()

/**
 * Results go to platformVehicleDetail and its failure field, separate from the refresh pair even
 * though the same use case runs.
 */
fun loadPlatformVehicleDetail(assetId: String) {
    assetByIdPlatformUseCase.assetId = assetId
    assetByIdPlatformUseCase.execute({
        it.fold(
            this::handlePlatformVehicleDetailFailure,
            this::handlePlatformVehicleDetailSuccess
        )
    }, UseCase.NoParams())
}

val avsVehicle = MutableLiveData<VehicleResponse>()
val avsVehicleDetailFailure = MutableLiveData<Failure>()

/**
 * Success does not post at once; handleAvsVehicleDetailSuccess may first run a platform lookup
 * before avsVehicle receives a value.
 */
fun loadAvsVehicleDetail(assetId: String) {
    assetByIdAvsUseCase.vehicleId = assetId
    assetByIdAvsUseCase.execute({
        it.fold(
            this::handleAvsVehicleDetailFailure,
            this::handleAvsVehicleDetailSuccess
        )
    }, UseCase.NoParams())
}

val platformRefreshFailure = MutableLiveData<Failure>()
val platformRefreshAsset = MutableLiveData<AssetModel>()

/**
 * Same request as loadPlatformVehicleDetail, but posted to its own LiveData pair so observers can
 * tell a refresh from the first load.
 */
fun loadPlatformRefresh(assetId: String) {
    assetByIdPlatformUseCase.assetId = assetId
    assetByIdPlatformUseCase.execute({
        it.fold(
            this::handlePlatformRefreshFailure,
            this::handlePlatformRefreshSuccess
        )
    }, UseCase.NoParams())
}

val refreshWireFreeVehicle = MutableLiveData<VehicleResponse>()
val refreshWireFreeFailure = MutableLiveData<Failure>()



/**
 * Same AVS request as loadAvsVehicleDetail, but the response is posted as is, with no platform
 * merge.
 */
fun loadRefreshWireFreeStatus(assetId: String) {
    assetByIdAvsUseCase.vehicleId = assetId
    assetByIdAvsUseCase.execute({
        it.fold(
            this::handleRefreshWireFreeStatusFailure,
            this::handleRefreshWireFreeStatusSuccess
        )
    }, UseCase.NoParams())
}

private fun handleRefreshWireFreeStatusFailure(failure: Failure) {
    refreshWireFreeFailure.postValue(failure)
}

private fun handleRefreshWireFreeStatusSuccess(response: VehicleResponse) {
    refreshWireFreeVehicle.postValue(response)
}

    private fun handleVinDecodeFailure(failure: Failure) {
        vinDecodeFailure.postValue(failure)
    }

    private fun handleVinDecodeSuccess(info: VehicleInfo) {
        vinInfo.postValue(info)
    }

private fun handleApiFailure(failure: Failure) {
    apiFailure.postValue(failure)
}

private fun handleAssetResponse(assetModel: AssetModel) {
this.assetModel.postValue(assetModel)
}

/** Collects group pages until all are loaded, then posts the sorted group refs. */
private fun handleAutoPagination(groupCollection: GroupCollection) {
    groups.addAll(groupCollection.data)
    // Paging continues only while fewer groups are held than total, the last page was non-empty
    // and total is non-zero, so an empty page ends the loop early. If AppConfig.pageSize were 20
    // and total 45: pages of 20, 20 and 5 give sizes 20, 40 and 45, with offsets 20 and 40
    // requested in between; after the third page 45 is not below 45, so the refs are posted.
    if (groups.size < groupCollection.total && !groupCollection.data.isNullOrEmpty() && groupCollection.total != 0) {
        offset += AppConfig.pageSize
        groupCollectionUseCase.offset = offset
        // The handler re-runs the use case with itself as the success callback; a failure on any
        // page goes to handleFailure and nothing is posted to assetGroupRefs.
        groupCollectionUseCase.execute({ it.fold(this::handleFailure, this::handleAutoPagination) }, UseCase.NoParams())
    } else {
        postAssetGroupRefs()
    }
}

private fun handleBatteryThresholdFailure(failure: Failure) {
    batteryThresholdFailure.postValue(failure)
}

private fun handleBatteryThresholdSuccess(batteryThreshold: BatteryThreshold) {
this.batteryThreshold.postValue(batteryThreshold)
}

private fun handleEventApiFailure(failure: Failure) {
    eventApiFailure.postValue(failure)
}

private fun handleEventsResponse(eventsCollection: EventsCollection) {
events.postValue(eventsCollection)
}

private fun postAssetGroupRefs() {
assetGroupRefs.postValue(sortedAssetGroupRefs())
}

/**
 * Flattens the refs of every group, skipping groups whose refs are null and keeping duplicates,
 * then sorts by name.
 */
private fun sortedAssetGroupRefs(): ArrayList<AssetGroupRef> {
    val refs = arrayListOf<AssetGroupRef>()
    groups.forEach { it.assetGroupRefs?.forEach { assetGroupRef -> refs.add(assetGroupRef) } }
    // sortedBy returns a read-only List; toMutableList copies it into an ArrayList, which is what
    // lets the cast succeed.
    return refs.sortedBy { it.name }.toMutableList() as ArrayList<AssetGroupRef>
}

/**
 * Assigned only in handleAvsVehicleDetailSuccess, which always runs before
 * handlePlatformByIdVehicleDetailSuccess.
 */
private lateinit var avsData: VehicleResponse

private fun handlePlatformRefreshFailure(failure: Failure) {
    platformRefreshFailure.postValue(failure)
}

private fun handlePlatformRefreshSuccess(asset: AssetModel) {
platformRefreshAsset.postValue(asset)
}

    /**
     * Only loadPlatformVehicleDetail routes here; the chained AVS lookup reports its failures
     * through avsVehicleDetailFailure instead.
     */
    private fun handlePlatformVehicleDetailFailure(failure: Failure) {
        platformVehicleDetailFailure.postValue(failure)
    }

    private fun handlePlatformVehicleDetailSuccess(platformVehicleDetail: AssetModel) {
    this.platformVehicleDetail.postValue(platformVehicleDetail)
    }

    private fun handleAvsVehicleDetailFailure(failure: Failure) {
        avsVehicleDetailFailure.postValue(failure)
    }

    /** Looks up the platform asset of the first AVS vehicle before posting the AVS data. */
    private fun handleAvsVehicleDetailSuccess(vehicleResponse: VehicleResponse) {
        // Kept in a field because handlePlatformByIdVehicleDetailSuccess edits and posts this same
        // response after the second request returns.
        avsData = vehicleResponse
        if (avsData.data.isNotEmpty()) {
            // If the first element is null, the safe call yields null and toString produces the
            // text "null" as the asset id.
            assetByIdPlatformUseCase.assetId = (avsData.data[0] as Vehicle?)?.id.toString()
            // A failure of this second request goes to the same avsVehicleDetailFailure field as
            // the first, so observers cannot tell which request failed.
            assetByIdPlatformUseCase.execute({
                it.fold(
                    this::handleAvsVehicleDetailFailure,
                    this::handlePlatformByIdVehicleDetailSuccess
                )
            }, UseCase.NoParams())
        } else {
            // An empty response has no vehicle to merge into and is posted unchanged.
            avsVehicle.postValue(vehicleResponse)
        }
    }

    /** Copies the platform asset's name, location and status onto the first AVS vehicle. */
    private fun handlePlatformByIdVehicleDetailSuccess(assetModel: AssetModel) {
        (avsData.data[0] as Vehicle?)?.assetName = assetModel.name
        (avsData.data[0] as Vehicle?)?.lastLocation = assetModel.lastLocation
        (avsData.data[0] as Vehicle?)?.locationLastReported = assetModel.locationLastReported
        (avsData.data[0] as Vehicle?)?.status = assetModel.status
        (avsData.data[0] as Vehicle?)?.statusStartDate = assetModel.statusStartDate
        // Posts the same response object received earlier, now carrying the copied fields on its
        // first vehicle.
        avsVehicle.postValue(avsData)
    }

}
