/*
 * Shows one vehicle's details and opens the edit screen with that vehicle and its asset groups.
 * The vehicle comes from the host VehicleTabActivity (in onSetup and onActivityCreated), from
 * setVehicle, or from a reloaded detail response. Results arrive through view model observers that
 * are wired in onCreateView. fetchGroups shows a progress dialog that is dismissed when groups
 * load, when an API failure arrives, or on pause. When the application's isReloadRequired flag is
 * set, onStart reloads both the groups and the vehicle detail, and a successful detail response is
 * pushed back to the activity.
 */
package com.callador.android.gsdealer.vehicle.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.model.VehicleResponse
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.VehicleDetailsBinding
import com.callador.android.gsdealer.vehicle.activities.VehicleEditActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Instrumented
class VehicleDetailFragment : BaseFragment(),View.OnClickListener {



    /**
     * Read without a check by logVehicleEvent and onStart, so those need a vehicle to have been
     * set; onClick checks isInitialized first.
     */
    private lateinit var vehicle: Vehicle
    /**
     * Starts empty and is replaced only by a non-null loaded list; until then the edit screen
     * receives an empty list.
     */
    private var assetGroups = ArrayList<AssetGroupRef>()
    private val loadingHelper = AppDialogs()
    /**
     * Stays true until a non-null group list arrives, so each onSetup before that starts another
     * load and shows another progress dialog; failures leave it true.
     */
    private var needsFetch = true

    private lateinit var mBinding: VehicleDetailsBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel : VehicleDetailViewModel

    /**
     * Needs the fragment to be attached to a VehicleTabActivity, since the cast throws otherwise.
     * A null vehicle from the activity keeps whatever vehicle was held before.
     */
    override fun onSetup() {
        super.onSetup()
        (activity as VehicleTabActivity).vehicle?.let { vehicle = it }

        if(needsFetch) {
            fetchGroups()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_detail, container, false)
        mBinding.clickHandler = this

        // viewModel is first assigned here, so onSetup, onStart and fetchGroups need the
        // view to exist. viewModelFactory must already be injected in onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[VehicleDetailViewModel::class.java]

        observe(viewModel.assetGroupRefs, ::handleGroupsSuccess)

        observe(viewModel.apiFailure, ::handleApiFailure)
        //avs
        observe(viewModel.avsVehicle, ::handleAvsVehicleDetailSuccess)

        observe(viewModel.avsVehicleDetailFailure, ::handleAvsVehicleDetailFailure)

        return mBinding.root
    }

    /**
     * Writes to mBinding, so it must only be called after onCreateView.
     */
    fun setVehicle(vehicle: Vehicle){
        this.vehicle = vehicle
        mBinding.vehicle = vehicle
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as VehicleTabActivity).vehicle?.let { vehicle = it }
        // The binding gets a vehicle only if the activity supplied one here or one was set
        // earlier.
        if (::vehicle.isInitialized) {
            mBinding.vehicle = vehicle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared when the fragment is created, so its first onStart does not reload;
        // only a flag set again afterwards triggers the reload in onStart.
        AndroidSupportInjection.inject(this)
        (activity?.application as GoldstarDealerApplication).isReloadRequired = false
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().trackPage("SCREEN_VEHICLE_DETAIL")
    }

    override fun onStart() {
        super.onStart()
        val application = activity?.application as GoldstarDealerApplication
        // When isReloadRequired was set, this reloads the groups and the detail once, then clears the
        // flag. It reads vehicle, which throws if it was never set.
        if (application.isReloadRequired) {
            vehicle.id
            fetchGroups()
            viewModel.loadAvsVehicleDetail(vehicle.id)
        }
        application.isReloadRequired = false
    }

    override fun onPause() {
        super.onPause()
        // When activity is null, `null == false` is false, so the dialog is left alone.
        if (activity?.isFinishing == false) {
            loadingHelper.dismissProgress()
        }
    }


    private fun handleAvsVehicleDetailSuccess(response: VehicleResponse?) {
        // Empty data or a null first entry is dropped silently, without an analytics event.
        if(response != null && !response.data.isEmpty() && response.data[0] !=null) {
            logVehicleEvent("GET_ASSET_SUCCESS_DETAIL","")
            (activity as VehicleTabActivity).setVehicleChanged(true)
            vehicle = response.data[0]!!
            // The activity takes the reloaded vehicle too, since refreshDetailFragment passes its own.
            (activity as VehicleTabActivity).vehicle = vehicle
            (activity as VehicleTabActivity).refreshDetailFragment()
        }
    }

    private fun handleGroupsSuccess(groups: ArrayList<AssetGroupRef>?) {
        if (activity?.isFinishing == false) {
            loadingHelper.dismissProgress()
        }
        // A null list leaves assetGroups and needsFetch unchanged, so the next onSetup fetches
        // again.
        if (groups != null) {
                assetGroups = groups
                needsFetch = false
        }
    }

    /**
     * Only dismisses the progress dialog; needsFetch is not changed, so a later onSetup retries
     * the group load.
     */
    private fun handleApiFailure(failure: Failure?) {
        //handle all failures here
        if (activity?.isFinishing == false) {
            loadingHelper.dismissProgress()
        }
    }

    /**
     * Uses the fixed message when there is no failure or the fragment is detached; otherwise it
     * logs the mapped error body as JSON. Either way logVehicleEvent reads vehicle.
     */
    private fun handleAvsVehicleDetailFailure(failure: Failure?) {
        var errMsg = "Get Asset Fail Detail"
        if (failure != null && activity != null) {
            errMsg = Gson().toJson(ErrorMapper.toErrorBody(failure,activity!!))
        }
        logVehicleEvent("GET_ASSET_FAIL_DETAIL",errMsg)

    }

    override fun onClick(v: View?) {
        // Taps are ignored until a vehicle is known, since the intent needs it.
        if (!::vehicle.isInitialized) {
            return
        }
        when (v?.id) {
            R.id.bt_vehicle_edit -> {
                Analytics.getInstance().trackEvent("TAP_EDIT_VEHICLE_DETAIL")
                val intent = Intent(activity, VehicleEditActivity::class.java)
                intent.putExtra(AppConstants.vehicleExtraKey, vehicle)
                intent.putParcelableArrayListExtra(AppConstants.groupsKey, assetGroups)
                // The result goes to the host activity, not this fragment, with
                // AppConstants.vehicleEditRequestCode as the request code.
                activity?.startActivityForResult(intent, AppConstants.vehicleEditRequestCode)
            }
        }
    }


    /**
     * Each call shows a new progress dialog before the load starts.
     */
    private fun fetchGroups(){
        loadingHelper.showProgress(activity, getString(R.string.loading))
        viewModel.loadGroups()
    }

    //Analytics
    private fun logVehicleEvent(eventName: String, errorBody:String) {
        // A non-empty errorBody makes this an error with four keys, and an empty one a plain event
        // with three. For example, the success handler passes "" and goes to trackEventWithData,
        // while the failure handler always passes text and goes to trackError. Null names and
        // serial numbers are sent as empty strings.
        val eventData = HashMap<String, Any>()
        eventData["assetId"] = vehicle.id
        eventData["assetName"] = vehicle.assetName ?: ""
        eventData["serialNumber"] = vehicle.serialNumber ?: ""
        if(errorBody.isNotEmpty()) {
            eventData["errorBody"] = errorBody

            Analytics.getInstance().trackError(eventName, eventData)
        } else{
            Analytics.getInstance().trackEventWithData(eventName, eventData)
        }
    }



}
