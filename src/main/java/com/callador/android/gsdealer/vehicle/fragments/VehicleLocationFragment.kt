/*
 * Shows a vehicle's last known location on an embedded map and lets the user send a locate command
 * or switch a wire-free device into or out of recovery tracking. The vehicle comes from the
 * hosting VehicleTabActivity, and the command view model is taken from that activity, while the
 * detail view model is scoped to this fragment. Commands go out through
 * RemoteCommandViewModel.postCommand tagged with a request type (1 for locate, 4 for enabling
 * recovery, 5 for disabling it), and the results come back through LiveData observers that branch
 * on that type. Detail reloads copy location fields into the held vehicle, redraw the map marker
 * and rebuild the bottom panel through updateBottomInfo, which every state change ends with.
 */
package com.callador.android.gsdealer.vehicle.fragments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.failure.CommandRequestFailure
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AssetModel
import com.callador.android.gsdealer.core.model.CommandParameters
import com.callador.android.gsdealer.core.model.CommandRequest
import com.callador.android.gsdealer.core.model.CommandRequestWrapper
import com.callador.android.gsdealer.core.model.DeviceTrackingMode
import com.callador.android.gsdealer.core.model.LocationModel
import com.callador.android.gsdealer.core.model.MapLocationData
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.model.VehicleResponse
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.DateFormatter
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.core.view.map.MapFragment
import com.callador.android.gsdealer.databinding.FabBindingBase
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import com.callador.android.gsdealer.remotecommand.RemoteCommandViewModel
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The fragment is its own View.OnClickListener, so the refresh button and the external link icon
 * share one onClick, which tells them apart by view id.
 */
@Instrumented
class VehicleLocationFragment : BaseFragment(), View.OnClickListener {
    /**
     * Inflated in onCreateView; as a lateinit field, any UI method reached before inflation throws
     * instead of doing nothing.
     */
    private lateinit var binding: FabBindingBase
    /**
     * Taken from the activity in onCreate and then changed in place: detail reloads copy location
     * fields into it and tracking mode changes go through updateCurrentTrackingMode. When it is
     * null, loads, commands and the panel text are skipped.
     */
    private var vehicle: Vehicle? = null

    /**
     * Filled by AndroidSupportInjection in onCreate and used there to build the detail view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Its four LiveData streams feed the handle* callbacks registered in onCreate; loads are
     * started by onCreate, refreshData, onResume, a locate success and the detail retry dialog.
     */
    lateinit var detailViewModel: VehicleDetailViewModel

    /**
     * Taken from the activity, not created here, so isCommandInProgress and the result streams
     * belong to that shared instance; results with request types other than 1, 4 and 5 are dropped
     * by isHandledCommandType.
     */
    lateinit var viewModel: RemoteCommandViewModel
    /**
     * Stays true until the first non-null detail response arrives; every later non-null response
     * marks the vehicle as changed on the activity.
     */
    private var awaitingFirstLoad: Boolean = true

    @Inject
    lateinit var preferences: PreferenceStore
    /**
     * All progress indicators and alerts of this fragment are shown and dismissed through this one
     * instance.
     */
    private var dialogHelper = AppDialogs()
    /**
     * Looked up from the child fragment manager in bindObservers; showLocationOnMap uses it, so
     * the lookup must happen first.
     */
    private lateinit var mapFragment: MapFragment
    /**
     * Built on the first refresh and reused afterwards, so repeated refreshes restart the same
     * animation object.
     */
    private var refreshAnimation: RotateAnimation? = null

    companion object {
        fun newInstance() = VehicleLocationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProviders call below, because viewModelFactory
        // is a lateinit field filled by it.
        AndroidSupportInjection.inject(this)
        (activity as VehicleTabActivity).vehicle?.let { vehicle = it }
        // The fragment expects a VehicleTabActivity host; with any other host the cast throws
        // ClassCastException.
        viewModel = (activity as VehicleTabActivity).commandRequestViewModel
        (activity?.application as GoldstarDealerApplication).isReloadRequired = false
        detailViewModel = ViewModelProviders.of(this, viewModelFactory).get(VehicleDetailViewModel::class.java)

        // Registered before the first load below, so the response of that load reaches the
        // handlers.
        detailViewModel.apply {
            observe(platformVehicleDetail, ::handlePlatformVehicleDetailSuccess)
            observe(refreshWireFreeVehicle,  ::handleRefreshWireFreeStatusSuccess)
            observe(platformVehicleDetailFailure, ::handlePlatformVehicleDetailFailure)
            observe(refreshWireFreeFailure, ::handleRefreshWireFreeStatusFailure)
        }
        // First detail load; its first non-null answer clears awaitingFirstLoad without flagging
        // the vehicle as changed.
        vehicle?.id?.let { detailViewModel.loadPlatformVehicleDetail(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_location, container, false)

        // bindObservers reads views from binding and looks up the map child fragment, so it has to
        // follow the inflate call.
        bindObservers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, so returning to this screen counts as another page view.
        Analytics.getInstance().trackPage("SCREEN_VEHICLE_LOCATION")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Public entry for reloading the detail from outside the fragment; the outcome arrives through
     * handlePlatformVehicleDetailSuccess or handlePlatformVehicleDetailFailure, and nothing
     * happens when the vehicle or its id is null.
     */
    fun refreshData() {
        vehicle?.id?.let { detailViewModel.loadPlatformVehicleDetail(it) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_refresh -> {
                // While any command is in progress on the shared view model, only a please-wait
                // alert appears and no locate is posted.
                if (viewModel.isCommandInProgress) {
                    dialogHelper.showAlertWithListener(binding.root.context,
                        R.string.lbl_please_wait,
                        R.string.lbl_command_request_inprogress,
                        R.string.ok,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialogHelper.dismissProgress()
                        })
                    return
                }

                // The locate command is sent only from this dialog's button, after the user has
                // read the last-known-location notice.
                dialogHelper.showAlertWithListener(binding.root.context,
                    R.string.lbl_lkl_dialog_title,
                    R.string.lbl_lkl_dialog_msg,
                    R.string.ok,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialogHelper.dismissProgress()
                        // Analytics first, then the command, then the rate-prompt flag; the flag
                        // is set before the outcome of the command is known.
                        trackEvent("TAP_LKL_REFRESH_VEHICLE_LOCATION", "")
                        locateVehicle()
                        markRatePromptDue()
                    })
            }

            // Opens the vehicle's coordinates in an external maps app through CommonUtils.
            R.id.iv_external_link -> openExternalMap()
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.let {
            // dismissProgress is skipped when the activity is finishing.
            if (!it.isFinishing) {
                dialogHelper.dismissProgress()
            }
        }
    }

    private fun markRatePromptDue() {
        // Written as true on every confirmed locate; nothing in this fragment sets it back to
        // false.
        preferences.putBoolean("vehicle_locate_app_rater", true)
    }

    private fun openExternalMap() {
        // The maps app is opened only when a latitude is known; both coordinates are then read
        // again from vehicle for the call.
        vehicle?.lastLocation?.lat?.let {
            CommonUtils.openMapsLocation(binding.root.context, vehicle?.lastLocation?.lat,
                vehicle?.lastLocation?.lng)
        }
    }

    /**
     * Sends a single vehicle marker to the map. When either coordinate is null or
     * isLocationAvailable returns false, the map is not called at all.
     */
    private fun showLocationOnMap(location: LocationModel) {
        val points = arrayListOf<LatLng>()

        val lat = location.lat
        val lng = location.lng

        if (lat != null && lng != null && location.isLocationAvailable()) {
            points.add(LatLng(lat, lng))

            mapFragment.showLocation(
                MapLocationData(points, R.drawable.ic_map_vehicle)
            )
        }
    }

    /**
     * Puts the UI into the in-progress state before posting: the refresh button is disabled and
     * spinning and the panel shows the progress caption. resetRefreshState undoes this on failure,
     * and on success the reloaded detail stops the animation in
     * handlePlatformVehicleDetailSuccess.
     */
    private fun locateVehicle() {
        startRefreshAnimation()
        updateBottomInfo(true)

        val commandRequest = CommandRequest()
        commandRequest.command = "locate"
        // Locate addresses the asset by id, whereas the recovery commands use assetGlobalId.
        commandRequest.assetId = vehicle?.id

        val requestWrapper = CommandRequestWrapper()
        requestWrapper.commandRequest = commandRequest
        // Type 1 routes this request's results to the locate branches of onGetCommandSuccess and
        // onApiFailure; onPostCommandApiSuccess has no branch for it, so the button keeps spinning
        // until the command result or a failure arrives.
        requestWrapper.commandRequestType = 1

        viewModel.postCommand(requestWrapper)
    }

    private fun setClickListeners() {
        binding.refreshButton.setOnClickListener(this)
        binding.detailsInclude.externalLinkIcon.setOnClickListener(this)
    }

    /**
     * Disables the button so it cannot be tapped again while a locate runs.
     */
    private fun startRefreshAnimation() {
        binding.refreshButton.isEnabled = false
        if (refreshAnimation == null) {
            // Rotates from 0 to 359 degrees about the button's centre (0.5 of its own width and
            // height), once per 1000 ms at constant speed, repeating until stopRefreshAnimation
            // clears it.
            refreshAnimation = RotateAnimation(
                0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
            refreshAnimation?.duration = 1000
            refreshAnimation?.interpolator = LinearInterpolator()
            refreshAnimation?.repeatCount = Animation.INFINITE
        }
        binding.refreshButton.startAnimation(refreshAnimation)
    }

    /**
     * Undoes both parts of startRefreshAnimation: the button is usable again and the rotation
     * stops.
     */
    private fun stopRefreshAnimation() {
        binding.refreshButton.isEnabled = true
        binding.refreshButton.clearAnimation()
    }

    /**
     * Rebuilds the bottom panel from the vehicle's current fields. Wire-free devices get a
     * recovery section and a refresh button whose visibility depends on the tracking mode; other
     * vehicles lose the recovery section and keep the refresh button as it is. isRefreshInProgress
     * picks between the progress caption and the address, report time and map link.
     */
    @SuppressLint("RestrictedApi")
    private fun updateBottomInfo(isRefreshInProgress: Boolean) {
        // `!= true` treats a null vehicle or a null flag like false, so both hide the recovery
        // section.
        if (vehicle?.isWireFreeDevice != true) {
            binding.detailsInclude.recoveryLayout.visibility = View.GONE
        } else {
            binding.detailsInclude.recoveryLayout.visibility = View.VISIBLE
            context?.let {
                // vehicle cannot be null in this branch, since a null vehicle makes the check
                // above true; the button text is set only while a context is attached.
                binding.detailsInclude.recoveryButton.text = it.let { vehicle!!.getRecoveryButtonString(it) }
            }
            binding.detailsInclude.recoveryButton.isEnabled = vehicle!!.shouldEnableRecoveryButton()

            // For example DAILY_TRACK_MODE hides the refresh button, while RECOVERY_TRACK_MODE
            // falls to the else branch and shows it.
            when (vehicle!!.currentTrackingMode) {
                DeviceTrackingMode.DAILY_TRACK_MODE,
                DeviceTrackingMode.DAILY_PENDING_RECOVERY,
                DeviceTrackingMode.QUICK_TRACK_MODE,
                DeviceTrackingMode.QUICK_PENDING_RECOVERY -> {
                    binding.refreshButton.hide()
                    binding.refreshButton.visibility = View.GONE
                }

                else -> {
                    binding.refreshButton.show()
                    binding.refreshButton.visibility = View.VISIBLE
                }
            }
        }

        // In progress: the address is hidden and the status caption takes its place.
        if (isRefreshInProgress) {
            binding.detailsInclude.addressContainer.visibility = View.GONE
            binding.detailsInclude.statusContainer.visibility = View.VISIBLE

            binding.detailsInclude.captionText.text = getString(R.string.lbl_lkl_progress_msg)
        } else {
            binding.detailsInclude.addressContainer.visibility = View.VISIBLE
            binding.detailsInclude.statusContainer.visibility = View.GONE

            // With a null vehicle the previous address, footer and icon state are left as they
            // were.
            vehicle?.let {
                binding.detailsInclude.addressText.text = it.address
                val lastReport = it.locationLastReported

                // Last known location time
                if (lastReport.isNullOrEmpty()) {
                    binding.detailsInclude.footerText.text = getString(R.string.empty_data)
                } else {
                    // lbl_lkl_time is used as a format string whose placeholder receives the
                    // report time formatted with DateFormatter.displayFormat.
                    binding.detailsInclude.footerText.text = String.format(
                        getString(R.string.lbl_lkl_time), DateFormatter.formatDate(
                            lastReport, DateFormatter.displayFormat
                        )
                    )
                }

                // Show the navigation icon only when coordinates are known
                if (it.lastLocation != null && it.lastLocation!!.lat != null && it.lastLocation!!.lng != null) {
                    binding.detailsInclude.externalLinkIcon.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    binding.detailsInclude.externalLinkIcon.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Writes the mode status into the activity's header and then rebuilds the panel with progress
     * off, so calling it also ends any in-progress caption.
     */
    private fun refreshStatusText() {
        val tabActivity = activity as VehicleTabActivity
        context?.let {
            tabActivity.mBinding.modeStatusText.text = vehicle?.getStatusString(it)
        }
        updateBottomInfo(false)
    }

    /**
     * Runs on every view creation: registers the three command observers, finds the map, draws the
     * stored location, wires clicks, builds the initial panel and header, and for wire-free
     * vehicles may request fresh tracking status.
     */
    private fun bindObservers() {
        observe(viewModel.postCommandResult, ::onPostCommandApiSuccess)
        observe(viewModel.getCommandResult, ::onGetCommandSuccess)
        observe(viewModel.failureLiveData, ::onApiFailure)
        // The map lives in the inflated layout as a child fragment; the cast throws if that id
        // holds another fragment type.
        mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map) as MapFragment

        vehicle?.lastLocation?.let {
            showLocationOnMap(it)
        }
        setClickListeners()

        binding.detailsInclude.recoveryButton.setOnClickListener {
            // The dialog depends on the current mode: in RECOVERY_TRACK_MODE confirming disables
            // recovery, and in every other mode, pending ones included, confirming enables it.
            if (vehicle?.currentTrackingMode == DeviceTrackingMode.RECOVERY_TRACK_MODE) {
                dialogHelper.showConfirmAlert(activity, R.string.title_recovery_mode,
                    R.string.desc_recovery_mode_disable, R.string.confirm, R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which ->
                        disableRecovery()
                    }, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    })
            } else {
                dialogHelper.showConfirmAlert(activity, R.string.title_recovery_mode,
                    R.string.desc_recovery_mode_enable, R.string.confirm, R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which ->
                        enableRecovery()
                    }, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                    })
            }
        }
        updateBottomInfo(false)
        refreshStatusText()

        val app = activity?.applicationContext as GoldstarDealerApplication

        // When the application's isReloadSuppressed flag is set, the wire-free status request
        // below is skipped.
        if (!app.isReloadSuppressed) {
            vehicle?.let { detail ->
                if ((detail.isWireFreeDevice == true) && !detail.assetGlobalId.isNullOrEmpty()) {
                    context?.let {
                        // Progress opened here is closed in both
                        // handleRefreshWireFreeStatusSuccess and
                        // handleRefreshWireFreeStatusFailure; the request needs both a wire-free
                        // flag and a non-empty assetGlobalId.
                        dialogHelper.showProgress(it, getString(R.string.loading))
                        detailViewModel.loadRefreshWireFreeStatus(detail.assetGlobalId!!)
                    }
                }
            }
        }

    }

    /**
     * Sends setTrackingMode with the recovery mode parameter as type 4. Unlike disableRecovery,
     * the local mode is left unchanged here; onPostCommandApiSuccess sets the pending mode once
     * the post is accepted. With a null vehicle or assetGlobalId nothing is sent and no progress
     * appears.
     */
    private fun enableRecovery() {
        Analytics.getInstance().trackEvent("ENABLE_RECOVERY_CLICKED")
        vehicle?.let {
            it.assetGlobalId?.let { assetId ->
                dialogHelper.showProgress(context, getString(R.string.loading))
                val commandRequest = CommandRequest()
                commandRequest.command = "setTrackingMode"
                commandRequest.assetId = assetId
                commandRequest.commandParameters =
                    CommandParameters(vehicle?.getModeParameter(DeviceTrackingMode.RECOVERY_TRACK_MODE))

                val requestWrapper = CommandRequestWrapper()
                requestWrapper.commandRequest = commandRequest
                requestWrapper.commandRequestType = 4

                // Passes false as the second argument, whereas disableRecovery and locateVehicle
                // use postCommand's default.
                viewModel.postCommand(requestWrapper, false)
            }
        }
    }

    /**
     * Optimistic update: the mode is switched to the pending state before the request is sent, so
     * the status text changes at once. A failed post or command (type 5) reverts it to
     * RECOVERY_TRACK, and a successful command result sets DAILY_TRACK.
     */
    private fun disableRecovery() {
        Analytics.getInstance().trackEvent("DISABLE_RECOVERY_CLICKED")
        vehicle?.let {
            it.assetGlobalId?.let { assetId ->
                vehicle?.updateCurrentTrackingMode("RECOVERY_TRACK_PENDING_DAILY_TRACK")
                refreshStatusText()
                dialogHelper.showProgress(context, getString(R.string.loading))
                val commandRequest = CommandRequest()
                commandRequest.command = "setTrackingMode"
                commandRequest.assetId = assetId
                commandRequest.commandParameters =
                    CommandParameters(vehicle?.getModeParameter(DeviceTrackingMode.DAILY_TRACK_MODE))

                val requestWrapper = CommandRequestWrapper()
                requestWrapper.commandRequest = commandRequest
                requestWrapper.commandRequestType = 5

                // The post result for type 5 only dismisses progress and refreshes when
                // shouldRefreshAsset is set; the final mode comes from onGetCommandSuccess.
                viewModel.postCommand(requestWrapper)
            }
        }
    }

    /**
     * Resets the UI at once, so the button stops spinning while the dialog is open; Try again
     * starts the spin again through locateVehicle.
     */
    private fun showCommandError() {
        showRetryDialog()
        resetRefreshState()
    }

    /**
     * Used for locate only: the positive button reruns locateVehicle and any other button resets
     * the refresh state again.
     */
    private fun showRetryDialog() {
        dialogHelper.showDualActionAlert(activity,
            R.string.lbl_error,
            R.string.lbl_command_fail_msg,
            R.string.try_again,
            R.string.cancel,
            DialogInterface.OnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    locateVehicle()
                } else {
                    resetRefreshState()
                }
            }
        )
    }

    private fun resetRefreshState() {
        stopRefreshAnimation()
        updateBottomInfo(false)
    }

    /**
     * Handles the final result of a command. Type 1 success flags the vehicle as changed, reloads
     * detail and asks the activity for the vehicle_locate tab; any other status logs and offers a
     * retry. Type 5 settles the mode set in disableRecovery. Type 4 passes the type check but has
     * no branch, so its result changes nothing here.
     */
    private fun onGetCommandSuccess(result: CommandRequestWrapper?) {
        if (!isHandledCommandType(result?.commandRequestType)) {
            return
        }
        result?.let {
            when (result.commandRequestType) {
                1 -> {
                    // Only the exact string Success counts; any other status, null included, is a
                    // failure.
                    if (result.commandRequest.status == "Success") {
                        (activity as VehicleTabActivity).setVehicleChanged(true)
                        trackEvent("LKL_REFRESH_SUCCESS", "")
                        vehicle?.id?.let { detailViewModel.loadPlatformVehicleDetail(it) }
                        (activity as VehicleTabActivity).navigateToTab("vehicle_locate")
                    } else {
                        // The request's text goes in as a non-empty body, so trackEvent logs this
                        // as an error rather than a plain event.
                        trackEvent("LKL_REFRESH_FAIL", result.commandRequest.toString() ?: "LKL Refresh Fail")
                        showCommandError()
                    }
                }

                5 -> {
                    dialogHelper.dismissProgress()

                    if (result.commandRequest.status == "Success") {
                        Analytics.getInstance().trackEvent("POST_TRACK_MODE_SUCEESS")
                        (activity as VehicleTabActivity).setVehicleChanged(true)
                        // Success replaces the pending mode with DAILY_TRACK.
                        vehicle?.updateCurrentTrackingMode("DAILY_TRACK")
                        refreshStatusText()
                    } else {
                        val param = hashMapOf<String, Any>()
                        vehicle?.let {
                            // These identifiers use assetGlobalId under the assetId key, while
                            // trackEvent puts vehicle.id there.
                            param["assetId"] = it.assetGlobalId ?: ""
                            param["assetName"] = it.assetName ?: ""
                            param["serialNumber"] = it.serialNumber ?: ""
                        }

                        Analytics.getInstance().trackError("POST_TRACK_MODE_FAILURE", param)
                        // Reverts the pending mode; the header text stays stale until the user
                        // picks cancel (refreshStatusText) or retry (disableRecovery sets pending
                        // again).
                        vehicle?.updateCurrentTrackingMode("RECOVERY_TRACK")

                        dialogHelper.showDualActionAlert(activity,
                            R.string.lbl_error,
                            R.string.lbl_command_fail_msg,
                            R.string.try_again,
                            R.string.cancel,
                            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    disableRecovery()
                                } else {
                                    refreshStatusText()
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reacts to the server accepting a post, before the command result. Types 1 and any others
     * match no branch, so nothing happens for them here.
     */
    private fun onPostCommandApiSuccess(result: CommandRequestWrapper?) {
        when (result?.commandRequestType) {
            4 -> {
                Analytics.getInstance().trackEvent("POST_TRACK_MODE_SUCEESS")

                dialogHelper.dismissProgress()

                (activity as VehicleTabActivity).setVehicleChanged(true)
                vehicle?.let {
                    // For example DAILY_TRACK_MODE becomes DAILY_TRACK_PENDING_RECOVERY_TRACK,
                    // while QUICK_TRACK_MODE or any other mode becomes
                    // QUICK_TRACK_PENDING_RECOVERY_TRACK.
                    val mode = if (it.currentTrackingMode == DeviceTrackingMode.DAILY_TRACK_MODE) {
                        "DAILY_TRACK_PENDING_RECOVERY_TRACK"
                    } else {
                        "QUICK_TRACK_PENDING_RECOVERY_TRACK"
                    }
                    it.updateCurrentTrackingMode(mode)
                }
                refreshStatusText()
            }
            5 -> {
                Analytics.getInstance().trackEvent("POST_TRACK_MODE_SUCEESS")

                dialogHelper.dismissProgress()

                // Without shouldRefreshAsset the header keeps the pending text set in
                // disableRecovery until onGetCommandSuccess runs.
                if (result?.shouldRefreshAsset == true) {
                    (activity as VehicleTabActivity).setVehicleChanged(true)
                    refreshStatusText()
                }
            }
        }
    }

    /**
     * For types 4 and 5 a POST_TRACK_MODE_FAILURE error is logged first; then each type gets its
     * own handling: locate resets the spinner, disable reverts the mode, enable only closes
     * progress. Each retry dialog reruns the command that failed.
     */
    private fun onApiFailure(result: CommandRequestFailure?) {
        if (!isHandledCommandType(result?.requestType)) {
            return
        }
        result?.let {
            if ((it.requestType == 4) ||
                (it.requestType == 5)
            ) {
                val param = hashMapOf<String, Any>()
                vehicle?.let {
                    param["assetId"] = it.assetGlobalId ?: ""
                    param["assetName"] = it.assetName ?: ""
                    param["serialNumber"] = it.serialNumber ?: ""
                }

                // Null when no activity is attached, and then the error key is left out of the
                // parameters.
                val body = activity?.let {
                    ErrorMapper.toErrorBody(result.failure, it)
                }
                if (body != null) {
                    param["error"] = GsonInstrumentation.toJson(Gson(), body) ?: ""
                }

                Analytics.getInstance().trackError("POST_TRACK_MODE_FAILURE", param)
            }

            when (result.requestType) {
                1 -> {

                    // NoConnection gets a retry of the same command, Unauthorized an account error, and
                    // server or throwable failures a generic alert. Any other failure gets the
                    // command retry dialog. Each dialog is skipped while the activity is
                    // finishing.
                    when (result.failure) {
                        is Failure.NoConnection -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showNetworkErrorWithRetry(
                                        binding.root.context,
                                        DialogInterface.OnClickListener { _, _ -> locateVehicle() })
                                }
                            }
                        }
                        is Failure.Unauthorized -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showAccountError(requireActivity())
                                }
                            }
                        }

                        is Failure.ServerError,
                        is Failure.ThrowableFailure -> {
                            //show a generic error
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showSimpleAlert(
                                        binding.root.context,
                                        R.string.unspecified_error, R.string.unspecified_error_message,
                                        R.string.ok
                                    )
                                }
                            }

                        }
                        else -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    showCommandError()
                                }
                            }
                        }
                    }
                    // Runs after the dialog for every failure kind, so the button stops spinning
                    // even when the dialog was skipped because the activity was finishing.
                    resetRefreshState()

                    // Maps the failure to an error body and serialises it with Gson; a detached
                    // fragment logs a fixed message instead.
                    val errMsg = if (activity != null) {
                        GsonInstrumentation.toJson(Gson(), ErrorMapper.toErrorBody(result.failure, requireActivity()))
                    } else {
                        "LKL Refresh Fail"
                    }

                    trackEvent("LKL_REFRESH_FAIL", errMsg)
                }
                // The mode goes back to RECOVERY_TRACK and the header is refreshed before any
                // dialog, so the pending text never outlives a failed disable.
                5 -> {
                    dialogHelper.dismissProgress()
                    vehicle?.updateCurrentTrackingMode("RECOVERY_TRACK")
                    refreshStatusText()

                    when (result.failure) {
                        is Failure.NoConnection -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showNetworkErrorWithRetry(
                                        binding.root.context,
                                        DialogInterface.OnClickListener { _, _ -> disableRecovery() })
                                }
                            }
                        }
                        is Failure.Unauthorized -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showAccountError(requireActivity())
                                }
                            }
                        }
                        is Failure.ServerError,
                        is Failure.ThrowableFailure -> {
                            //show a generic error
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showSimpleAlert(
                                        binding.root.context,
                                        R.string.unspecified_error, R.string.unspecified_error_message,
                                        R.string.ok
                                    )
                                }
                            }
                        }
                        else -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showSimpleAlert(
                                        binding.root.context,
                                        R.string.unspecified_error, R.string.unspecified_error_message,
                                        R.string.ok
                                    )
                                }
                            }
                        }
                    }
                }
                // Enable changed no local mode before posting, so only the progress needs closing
                // here.
                4 -> {
                    dialogHelper.dismissProgress()
                    when (result.failure) {
                        is Failure.NoConnection -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showNetworkErrorWithRetry(
                                        binding.root.context,
                                        DialogInterface.OnClickListener { _, _ -> enableRecovery() })
                                }
                            }
                        }
                        is Failure.Unauthorized -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showAccountError(requireActivity())
                                }
                            }
                        }
                        is Failure.ServerError,
                        is Failure.ThrowableFailure -> {
                            //show a generic error
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showSimpleAlert(
                                        binding.root.context,
                                        R.string.unspecified_error, R.string.unspecified_error_message,
                                        R.string.ok
                                    )
                                }
                            }
                        }
                        else -> {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogHelper.showSimpleAlert(
                                        binding.root.context,
                                        R.string.unspecified_error, R.string.unspecified_error_message,
                                        R.string.ok
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val app = activity?.application as GoldstarDealerApplication
        // The detail is reloaded only when the application reports a required reload. isReloadRequired
        // is reset afterwards.
        if (app.isReloadRequired) {
            vehicle?.id?.let { detailViewModel.loadPlatformVehicleDetail(it) }
        }

        (activity?.application as GoldstarDealerApplication).isReloadRequired = false

    }

    /**
     * Copies only lastLocation and locationLastReported from the response; tracking mode and other
     * fields stay as they were. The animation stops and the panel is rebuilt even for a null
     * response, which also leaves awaitingFirstLoad unchanged.
     */
    private fun handlePlatformVehicleDetailSuccess(response: AssetModel?) {
        if(!awaitingFirstLoad && response != null)
            (activity as VehicleTabActivity).setVehicleChanged(true)
        stopRefreshAnimation()
        response?.let { newVehicle ->
            awaitingFirstLoad = false
            trackEvent("GET_ASSET_SUCCESS", "")
            // After a locate success this is where the new position enters the held vehicle and
            // reaches the map and panel.
            vehicle?.lastLocation = newVehicle.lastLocation
            vehicle?.locationLastReported = newVehicle.locationLastReported

            vehicle?.lastLocation?.let {
                showLocationOnMap(it)
            }
        }
        updateBottomInfo(false)
    }

    /**
     * Only the first entry of data is checked. For example a response mode of DAILY_TRACK against
     * a stored RECOVERY_TRACK updates the mode, flags the vehicle as changed and refreshes the
     * header; an equal or empty mode, or a non-wire-free entry, changes nothing.
     */
    private fun handleRefreshWireFreeStatusSuccess(response: VehicleResponse?) {
        activity?.let {
            if (!it.isFinishing) {
                dialogHelper.dismissProgress()
            }
        }
        response?.data?.firstOrNull()?.let { responseVehicle ->
            if (responseVehicle.isWireFreeDevice &&
                !responseVehicle.trackingMode.isNullOrEmpty() &&
                responseVehicle.trackingMode != vehicle?.trackingMode) {
                vehicle?.updateCurrentTrackingMode(responseVehicle.trackingMode!!)
                (activity as VehicleTabActivity).setVehicleChanged(true)
                refreshStatusText()

            }
        }

    }

    /**
     * The failure is not shown to the user; only the progress from bindObservers is closed.
     */
    private fun handleRefreshWireFreeStatusFailure(failure: Failure?) {
        activity?.let {
            if (!it.isFinishing) {
                dialogHelper.dismissProgress()
            }
        }
    }

    /**
     * Uses the same dialog split as the locate failure branch, but its no-connection retry reloads
     * the detail. The else branch shows the command retry dialog, whose positive button runs
     * locateVehicle. The refresh state is reset and the failure logged in every case.
     */
    private fun handlePlatformVehicleDetailFailure(failure: Failure?) {

        when (failure) {
            is Failure.NoConnection -> {
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        dialogHelper.showNetworkErrorWithRetry(binding.root.context,
                            DialogInterface.OnClickListener { _, _ ->
                                vehicle?.id?.let {
                                    detailViewModel.loadPlatformVehicleDetail(it)
                                }
                            })
                    }
                }
            }
            is Failure.Unauthorized -> {
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        dialogHelper.showAccountError(requireActivity())
                    }
                }
            }
            is Failure.ServerError,
            is Failure.ThrowableFailure -> {
                //show a generic error
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        dialogHelper.showSimpleAlert(binding.root.context,
                            R.string.unspecified_error,
                            R.string.unspecified_error_message,
                            R.string.ok)
                    }
                }
            }
            else -> {
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        showCommandError()
                    }
                }
            }
        }
        resetRefreshState()

        // Stays the fixed message when the failure is null or no activity is attached.
        var errMsg = "Get Asset Fail"
        if (failure != null && activity != null) {
            errMsg = GsonInstrumentation.toJson(Gson(), ErrorMapper.toErrorBody(failure, requireActivity()))
        }

        trackEvent("GET_ASSET_FAIL", errMsg)
    }

    /**
     * An empty body logs a plain event through trackEventWithData; a non-empty one is added as
     * errorBody and logged through trackError, so callers pass an empty string for success events.
     */
    private fun trackEvent(eventName: String, body: String) {
        val param = HashMap<String, Any>()
        param["assetId"] = vehicle?.id ?: ""
        param["assetName"] = vehicle?.assetName ?: ""
        param["serialNumber"] = vehicle?.serialNumber ?: ""

        if (body.isNotEmpty()) {
            param["errorBody"] = body
            Analytics.getInstance().trackError(eventName, param)
        } else {
            Analytics.getInstance().trackEventWithData(eventName, param)
        }
    }

    /**
     * Only 1, 4 and 5 return true; null and every other value return false. onGetCommandSuccess
     * and onApiFailure call it, while onPostCommandApiSuccess relies on its own when branches
     * instead.
     */
    private fun isHandledCommandType(commandRequestType: Int?): Boolean {
        return commandRequestType == 1 ||
                commandRequestType == 5 ||
                commandRequestType == 4
    }
}
