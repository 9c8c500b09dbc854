/*
 * Shows a paged, searchable list of vehicles whose first query comes from the launching intent: a
 * group id, a scanned code or an empty search text. Each load sends the shared searchQuery to
 * VehicleListViewModel; results arrive through vehicleLiveData into onVehiclesLoaded and
 * showVehicles, and failures arrive through failureLiveData into onLoadFailure. pageOffset must be
 * changed only together with the view model's offset, because an offset of 0 rebuilds the list
 * while any other offset appends to it. The search view, the barcode scanner, swipe-to-refresh, a
 * RESULT_OK from the vehicle screen and the application's reload flag all start a new load, mostly
 * from the first page.
 */
package com.callador.android.gsdealer.vehicle.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.GoldstarDealerApplication
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.AssetSearchQuery
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.model.VehicleResponse
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.EndlessScrollListener
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.util.SpacingItemDecoration
import com.callador.android.gsdealer.util.UiUtils
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.ScannerActivity
import com.callador.android.gsdealer.databinding.AbstractVehicleListBinding
import com.callador.android.gsdealer.adapters.VehicleListAdapter
import com.callador.android.gsdealer.remotecommand.VehicleListViewModel
import dagger.android.AndroidInjection
import java.util.HashMap
import javax.inject.Inject

@Instrumented
class VehicleListActivity : LaunchActivity(), VehicleListAdapter.OnVehicleClickListener {

  private lateinit var binding: AbstractVehicleListBinding

  /**
   * Row offset of the latest requested page, moved in steps of AppConfig.pageSize; 0 makes
   * showVehicles replace the list instead of appending to it.
   */
  private var pageOffset: Int = 0
  /**
   * Total matching vehicles as reported by the latest response, or 0 when the response is null.
   */
  private var totalCount: Int = 0
  /**
   * True once the rows held equal totalCount after an appended page; it is passed to the adapter.
   */
  private var allLoaded: Boolean = false

  private lateinit var vehicleAdapter: VehicleListAdapter
  private lateinit var layoutManager: LinearLayoutManager

  private var searchMenuItem: MenuItem? = null
  private var scanMenuItem: MenuItem? = null
  private var searchView: SearchView? = null
  /**
   * Scanned text from the launching intent, written into the search view once the menu exists.
   */
  private var initialSearchText: String? = null
  private var listType: VehicleListType? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var viewModel: VehicleListViewModel

  /**
   * Backing list shared with the adapter; a null entry is the loading row, added only at the end
   * by loadNextPage and removed before the next page is appended.
   */
  private var vehicles: ArrayList<Vehicle?> = arrayListOf()

  private var assetGroup = AssetGroupRef("", "")
  /**
   * Mutated in place by the search, group and close handlers, and sent whole on every fetch.
   */
  private var searchQuery =
    AssetSearchQuery(assetSearchText = "", selectedAssetGroups = arrayListOf())

  /**
   * Read from the launching intent; it picks the first query, the title and whether the search
   * view opens expanded.
   */
  enum class VehicleListType {
    VEHICLE_BY_GROUP,
    VEHICLE_SEARCH,
    VEHICLE_SEARCH_SCANNER
  }

  private val dialogHelper: AppDialogs = AppDialogs()

  /**
   * The scan action is only usable while the search view is expanded.
   */
  private fun setScanItemState(visible: Boolean) {
    scanMenuItem?.isVisible = visible
    scanMenuItem?.isEnabled = visible
  }

  /**
   * The else-if only requests the permission on API 23 and up; on older versions a denied check
   * does nothing.
   */
  private fun checkCameraPermissionAndScan() {
    if (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      startScanner()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(arrayOf(Manifest.permission.CAMERA), AppConstants.cameraPermissionRequestCode)
    }
  }

  /**
   * Example with a page size of 20 and totalCount 45: after the first page holds 20 rows, a null
   * row makes the size 21 and the offset 20. The next response removes the null row and adds 20
   * rows for 40 in total. The next call reaches 41 rows and offset 40, and its 5 rows give 45, at
   * which point the size check stops further calls.
   */
  private fun loadNextPage() {
    if (vehicles.size < totalCount) {
      // Placeholder row shown while the next page is loading
      vehicles.add(null)
      vehicleAdapter.notifyItemInserted(vehicles.size - 1)

      // Advance one page and keep the view model's offset in step, since the request carries no
      // offset of its own.
      pageOffset += AppConfig.pageSize
      viewModel.setPageOffset(pageOffset)
      loadVehicles(false)
    }
  }

  /**
   * A null response or null data only hides the loading state and sets totalCount; the list is
   * left as it was.
   */
  private fun onVehiclesLoaded(vehicleData: VehicleResponse?) {
    hideLoading()
    totalCount = vehicleData?.total ?: 0
    vehicleData?.data?.let { data ->
      Analytics.getInstance().trackEventWithProperty(
        "GET_VEHICLES_SUCCESS",
        "searchText", searchQuery.assetSearchText
      )
      // An empty page hides the list card and the count and shows the no-vehicle card instead.
      if (data.isEmpty()) {
        binding.noVehicleCard.visibility = View.VISIBLE
        binding.vehicleListCard.visibility = View.GONE
        binding.countText.visibility = View.GONE
      } else {
        showVehicles(data)
        binding.noVehicleCard.visibility = View.GONE
        binding.vehicleListCard.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Each branch checks isFinishing before showing a dialog, so none is attached to a closing
   * activity.
   */
  private fun onLoadFailure(failure: Failure?) {
    logLoadFailure(failure)
    hideLoading()
    when (failure) {
      is Failure.NoConnection -> {
        // Retry repeats the same query with the progress dialog.
        if (!isFinishing) dialogHelper.showNetworkErrorWithRetry(this@VehicleListActivity,
            DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
              loadVehicles(true)
            }
        )
      }
      is Failure.Unauthorized -> {
        if (!isFinishing) dialogHelper.showAccountError(this@VehicleListActivity)
      }
      is Failure.ThrowableFailure, is Failure.ServerError -> {
        if (!isFinishing) dialogHelper.showSimpleAlert(
            this,
            R.string.unspecified_error,
            R.string.unspecified_error_message,
            R.string.ok
        )
      }
      else -> {
        if (!isFinishing) dialogHelper.showSimpleAlert(
            this@VehicleListActivity, R.string.unspecified_error,
            R.string.unspecified_error_message, R.string.ok
        )
      }
    }
  }

  /**
   * Uses the swipe spinner as the loading sign instead of the progress dialog.
   */
  private fun applySearchText(searchText: String) {
    searchQuery.assetSearchText = searchText
    binding.refreshLayout.isRefreshing = true
    loadVehicles(false)
  }

  private fun hideLoading() {
    if (!isFinishing) dialogHelper.dismissProgress()
    if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
  }

  private fun logLoadFailure(failure: Failure?) {
    // A failure is sent as its mapped error body in JSON form; a null failure is sent as a fixed
    // message.
    val errorMsg: String =
      failure?.let {
        Gson().toJson(ErrorMapper.toErrorBody(
            failure,
            this
        ))
      } ?: "Get vehicles fail"
    val params = HashMap<String, Any>()
    params["errorBody"] = errorMsg
    Analytics.getInstance().trackError("GET_VEHICLES_FAIL", params)
  }

  private fun logVehicleTap(vehicle: Vehicle) {
    val data: MutableMap<String, Any?> = hashMapOf()
    // Missing fields are sent as empty strings so each key is always present.
    data["assetId"] = vehicle.id ?: ""
    data["assetName"] = vehicle.assetName ?: ""
    data["serialNumber"] = vehicle.serialNumber ?: ""
    Analytics.getInstance().trackEventWithData("TAP_VEHICLE_SEARCH_ROW", data)
  }

  /**
   * Paging is not touched here: callers reset the offset first when they want the first page.
   */
  private fun loadVehicles(showProgress: Boolean) {
    if (showProgress) {
      showLoadingDialog()
    }
    viewModel.fetchVehicles(searchQuery)
  }

  private fun resetPaging() {
    // The activity's and the view model's offsets are always reset together.
    pageOffset = 0
    viewModel.setPageOffset(pageOffset)
  }

  private fun showVehicles(vehicleData: ArrayList<Vehicle>) {
    hideLoading()
    // Offset 0 means a new query, refresh or first load, so the rows are replaced and a fresh
    // adapter is attached.
    if (pageOffset == 0) {
      vehicles.clear()
      vehicles.addAll(vehicleData)
      // The adapter is rebuilt on every first page, but the spacing decoration is added only the
      // first time; adding it again would stack the spacing.
      if (!::vehicleAdapter.isInitialized) {
        val itemOffset = CommonUtils.dpToPx(this, 3)
        binding.vehicleList.addItemDecoration(
            SpacingItemDecoration(itemOffset, SpacingItemDecoration.getVerticalListMode())
        )
      }

      vehicleAdapter = VehicleListAdapter(vehicles, this)
      layoutManager = LinearLayoutManager(this)

      binding.vehicleList.setHasFixedSize(true)
      binding.vehicleList.layoutManager = layoutManager
      binding.vehicleList.adapter = vehicleAdapter
    } else {
      // Drop the loading placeholder row before appending the new page
      vehicles.removeAt(vehicles.size - 1)
      vehicleAdapter.notifyItemRemoved(vehicles.size)
      vehicles.addAll(vehicleData)
      // For example, 45 rows held against a total of 45 marks the list complete.
      allLoaded = totalCount == vehicles.size
      vehicleAdapter.updateVehicles(allLoaded, vehicles)
    }

    // The listeners of the previous page or list are dropped, so only one can load the next page.
    binding.vehicleList.clearOnScrollListeners()
    // Its isAllLoaded compares against vehicles.size, which counts the null loading row while a
    // page is pending.
    binding.vehicleList.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
      override fun isAllLoaded(): Boolean {
        return totalCount - vehicles.size == 0
      }

      override fun onLoadMore() {
        loadNextPage()
      }

      override fun onLoadMoreDelayed() {
        /* No-op */
      }
    })
    // Hides the soft keyboard whenever the scroll state changes, so scrolling does not leave it
    // covering the list.
    binding.vehicleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        (getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager?)
            ?.hideSoftInputFromWindow(binding.vehicleList.windowToken, 0)
      }
    })
    updateCountText()
  }

  /**
   * Passes the total, the constant 1 and the number of held rows to the string format, in that
   * order.
   */
  private fun updateCountText() {
    binding.countText.visibility = View.VISIBLE
    binding.countText.text =
      getString(R.string.vehicle_list_count, totalCount, 1, vehicles.size)
  }

  private fun showLoadingDialog() {
    // Stops a second dialog from stacking when loads overlap.
    if (!dialogHelper.isProgressShowing) {
      dialogHelper.showProgress(this, getString(R.string.loading))
    }
  }

  private fun showSearchRequiredMessage() {
    binding.countText.visibility = View.VISIBLE
    binding.countText.text = getString(R.string.search_required_count_msg)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must happen before viewModelFactory is read a few lines below.
    AndroidInjection.inject(this)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_list)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    listType = intent.getSerializableExtra(AppConstants.vehicleListTypeKey) as VehicleListType

    (application as GoldstarDealerApplication).isReloadRequired = false

    viewModel =
      ViewModelProviders.of(this, viewModelFactory).get(VehicleListViewModel::class.java)
    // The observers are set up before any load starts below, so the first response has a receiver.
    observe(viewModel.vehicleLiveData, this::onVehiclesLoaded)
    observe(viewModel.failureLiveData, this::onLoadFailure)

    when (listType) {
      VehicleListType.VEHICLE_SEARCH -> {
        loadVehicles(true)
        supportActionBar?.title = getString(R.string.lbl_vehicle_list)
      }
      VehicleListType.VEHICLE_SEARCH_SCANNER -> {
        initialSearchText = intent.getStringExtra(AppConstants.scannerResultKey)
        // The scanned text becomes the query for the first load and is shown in the search view
        // later, in onCreateOptionsMenu.
        searchQuery.assetSearchText = initialSearchText.toString()
        loadVehicles(true)
        supportActionBar?.title = getString(R.string.lbl_vehicle_list)
      }
      VehicleListType.VEHICLE_BY_GROUP -> {
        supportActionBar?.title = intent.getStringExtra(AppConstants.groupNameKey)
        // The filter holds this one group with only its id set; a missing id extra becomes an
        // empty string.
        assetGroup.id = intent.getStringExtra(AppConstants.groupIdKey) ?: ""
        assetGroup.name = null
        searchQuery.selectedAssetGroups = arrayListOf(assetGroup)
        loadVehicles(true)
      }
      null -> {}
    }

    binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
      override fun onRefresh() {
        Analytics.getInstance().trackEvent("MANUAL_REFRESH_VEHICLE_SEARCH")
        // A swipe restarts from the first page, with the swipe spinner standing in for the dialog.
        resetPaging()
        loadVehicles(false)
      }
    })
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.searchbar, menu)

    searchMenuItem = menu?.findItem(R.id.action_search)
    scanMenuItem = menu?.findItem(R.id.action_scan)

    scanMenuItem?.setOnMenuItemClickListener {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        startScanner()
      } else {
        checkCameraPermissionAndScan()
      }
      true
    }
    // The scan action starts hidden and is shown only by the expand listener.
    setScanItemState(false)

    searchView = searchMenuItem?.actionView as SearchView
    // The largest width lets the expanded search view fill the toolbar.
    searchView!!.maxWidth = Int.MAX_VALUE
    searchView?.queryHint = getString(R.string.lbl_search)

    searchView?.setOnCloseListener(object : SearchView.OnCloseListener {
      // Only a non-empty query is cleared and reloaded. Returning true replaces the SearchView's
      // default clear-and-collapse handling.
      override fun onClose(): Boolean {
        if (searchView?.query?.isNotEmpty() == true) {
          searchView?.setQuery("", false)
          searchQuery.assetSearchText = ""
          loadVehicles(true)
        }
        return true
      }
    })

    searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
      override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        searchView?.isFocusable = true
        searchView?.isIconified = false
        setScanItemState(true)
        return true
      }

      override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        setScanItemState(false)
        UiUtils.hideKeyboard(this@VehicleListActivity)
        // Clearing the text goes through onQueryTextChange like any other edit.
        if (searchView?.query?.isNotEmpty() == true) {
          searchView?.setQuery("", false)
        }
        return true
      }
    })

    searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextChange(newText: String): Boolean {
        // Every edit restarts paging, even one too short to search with.
        resetPaging()
        if (searchView != null && !searchView!!.isIconified) {
          val inputText = newText.trim()
          // One or two characters are too few to search with
          if (inputText.length in 1..2) {
            hideLoading()
            showSearchRequiredMessage()
          } else {
            hideLoading()
            if (newText.trim().isEmpty()) {
              applySearchText("")
            } else {
              applySearchText(newText)
            }
          }
        }
        return true
      }

      override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit to the SearchView's own handling; searching already
        // happens as the text changes.
        return false
      }
    })

    // This runs after onCreate has set listType and initialSearchText. In the scanner case,
    // setting the query runs onQueryTextChange, which searches again from the first page.
    when (listType) {
      VehicleListType.VEHICLE_SEARCH_SCANNER -> {
        searchMenuItem?.expandActionView()
        initialSearchText?.let {
          searchView?.setQuery(it, false)
        }
      }
      VehicleListType.VEHICLE_SEARCH -> {
        searchMenuItem?.expandActionView()
      }
      VehicleListType.VEHICLE_BY_GROUP -> {
        searchMenuItem?.collapseActionView()
      }
      null -> {}
    }

    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // The toolbar's up arrow acts as back; the item still reaches super.
      onBackPressed()
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onVehicleClick(position: Int, vehicle: Vehicle) {
    UiUtils.hideKeyboard(this)
    logVehicleTap(vehicle)
    val intent = Intent(this, VehicleTabActivity::class.java)
    intent.putExtra(AppConstants.vehicleKey, vehicle)
    // The request code lets onActivityResult tell this result apart from the scanner's.
    startActivityForResult(intent, AppConstants.vehicleTabRequestCode)
  }

  private fun startScanner() {
    val cameraIntent = Intent(this, ScannerActivity::class.java)
    // The scan event is logged and the scanner opened only while the activity is not closing.
    if (!isFinishing) {
      Analytics.getInstance().trackEvent("TAP_BAR_CODE_SCAN_VEHICLE_SEARCH")
      startActivityForResult(cameraIntent, AppConstants.cameraRequestCode)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == AppConstants.cameraPermissionRequestCode) {
      // An interrupted permission request returns an empty results array, which counts as a denial
      // here.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startScanner()
      } else {
        showSnackbar(
            binding.root,
            getString(R.string.kindly_provide_camera_permission)
        )
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == AppConstants.cameraRequestCode && resultCode == Activity.RESULT_OK) {
      val barcode = data?.extras?.getString(AppConstants.scannerResultKey)
      // Setting the query runs the search through onQueryTextChange; an empty or missing barcode
      // leaves the search as it was.
      if (barcode?.isNotEmpty() == true) searchView?.setQuery(barcode, false)
    } else if (requestCode == AppConstants.vehicleTabRequestCode) {
      // RESULT_OK from the vehicle screen reloads from the first page; the rating check runs
      // whatever the result.
      if (resultCode == Activity.RESULT_OK) {
        resetPaging()
        loadVehicles(true)
      }
      onRateConditionMet("vehicle_locate")
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onResume() {
    super.onResume()
    // The application-wide flag asks for one reload from the first page; it is cleared right
    // after. Because onCreate also clears it, the first resume does not start a second load.
    if ((application as GoldstarDealerApplication).isReloadRequired) {
      resetPaging()
      loadVehicles(true)
    }
    (application as GoldstarDealerApplication).isReloadRequired = false
  }

  override fun onStart() {
    super.onStart()
    Analytics.getInstance().trackPage("SCREEN_VEHICLE_SEARCH")
  }
}
