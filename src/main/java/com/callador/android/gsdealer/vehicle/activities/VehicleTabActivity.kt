/*
 * Shows one vehicle taken from the launching intent in a tabbed pager, keeps the toolbar's battery
 * status up to date, and lets the user enable or disable the vehicle's starter with a remote
 * command. onCreate wires two view models. VehicleDetailViewModel loads a platform refresh of the
 * asset and the battery thresholds, and its results update the vehicle fields, the detail tab and
 * the toolbar. RemoteCommandViewModel posts starter commands and reports their status or failure.
 * The starterEnableRequested flag, set whenever a command is sent, decides the dialog text,
 * analytics event and retry direction for every later result. Edits made on another screen return
 * through onActivityResult and, together with vehicleChanged, are handed back to the caller on
 * back.
 */
package com.callador.android.gsdealer.vehicle.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.failure.CommandRequestFailure
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.core.model.AssetModel
import com.callador.android.gsdealer.core.model.BatteryThreshold
import com.callador.android.gsdealer.core.model.CommandRequest
import com.callador.android.gsdealer.core.model.CommandRequestWrapper
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.VehicleScreenBindingBase
import com.callador.android.gsdealer.adapters.VehicleTabAdapter
import com.callador.android.gsdealer.vehicle.fragments.VehicleDetailFragment
import com.callador.android.gsdealer.remotecommand.RemoteCommandViewModel
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale
import dagger.android.AndroidInjection
import javax.inject.Inject

@Instrumented
class VehicleTabActivity : LaunchActivity(), View.OnClickListener {

    /**
     * Assigned by setContentView in onCreate, and every view access goes through it, so nothing
     * that touches views may run before that call.
     */
    lateinit var mBinding: VehicleScreenBindingBase

    /**
     * Comes from the intent extra in onCreate, where the non-null cast throws if the extra is
     * absent. It is replaced by an edit result and its fields are overwritten by a platform
     * refresh; every other use goes through safe calls.
     */
    var vehicle: Vehicle? = null

    /**
     * Filled by AndroidInjection in onCreate before either view model is requested from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VehicleDetailViewModel
    /**
     * Created lazily by initCommandRequestViewModel; onStop checks isInitialized before using it.
     */
    lateinit var commandRequestViewModel: RemoteCommandViewModel

    /**
     * Built in setupViewPager; position 1 is cast to VehicleDetailFragment whenever the vehicle
     * changes.
     */
    lateinit var viewPagerAdapter: VehicleTabAdapter
    /**
     * Set to true by an edit result or by setVehicleChanged; onBackPressed then returns the
     * vehicle with RESULT_OK.
     */
    private var vehicleChanged = false
    val dialogManager: AppDialogs = AppDialogs()
    /**
     * Direction of the last starter command sent. Success, error and retry paths all read it, and
     * the success dialog and a cancelled retry reset it to false.
     */
    private var starterEnableRequested = false

    /**
     * Drops wrappers whose type is not 2 or 3 so results for other commands open no starter
     * dialog; a null result has a null type and is dropped too. Only the exact status "Success"
     * counts as success, and any other status, including null, goes to the failure dialog with the
     * request's toString as the error body.
     */
    private fun onGetCommandSuccess(result: CommandRequestWrapper?) {
        if (!isStarterCommandType(result?.commandRequestType)) {
            return
        }

        val status = result?.commandRequest?.status
        if (status == "Success") {
            showCommandSuccess()
        } else {
            handleCommandFailure(result?.commandRequest?.toString())
        }
    }

    private fun sendStarterCommand(enable: Boolean) {
        // Stays visible until the success or failure path sets it back to INVISIBLE.
        mBinding.progressBar.visibility = View.VISIBLE
        // Stored before posting so the result handlers and retry dialogs know which direction was
        // asked for.
        starterEnableRequested = enable

        val command = if (enable) "starterEnable" else "starterDisable"
        // 2 means enable and 3 means disable. These must match isStarterCommandType, or the
        // results for this request are dropped.
        val commandRequestType = if (enable) 2 else 3
        val request = CommandRequest()
        request.command = command
        // The asset id is null when no vehicle is loaded; the request is still posted.
        request.assetId = vehicle?.id
        val requestWrapper = CommandRequestWrapper()
        requestWrapper.commandRequest = request
        requestWrapper.commandRequestType = commandRequestType
        commandRequestViewModel.postCommand(requestWrapper)
    }

    private fun setClickListeners() {
        mBinding.enableStarterButton.setOnClickListener(this)
        mBinding.disableStarterButton.setOnClickListener(this)
    }

    /**
     * Three cases. A wire-free device shows its own battery icon and percent. A wired vehicle with
     * a voltage shows a progress dialog, requests the thresholds and returns early, so a threshold
     * handler later draws the voltage and shows the starter layout. A wired vehicle without a
     * voltage hides the status. A null vehicle matches neither branch.
     */
    private fun refreshBatteryVoltage() {
        if (vehicle?.isWireFreeDevice == true) {
            vehicle?.let {
                mBinding.toolbarInclude.statusText.background = getDrawable(it.wirelessBatteryIcon)
                mBinding.toolbarInclude.statusText.text = it.wirelessBatteryPercent
            }
        } else if (vehicle?.isWireFreeDevice == false) {
            if (vehicle?.batteryVoltage != null && vehicle?.batteryVoltage?.toDouble() != null) {
                dialogManager.showProgress(this, getString(R.string.loading))
                //call battery threshold
                viewModel.loadBatteryThreshold()
                return
            } else {
                mBinding.toolbarInclude.statusText.visibility = View.GONE
            }
        }
        // Reached only when no threshold request went out, so the starter layout is shown here
        // only for a wired vehicle without a voltage.
        setSwitchVisible(vehicle != null && vehicle?.isWireFreeDevice == false)
    }

    private fun setSwitchVisible(visible: Boolean) {
        mBinding.starterLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbarInclude.toolbar)
        mBinding.toolbarInclude.titleText.text = vehicle?.assetName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mBinding.toolbarInclude.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The binding receives the nullable isWireFreeDevice as it is, so null is possible when
        // the vehicle or the flag is missing.
        mBinding.expanded = vehicle?.isWireFreeDevice
    }

    private fun setupViewPager() {
        viewPagerAdapter = VehicleTabAdapter(supportFragmentManager, mBinding.root.context)
        mBinding.vehiclePager.adapter = viewPagerAdapter
        // With a limit of 3 pages kept on each side, every tab stays attached while the user
        // switches between them.
        mBinding.vehiclePager.offscreenPageLimit = 3
        mBinding.tabLayout.setupWithViewPager(mBinding.vehiclePager)
        // Each selection logs analytics and asks the adapter to refresh that page. For wire-free
        // vehicles switchLayout is visible only on the first tab; for wired vehicles, or for
        // positions past 2, its visibility is left as it is.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    trackTabSelected(tab.position)
                    viewPagerAdapter.refreshPage(tab.position)
                    if (vehicle?.isWireFreeDevice == true) {
                        when (tab.position) {
                            0 -> mBinding.switchLayout.visibility = View.VISIBLE
                            1, 2 -> mBinding.switchLayout.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * The fallback text only feeds analytics; the dialog itself always shows the fixed error
     * strings. "Try again" resends in the stored direction, and any other button clears the flag.
     */
    private fun showCommandError(errorBody: String?) {
        val errorMsg: String
        val eventName: String

        if (starterEnableRequested) {
            errorMsg = errorBody ?: "Starter Enable Fail"
            eventName = "STARTER_ENABLE_FAIL"
        } else {
            errorMsg = errorBody ?: "Starter Disable Fail"
            eventName = "STARTER_DISABLE_FAIL"
        }
        dialogManager.showDualActionAlert(
            this,
            R.string.lbl_error, R.string.lbl_command_fail_msg,
            R.string.try_again, R.string.cancel,
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    sendStarterCommand(starterEnableRequested)
                } else {
                    starterEnableRequested = false
                }
            }
        )
        trackErrorEvent(eventName, errorMsg)
    }

    /**
     * The OK button also dismisses the shared progress dialog.
     */
    private fun showCommandSuccess() {
        mBinding.progressBar.visibility = View.INVISIBLE
        val titleRes: Int
        val eventName: String

        if (starterEnableRequested) {
            eventName = "STARTER_ENABLE_SUCCESS"
            titleRes = R.string.lbl_starter_enabled
        } else {
            eventName = "STARTER_DISABLE_SUCCESS"
            titleRes = R.string.lbl_starter_disabled
        }
        trackSuccessEvent(eventName)
        dialogManager.showAlertWithListener(
            mBinding.root.context,
            titleRes,
            R.string.lbl_command_req_success,
            R.string.ok,
            DialogInterface.OnClickListener { _, _ -> dialogManager.dismissProgress() }
        )
        // Reset after the dialog is shown, so a result that arrives later without a new send is
        // labelled as a disable.
        starterEnableRequested = false
    }

    private fun onPostCommandApiSuccess(result: CommandRequestWrapper?) {
    }

    /**
     * Only a RESULT_OK reply to the edit request is handled. The returned vehicle replaces the
     * current one and marks it changed, and the detail tab and title are updated only when that
     * vehicle is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.vehicleEditRequestCode) {
                val vehicle = data?.getParcelableExtra<Vehicle>(AppConstants.vehicleExtraKey)
                this.vehicle = vehicle
                vehicleChanged = true
                vehicle?.let {
                    (viewPagerAdapter.getItem(1) as VehicleDetailFragment).apply {
                        setVehicle(it)
                    }
                    mBinding.toolbarInclude.titleText.text = this.vehicle?.assetName
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A result is set only after a change; otherwise the activity keeps its default
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (vehicleChanged) {
            val data = Intent()
            data.putExtra(AppConstants.vehicleKey, vehicle)
            setResult(Activity.RESULT_OK, data)

        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so items other than home are consumed without any action.
        return true
    }

    /**
     * Both buttons only open the confirmation dialog; the command is sent only after the user
     * confirms.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.btn_disable_starter -> confirmStarterCommand(false)
                R.id.btn_enable_starter -> confirmStarterCommand(true)
            }
        }

    }

    /**
     * Called by VehicleLocationFragment after a successful locate: brings the location tab, which shows
     * the new position, to the front. The rating condition is offered once the user is back on the list.
     */
    fun navigateToTab(conditionId: String) {
        // Setting the pager page also selects the linked tab, so the tab listener's analytics and
        // page refresh run when the page actually changes.
        mBinding.vehiclePager.currentItem = 0
    }

    /**
     * Lets fragments mark the vehicle as changed so that back returns it to the caller.
     */
    fun setVehicleChanged(changed: Boolean) {
        vehicleChanged = changed
    }

    /**
     * Does nothing when no vehicle is loaded. It uses the same position-1 cast as
     * onActivityResult.
     */
    fun refreshDetailFragment() {
        vehicle?.let { v ->
            (viewPagerAdapter.getItem(1) as VehicleDetailFragment).apply {
                setVehicle(v)
            }
            mBinding.toolbarInclude.titleText.text = v.assetName
        }
    }

    /**
     * Creates the activity-scoped view model and registers its three observers only once, so
     * repeated calls do not add more observers. Each call still binds the current vehicle and
     * refreshes the retry configuration before returning the shared instance.
     */
    fun initCommandRequestViewModel(): RemoteCommandViewModel {
        if (!::commandRequestViewModel.isInitialized) {
            commandRequestViewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(RemoteCommandViewModel::class.java).apply {
                    observe(postCommandResult, ::onPostCommandApiSuccess)
                    observe(getCommandResult, ::onGetCommandSuccess)
                    observe(failureLiveData, ::onApiFailure)
                }
        }
        commandRequestViewModel.setVehicle(this.vehicle)
        commandRequestViewModel.updateRetryConfig()
        return commandRequestViewModel
    }

    /**
     * Opens the retry dialog and hides the inline progress bar.
     */
    private fun handleCommandFailure(errorBody: String?) {
        showCommandError(errorBody)
        mBinding.progressBar.visibility = View.INVISIBLE
    }

    private fun handleRefreshDataFailure(failure: Failure?) {
    }

    /**
     * Falls back to a default BatteryThreshold for the icon. The starter layout is shown whatever
     * the outcome. The voltage is formatted to one decimal with English symbols, so 12.46 becomes
     * "12.5v" in every locale.
     */
    @SuppressLint("SetTextI18n")
    private fun handleBatteryThresholdFailure(failure: Failure?) {
        // Dismissing is skipped while finishing, because the window is being torn down.
        if (!isFinishing) {
            dialogManager.dismissProgress()
        }
        setSwitchVisible(true)
        if (vehicle != null && vehicle?.batteryVoltage != null && vehicle?.batteryVoltage?.toDouble() != null) {
            val voltage = vehicle!!.batteryVoltage!!.toDouble()
            mBinding.toolbarInclude.statusText.background =
                getDrawable(getBatteryIconResource(voltage, BatteryThreshold()))
            val df = DecimalFormat(
                "0.0",
                DecimalFormatSymbols(Locale("en"))
            )
            mBinding.toolbarInclude.statusText.text = "${df.format(voltage)}v"
        } else {
            mBinding.toolbarInclude.statusText.visibility = View.GONE
        }
    }

    /**
     * Same flow as the failure handler, but with the loaded thresholds. When the threshold is
     * null, the icon stays unchanged while the text is still updated.
     */
    @SuppressLint("SetTextI18n")
    private fun handleBatteryThresholdSuccess(vehicleThreshold: BatteryThreshold?) {
        if (!isFinishing) {
            dialogManager.dismissProgress()
        }
        setSwitchVisible(true)
        if (vehicle != null && vehicle?.batteryVoltage != null && vehicle?.batteryVoltage?.toDouble() != null) {
            val voltage = vehicle!!.batteryVoltage!!.toDouble()
            vehicleThreshold?.apply {
                mBinding.toolbarInclude.statusText.background =
                    getDrawable(getBatteryIconResource(voltage, this))
            }
            val df = DecimalFormat(
                "0.0",
                DecimalFormatSymbols(Locale("en"))
            )
            mBinding.toolbarInclude.statusText.text = "${df.format(voltage)}v"
        } else {
            mBinding.toolbarInclude.statusText.visibility = View.GONE
        }
    }

    /**
     * Healthy or above gives green, warning up to healthy gives orange, and below warning gives
     * red. With thresholds of 12.4 and 11.8, a voltage of 12.0 gives orange. A NaN voltage fails
     * every comparison and lands in the red else branch.
     */
    private fun getBatteryIconResource(voltage: Double, vehicleThreshold: BatteryThreshold): Int {

        return when {
            voltage >= vehicleThreshold.healthyThreshold -> R.drawable.ic_green_battery
            voltage < vehicleThreshold.healthyThreshold && voltage >= vehicleThreshold.warningThreshold -> R.drawable.ic_orange_battery
            voltage < vehicleThreshold.warningThreshold -> R.drawable.ic_red_battery
            else -> R.drawable.ic_red_battery
        }
    }

    /**
     * A null asset is ignored. Otherwise six fields are copied onto the vehicle, then the detail
     * tab and title are redrawn, and the battery refresh may start another threshold request.
     */
    private fun handleRefreshDataSuccess(asset: AssetModel?) {
        if (asset != null) {
            vehicle?.assetName = asset.name
            vehicle?.lastLocation = asset.lastLocation
            vehicle?.locationLastReported = asset.locationLastReported
            vehicle?.batteryVoltage = asset.batteryVoltage
            vehicle?.status = asset.status
            vehicle?.statusStartDate = asset.statusStartDate
            refreshDetailFragment()
            refreshBatteryVoltage()
        }
    }

    /**
     * While a command is still running, only a wait notice is shown and nothing is sent.
     * commandRequestViewModel must already exist, which onCreate ensures. The tap event is logged
     * when the dialog opens, and confirm or cancel is logged separately when the user answers.
     */
    private fun confirmStarterCommand(enable: Boolean) {
        if (commandRequestViewModel.isCommandInProgress) {
            dialogManager.showAlertWithListener(
                mBinding.root.context,
                R.string.lbl_please_wait,
                R.string.lbl_command_request_inprogress,
                R.string.ok,
                DialogInterface.OnClickListener { _: DialogInterface, _: Int -> dialogManager.dismissProgress() }
            )
            return
        }
        val message: String
        val eventName: String
        @StringRes val titleRes: Int
        @StringRes val positiveRes: Int

        if (enable) {
            // The asset name fills the message format; a missing name is formatted as the text
            // null.
            message = String.format(getString(R.string.lbl_enable_starter_msg), vehicle?.assetName)
            eventName = "TAP_STARTER_ENABLE"
            titleRes = R.string.lbl_enable_starter_title
            positiveRes = R.string.lbl_enable
        } else {
            message = String.format(getString(R.string.lbl_disable_starter_msg), vehicle?.assetName)
            eventName = "TAP_STARTER_DISABLE"
            titleRes = R.string.lbl_disable_starter_title
            positiveRes = R.string.lbl_disable
        }
        dialogManager.showMessageAlert(
            this,
            titleRes,
            message,
            positiveRes,
            R.string.cancel,
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    sendStarterCommand(enable)
                    val confirmEventName = if (enable) "TAP_STARTER_ENABLE_CONFIRM" else "TAP_STARTER_DISABLE_CONFIRM"
                    trackEvent(confirmEventName)
                } else {
                    val cancelEventName = if (enable) "TAP_STARTER_ENABLE_CANCEL" else "TAP_STARTER_DISABLE_CANCEL"
                    trackEvent(cancelEventName)
                }
            }
        )
        trackEvent(eventName)
    }

    /**
     * The order matters. The factory must be injected before any view model is requested, the
     * binding and vehicle must exist before the screen is set up, and viewModel must exist before
     * initializeScreen calls loadPlatformRefresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle)
        vehicle = intent.getParcelableExtra<Parcelable>(AppConstants.vehicleKey) as Vehicle
        (application as GoldstarDealerApplication).isReloadRequired = false
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(VehicleDetailViewModel::class.java).apply {
                observe(batteryThreshold, ::handleBatteryThresholdSuccess)
                observe(platformRefreshAsset, ::handleRefreshDataSuccess)
                observe(platformRefreshFailure, ::handleRefreshDataFailure)
                observe(batteryThresholdFailure, ::handleBatteryThresholdFailure)
            }
        initCommandRequestViewModel()
        initializeScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.reset()
    }

    /**
     * A platform refresh runs only when the vehicle has an assetGlobalId; without one, the battery
     * status is not loaded on start.
     */
    private fun initializeScreen() {
        setupToolbar()
        setupViewPager()
        vehicle?.assetGlobalId?.let {
            viewModel.loadPlatformRefresh(it)
        }
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        val application = application as GoldstarDealerApplication
        // The starter layout is hidden here and comes back only when a later battery refresh calls
        // setSwitchVisible.
        if (application.isReloadRequired) {
            setSwitchVisible(false)
        }
        application.isReloadRequired = false
    }

    override fun onStop() {
        if (::commandRequestViewModel.isInitialized) {
            // Uses up the retries of a command still polling whenever the screen leaves the
            // foreground, so its next non-final status is published instead of polled again.
            commandRequestViewModel.useUpRetries()
        }
        if (!isFinishing) {
            dialogManager.dismissProgress()
        }
        super.onStop()
    }

    /**
     * Uses the same type filter as onGetCommandSuccess. Every matching failure is logged with a
     * JSON error body before any dialog opens. Failure types without their own branch open the
     * retry dialog, and the progress bar is hidden in every branch, even while finishing.
     */
    private fun onApiFailure(result: CommandRequestFailure?) {
        if (!isStarterCommandType(result?.requestType)) {
            return
        }

        val eventName = if (starterEnableRequested) "STARTER_ENABLE_FAIL" else "STARTER_DISABLE_FAIL"

        // A null result cannot get here past the type check, so the fallback string is only a
        // guard.
        val errorBody = result?.let { Gson().toJson(ErrorMapper.toErrorBody(it.failure, this)) } ?: "Starter Command Failed"

        trackErrorEvent(eventName, errorBody)

        when (result?.failure) {
            is Failure.NoConnection -> {
                // NoConnection is treated as a network error whose retry resends in the same direction.
                if (!isFinishing) {
                    dialogManager.showNetworkErrorWithRetry(
                        mBinding.root.context,
                        DialogInterface.OnClickListener { _, _ -> sendStarterCommand(starterEnableRequested) }
                    )
                }
            }

            is Failure.Unauthorized -> {
                if (!isFinishing) {
                    dialogManager.showAccountError(this)
                }
            }

            is Failure.ServerError, is Failure.ThrowableFailure -> {
                if (!isFinishing) {
                    dialogManager.showSimpleAlert(
                        mBinding.root.context,
                        R.string.unspecified_error,
                        R.string.unspecified_error_message,
                        R.string.ok
                    )
                }
            }

            else -> {
                if (!isFinishing) {
                    handleCommandFailure(null)
                }
            }
        }

        mBinding.progressBar.visibility = View.INVISIBLE
    }

    // Starter disable (3) and starter enable (2) requests
    private fun isStarterCommandType(commandType: Int?): Boolean =
        commandType == 3 ||
            commandType == 2

    /**
     * Missing vehicle values are stored as empty strings, so the map never holds null.
     */
    private fun trackEvent(eventName: String) {
        val data = HashMap<String, Any>().apply {
            put("assetId", vehicle?.id ?: "")
            put("assetName", vehicle?.assetName ?: "")
            put("serialNumber", vehicle?.serialNumber ?: "")
        }
        Analytics.getInstance().trackEventWithData(eventName, data)
    }

    /**
     * Same fields as trackEvent plus the error body, sent through the analytics error call
     * instead.
     */
    private fun trackErrorEvent(eventName: String, errorBody: String) {
        val data = HashMap<String, Any>().apply {
            put("assetId", vehicle?.id ?: "")
            put("serialNumber", vehicle?.serialNumber ?: "")
            put("assetName", vehicle?.assetName ?: "")
            put("errorBody", errorBody)
        }
        Analytics.getInstance().trackError(eventName, data)
    }

    private fun trackSuccessEvent(eventName: String) {
        val data = HashMap<String, Any>().apply {
            put("assetId", vehicle?.id ?: "")
            put("assetName", vehicle?.assetName ?: "")
            put("serialNumber", vehicle?.serialNumber ?: "")
        }
        Analytics.getInstance().trackEventWithData(eventName, data)
    }

    /**
     * Positions the names do not cover are logged as the location tab.
     */
    private fun trackTabSelected(position: Int) {
        val eventName = when (position) {
            0 -> "TAP_LOCATION_TAB"
            1 -> "TAP_SUMMARY_TAB"
            2 -> "TAP_HISTORY_TAB"
            else -> "TAP_LOCATION_TAB"
        }
        Analytics.getInstance().trackEvent(eventName)
    }
}
