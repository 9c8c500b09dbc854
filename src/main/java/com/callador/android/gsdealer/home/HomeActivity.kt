/*
 * Runs the home screen, which shows the user's asset groups sorted by name and links to vehicle
 * search, barcode scanning, account settings and device ordering. onCreate injects dependencies,
 * binds the layout, subscribes handlers to the GroupsViewModel LiveData streams, and then starts
 * the group, account id and optional preference loads. Group results go either to
 * handleAssetGroupsSuccess, which sorts and shows them, or to handleAssetGroupsFailure, which
 * tracks the error, shows the empty state and offers a dialog. The shared assetGroups list backs
 * every adapter. The application-wide isReloadRequired flag is cleared in onCreate and read once
 * in each onResume. Scanning goes from a permission check to ScannerActivity for a result, and
 * that result opens VehicleListActivity.
 */
package com.callador.android.gsdealer.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.account.AccountActivity
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.PreferenceDataModel
import com.callador.android.gsdealer.core.model.UserDetails
import com.callador.android.gsdealer.observe.failure
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.util.SpacingItemDecoration
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.ScannerActivity
import com.callador.android.gsdealer.databinding.HomeBaseBinding
import com.callador.android.gsdealer.deviceOrder.view.DeviceOrderActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Serves as the row click listener for AssetGroupAdapter and as the click handler for views bound
 * through binding.clickListener.
 */
@Instrumented
class HomeActivity : LaunchActivity(), AssetGroupAdapter.OnAssetGroupClickListener, View.OnClickListener {

    /**
     * Set in onCreate. Every view access below depends on onCreate having run first.
     */
    private lateinit var binding: HomeBaseBinding
    /**
     * Filled by AndroidInjection.inject in onCreate, which must happen before
     * ViewModelProviders.of reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GroupsViewModel
    /**
     * Null only before the first setupRecyclerView call. It guards the spacing decoration so the 3
     * dp spacing is added once and does not pile up on later loads.
     */
    private var assetGroupAdapter: AssetGroupAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager
    private val dialogHelper = AppDialogs()

    /**
     * One list instance is shared with each adapter created here. showAssetGroups refills it in
     * place instead of replacing it.
     */
    private val assetGroups: ArrayList<AssetGroupRef> by lazy { ArrayList<AssetGroupRef>() }


    /**
     * Below M, camera permission is granted at install, so the check passes there. On M and above,
     * the answer arrives in onRequestPermissionsResult under cameraPermissionRequestCode.
     */
    private fun requestCameraPermission() {
        val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            //Show the barcode scanner to the user
            launchScanner()

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //Request permission from the user to access the camera
                requestPermissions(arrayOf(Manifest.permission.CAMERA), AppConstants.cameraPermissionRequestCode)
            }
        }
    }


    /**
     * The result returns through preferenceLiveData to handleUserPreferences.
     */
    private fun loadUserPreferences() {

        // fetch user preference data

        viewModel.loadPreferences()
    }

    private fun showAppBanner() {
        binding.appBanner.visibility = View.VISIBLE
        binding.bannerMessage.text = AppConfig.appBannerMessage
    }

    /**
     * The swipe refresh passes false because its own spinner already shows progress. The result
     * returns through groupsLiveData or failures.
     */
    private fun fetchAssetGroups(showLoading: Boolean = true) {
        if (showLoading)
            showLoadingDialog()
        viewModel.loadGroups()
    }

    /**
     * Stores the account id only while none is saved yet, so the first value wins. A null details
     * saves an empty string, which lets a later call try again.
     */
    private fun handleAccountRoles(details: UserDetails?) {
        //save account id
        if (preferences.getString(AppConstants.accountIdKey).isEmpty())
            preferences.putString(AppConstants.accountIdKey, details?.accountId ?: "")

        //refresh menu items
        invalidateOptionsMenu()

        //track user roles
        val map = hashMapOf<String, Any>()
        // joinToString uses ", " as the separator, so roles ["admin", "sales"] become "admin,
        // sales". Null roles become "".
        map["roles"] = details?.roles?.joinToString() ?: ""
        map["accountId"] = details?.accountId ?: ""

        Analytics.getInstance().trackEventWithData("GET_USER_DETAIL_SUCCESS", map)

    }

    /**
     * Only a value that converts to true shows the banner. A null model or value leaves the banner
     * unchanged.
     */
    private fun handleUserPreferences(model: PreferenceDataModel?) {
        if (model?.value?.toBoolean() == true)
            showAppBanner()

    }

    /**
     * Stops both the swipe spinner and the progress dialog, so either fetch path ends in the same
     * state.
     */
    private fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
        // Dismissing a dialog on a finishing activity is skipped.
        if (!isFinishing)
            dialogHelper.dismissProgress()
    }

    private fun setupRecyclerView() {

        if (assetGroupAdapter == null)
            binding.assetList.addItemDecoration(SpacingItemDecoration(CommonUtils.dpToPx(this, 3), SpacingItemDecoration.getVerticalListMode()))

        // The new adapter reads the shared assetGroups list, so it shows whatever showAssetGroups
        // last put there.
        assetGroupAdapter = AssetGroupAdapter(assetGroups, this)

        linearLayoutManager = LinearLayoutManager(this)
        with(binding.assetList) {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = assetGroupAdapter
        }
    }

    private fun logAssetGroupsFailure(failure: Failure?) {
        // A null failure skips serialization and falls back to the fixed message. Otherwise the
        // mapped error body is turned into JSON through the instrumented Gson wrapper.
        val errBody = failure?.let { GsonInstrumentation.toJson(Gson(), ErrorMapper.toErrorBody(it, this)) }
                ?: "Get asset group fail"

        val map = hashMapOf<String, Any>()
        map["errorBody"] = errBody
        Analytics.getInstance().trackError("GET_ASSET_GROUPS_FAIL", map)

    }

    private fun trackAssetGroupTap(ref: AssetGroupRef) {
        val map = hashMapOf<String, Any>()
        // A null id or name is sent as an empty string because the map holds non-null values.
        map["assetGroupId"] = ref.id ?: ""
        map["assetGroupName"] = ref.name ?: ""
        Analytics.getInstance().trackEventWithData("TAP_ASSET_GROUP_ROW", map)
    }

    //-Observers
    private fun handleAccountRolesFailure(failure: Failure?) {
        failure?.let {
            Analytics.getInstance().trackEventWithProperty("GET_USER_DETAIL_FAILURE", "errorBody", GsonInstrumentation.toJson(Gson(), ErrorMapper.toErrorBody(it, this)))
        }

        //fetch roles when re-try is clicked
        showFailureDialog(failure, DialogInterface.OnClickListener { _, _ ->
            viewModel.loadAccountId()
        })

    }

    private fun handleAssetGroupsFailure(failure: Failure?) {

        //track
        logAssetGroupsFailure(failure)
        // The progress is dismissed before the error dialog opens, so the two never stack.
        hideLoading()
        // Replaces any list shown earlier with the empty state, even after a previously successful
        // load.
        showNoGroups()

        showFailureDialog(failure, DialogInterface.OnClickListener { _, _ ->
            //fetch groups when re-try is clicked
            fetchAssetGroups(true)
        })

    }

    /**
     * A null or empty list goes to the empty state, while a non-empty list is shown sorted. For
     * example, names "Zeta" and "Alpha" are shown as Alpha, then Zeta.
     */
    private fun handleAssetGroupsSuccess(list: ArrayList<AssetGroupRef>?) {
        Analytics.getInstance().trackEvent("GET_ASSET_GROUPS_SUCCESS")
        if (list != null && list.isNotEmpty()) {
            // sortedWith returns a new list and leaves the LiveData value untouched. The copy is
            // wrapped in an ArrayList for showAssetGroups.
            val sortedList = list.sortedWith(AssetGroupNameComparator())
            showAssetGroups(ArrayList(sortedList))
        } else {
            hideLoading()
            showNoGroups()
        }
    }
    //-Observers //

    //UI
    private fun showAssetGroups(list: ArrayList<AssetGroupRef>) {
        hideLoading()
        binding.noGroupLayout.visibility = View.GONE
        // A size of 1 picks the singular label and 2 or more picks the plural, so 3 groups format
        // lbl_groups_count with 3.
        val groupLbl = getString(if (list.size > 1) R.string.lbl_groups_count else R.string.lbl_group_count)
        binding.groupCountText.text = String.format(groupLbl, list.size)
        binding.assetList.visibility = View.VISIBLE

        // The shared list is cleared and refilled in place so the adapter created below points at
        // the current contents.
        assetGroups.clear()
        assetGroups.addAll(list)

        if (assetGroupAdapter == null)
            binding.assetList.addItemDecoration(SpacingItemDecoration(CommonUtils.dpToPx(this, 3), SpacingItemDecoration.getVerticalListMode()))

        // A fresh adapter and layout manager are attached on every load, so the list redraws from
        // the new contents.
        assetGroupAdapter = AssetGroupAdapter(assetGroups, this)

        linearLayoutManager = LinearLayoutManager(this)
        with(binding.assetList) {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = assetGroupAdapter
        }

    }

    /**
     * Reuses the included row layout as a message row, hiding its count label and showing a count
     * of 0 with the singular label.
     */
    private fun showNoGroups() {
        binding.noGroupLayout.visibility = View.VISIBLE
        val groupLbl = getString(R.string.lbl_group_count)
        binding.groupCountText.text = String.format(groupLbl, 0)
        binding.noGroupInclude.countLabel.visibility = View.GONE
        binding.noGroupInclude.nameLabel.text = getString(R.string.lbl_no_grp_list)

        binding.assetList.visibility = View.GONE
    }

    /**
     * Only NoConnection offers retry, and the listener is ignored for every other failure. Each branch
     * skips the dialog while finishing, so nothing is shown on a closing window.
     */
    private fun showFailureDialog(failure: Failure?, listener: DialogInterface.OnClickListener) {
        when (failure) {
            is Failure.NoConnection -> {
                if (!isFinishing)
                    dialogHelper.showNetworkErrorWithRetry(this, listener)
            }

            is Failure.Unauthorized -> {
                if (!isFinishing)
                    dialogHelper.showAccountError(this)
            }

            is Failure.ServerError, is Failure.ThrowableFailure -> {
                if (!isFinishing)
                    dialogHelper.showSimpleAlert(this, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
            }

            else -> {
                if (!isFinishing)
                    dialogHelper.showSimpleAlert(this, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
            }
        }
    }

    private fun showLoadingDialog() {
        dialogHelper.showProgress(this, getString(R.string.loading))
    }
    //UI //

    //Scanner
    private fun launchScanner() {
        val intent = Intent(this, ScannerActivity::class.java)
        // Both the tap event and the launch are skipped while finishing, so the tracking matches
        // real launches only.
        if (!isFinishing) {
            Analytics.getInstance().trackEvent("TAP_BAR_CODE_SCAN_HOME")
            startActivityForResult(intent, AppConstants.cameraRequestCode)
        }
    }

    //Scanner //

    //Interface Listener
    override fun onAssetGroupClick(assetGroup: AssetGroupRef) {
        trackAssetGroupTap(assetGroup)
        val intent = Intent(this, VehicleListActivity::class.java)
        with(intent) {
            putExtra(AppConstants.vehicleListTypeKey, VehicleListActivity.VehicleListType.VEHICLE_BY_GROUP)
            putExtra(AppConstants.groupNameKey, assetGroup.name)
            putExtra(AppConstants.groupIdKey, assetGroup.id)
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppConstants.cameraRequestCode && resultCode == RESULT_OK) {
            val scannedResult: String? = data?.extras?.getString(AppConstants.scannerResultKey)
            // A cancelled scan, missing extras or an empty string opens nothing.
            if (!scannedResult.isNullOrEmpty()) {
                val intent = Intent(this, VehicleListActivity::class.java)
                with(intent) {
                    putExtra(AppConstants.vehicleListTypeKey, VehicleListActivity.VehicleListType.VEHICLE_SEARCH_SCANNER)
                    putExtra(AppConstants.scannerResultKey, scannedResult)
                }
                startActivity(intent)
            }
        } else if (requestCode == AppConstants.accountRequestCode && resultCode == RESULT_OK) {
            // Reached when AccountActivity returns RESULT_OK and resets the theme-changed flag.
            preferences.putBoolean(AppConstants.themeChangedKey, false)
            // On M and below the screen is recreated. isReloadRequired is cleared so the next
            // onResume does not reload groups.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                recreate()
                (application as GoldstarDealerApplication).isReloadRequired = false
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Receives clicks from the search bar and the scanner icon. Any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_search_bar -> {

                Analytics.getInstance().trackEvent("TAP_VEHICLE_SEARCH_HOME")

                val intent = Intent(this, VehicleListActivity::class.java)
                intent.putExtra(AppConstants.vehicleListTypeKey, VehicleListActivity.VehicleListType.VEHICLE_SEARCH)
                startActivity(intent)
            }
            R.id.iv_scanner -> {
                // Below M the camera permission is granted at install, so the scanner opens
                // directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    launchScanner()
                } else {
                    requestCameraPermission()
                }
            }
        }
    }
    //Interface Listener //

    //Activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        binding.clickListener = this

        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setTitle(getString(R.string.title_home))
        (application as GoldstarDealerApplication).isReloadRequired = false

        //-Init
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GroupsViewModel::class.java)
        //Live data
        observe(viewModel.groupsLiveData, this::handleAssetGroupsSuccess)
        observe(viewModel.userDetailsLiveData, this::handleAccountRoles)
        observe(viewModel.preferenceLiveData, this::handleUserPreferences)

        // Group failures and account failures arrive on separate streams, so each gets its own
        // handler with its own retry action.
        failure(viewModel.failures, this::handleAssetGroupsFailure)
        failure(viewModel.errorLiveData, this::handleAccountRolesFailure)

        linearLayoutManager = LinearLayoutManager(this)
        with(binding.assetList) {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
        }

        // A manual refresh reloads without the progress dialog because the swipe spinner already
        // shows progress.
        binding.swipeRefresh.setOnRefreshListener {
            Analytics.getInstance().trackEvent("MANUAL_REFRESH_HOME")
            fetchAssetGroups(false)
        }
        // The adapter must exist before the first result arrives so showAssetGroups finds it
        // non-null and skips the decoration.
        setupRecyclerView()
        fetchAssetGroups()
        viewModel.loadAccountId()

        // The app banner shows at once. Otherwise, when the user-specific banner is on, stored
        // preferences decide it through handleUserPreferences.
        if (AppConfig.isAppBannerEnabled) {
            showAppBanner()
        } else if (AppConfig.isUserAppBannerEnabled) {
            loadUserPreferences()
        }

    }

    /**
     * Runs again after handleAccountRoles calls invalidateOptionsMenu, so the ordering menu
     * follows the latest value of hasDeviceOrderingRole.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (viewModel.hasDeviceOrderingRole)
            menuInflater.inflate(R.menu.home, menu)
        else
            menuInflater.inflate(R.menu.home_no_order, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any group load still running once the screen is destroyed.
        viewModel.cancelGroupRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_account -> {
                val intent = Intent(this, AccountActivity::class.java)
                // Opened for a result so onActivityResult can handle the accountRequestCode
                // return.
                startActivityForResult(intent, AppConstants.accountRequestCode)
            }
            R.id.menu_order -> {
                startActivity(Intent(this, DeviceOrderActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AppConstants.cameraPermissionRequestCode) {
            // An empty grantResults, as happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                launchScanner()
            } else {
                // permission denied
                showSnackbar(binding.root, getString(R.string.kindly_provide_camera_permission))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads at most once per flag setting, because the flag is cleared just below whether or
        // not a reload happened.
        if ((application as GoldstarDealerApplication).isReloadRequired) {
            // reload the groups
            fetchAssetGroups()
        }

        (application as GoldstarDealerApplication).isReloadRequired = false

    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so returning from another activity counts as
        // a new page view.
        Analytics.getInstance().trackPage("SCREEN_HOME")
    }

    //Activity lifecycle //
}
