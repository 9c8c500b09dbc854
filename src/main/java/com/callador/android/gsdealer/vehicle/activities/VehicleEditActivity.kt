/*
 * Lets the user edit a vehicle passed in through the launching intent and returns the edited
 * vehicle to the caller with RESULT_OK. onCreate binds the layout, subscribes to four view model
 * streams and fills the fields from the vehicle extra. Only after that does it attach the text
 * watchers, so prefilled values neither enable saving nor start a VIN lookup. A VIN reaching 17
 * characters, whether typed or scanned, calls fetchVinInfo, and a successful lookup fills make,
 * model and year. Saving validates the form, copies the fields back into the vehicle, builds an
 * AssetModel and calls editAsset. One progress dialog, held by dialogHelper, spans each network
 * call and is dismissed by the matching success or failure handler.
 */
package com.callador.android.gsdealer.vehicle.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.adapters.AssetGroupAdapter
import com.callador.android.gsdealer.adapters.StatusAdapter
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.AssetModel
import com.callador.android.gsdealer.core.model.Attributes
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.model.VehicleInfo
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.ErrorMapper
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.ScannerActivity
import com.callador.android.gsdealer.databinding.VehicleEditBindingBase
import dagger.android.AndroidInjection
import javax.inject.Inject

@Instrumented
class VehicleEditActivity : LaunchActivity(), View.OnClickListener, View.OnTouchListener {

    /**
     * Holds the progress dialog shown before fetchVinInfo and editAsset; the result handlers and
     * onStop dismiss it.
     */
    private var dialogHelper = AppDialogs()

    /**
     * Assigned in onCreate; both watchers use it, so they must not fire before setContentView has
     * run.
     */
    private lateinit var mBinding: VehicleEditBindingBase
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VehicleDetailViewModel
    /**
     * Read from the intent extra; applyGroup and saveVehicle change it in place, and
     * handleAssetSuccess returns it as the result extra.
     */
    private lateinit var vehicle: Vehicle
    /**
     * Groups offered by the picker; when the list is empty, a tap on the group field shows an
     * alert instead.
     */
    private lateinit var groups: ArrayList<AssetGroupRef>
    /**
     * Status list adapter; saveVehicle reads its selectedStatus into the vehicle.
     */
    lateinit var adapter: StatusAdapter

    /**
     * The last value handed to decodeVin, sent as the "vin" property of the decode success and
     * failure events.
     */
    private var vin: String = ""

    /**
     * etVin carries this watcher and fieldWatcher. Any edit enables saving, and a decode starts
     * whenever the text becomes exactly 17 characters long. For example, typing the 17th character
     * triggers a decode, an 18th does not, and deleting back to 17 triggers another one.
     */
    private val vinWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            mBinding.submitButton.isEnabled = true
            if (s.length == 17) {
                decodeVin(s.toString())
            }
        }
    }
    /**
     * Enables the save button on any change to the form fields; it is added after populateFields,
     * so the initial values leave the button as it is.
     */
    private val fieldWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            mBinding.submitButton.isEnabled = true
        }

        override fun afterTextChanged(s: Editable) {

        }
    }
    private val emptyCallback: () -> Unit = { }

    /**
     * If the camera permission is already granted, this opens the scanner at once. Otherwise, on
     * API 23 and above, it asks for the permission, and onRequestPermissionsResult opens the
     * scanner once the user grants it.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), AppConstants.cameraPermissionRequestCode)
            }
        } else {
            launchScanner()
        }
    }

    /**
     * vin is stored even when the length is not 17, but only a 17-character value shows progress
     * and starts a lookup; the vinInfo or vinDecodeFailure observer then dismisses the dialog.
     */
    private fun decodeVin(vinNumber: String) {
        vin = vinNumber
        if (vinNumber.length == 17) {
            dialogHelper.showProgress(this, getString(R.string.loading))
            viewModel.fetchVinInfo(vinNumber)
        }
    }

    /**
     * Observer of viewModel.assetModel; it ignores the returned model and sends back the vehicle
     * that saveVehicle already updated. The isFinishing guard skips dismissing a dialog on a
     * screen that is already closing.
     */
    private fun handleAssetSuccess(assetModel: AssetModel?) {
        trackAssetEvent("ASSET_EDIT_SUCCESS", "")
        if (!this@VehicleEditActivity.isFinishing) {
            dialogHelper.dismissProgress()
        }
        val data = Intent()
        data.putExtra(AppConstants.vehicleExtraKey, vehicle)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * The failure is mapped to an error body and serialized to JSON for analytics, with a fixed
     * text when failure is null. The message is never empty, so trackAssetEvent always reports it
     * as an error, and the screen stays open with the entered values.
     */
    private fun handleApiFailure(failure: Failure?) {
        if (!this@VehicleEditActivity.isFinishing) dialogHelper.dismissProgress()
        val failureMsg = failure?.let {
            GsonInstrumentation.toJson(Gson(), ErrorMapper.toErrorBody(it, this@VehicleEditActivity))
        } ?: "Asset edit fail"
        trackAssetEvent("ASSET_EDIT_FAIL", failureMsg)
    }

    /**
     * Each setText fires fieldWatcher, so a decoded VIN also enables saving; a null vehicleInfo
     * leaves the fields unchanged.
     */
    private fun handleVinDecodeSuccess(vehicleInfo: VehicleInfo?) {
        Analytics.getInstance().trackEventWithProperty("VIN_DECODER_SUCCESS", "vin", vin)
        if (!this@VehicleEditActivity.isFinishing) dialogHelper.dismissProgress()

        vehicleInfo?.let {
            mBinding.etMake.setText(it.make)
            mBinding.etModel.setText(it.model)
            mBinding.etYear.setText(it.year.toString())
        }

    }

    /**
     * The event always carries "vin"; "error" is added only when ErrorMapper returns a body, and
     * serialization falling back to null is stored as an empty string.
     */
    private fun handleVinDecodeFailure(failure: Failure?) {
        val properties = hashMapOf<String, Any>("vin" to vin)
        failure?.let {
            val error = ErrorMapper.toErrorBody(it, this@VehicleEditActivity)
            error?.let {
                properties["error"] = GsonInstrumentation.toJson(Gson(), it) ?: ""
            }
        }
        Analytics.getInstance().trackError("VIN_DECODER_FAIL", properties)
        if (!this@VehicleEditActivity.isFinishing) dialogHelper.dismissProgress()
    }

    /**
     * An empty errorBody means success and is sent with trackEventWithData. A non-empty one is
     * attached as "errorBody" and sent with trackError. For example, handleAssetSuccess passes "",
     * so its event goes through the data path.
     */
    private fun trackAssetEvent(eventName: String, errorBody: String) {
        val properties = hashMapOf<String, Any>(
            "assetId" to vehicle.id,
            "serialNumber" to (vehicle.serialNumber ?: "")
        )
        if (errorBody.isNotEmpty()) {
            properties["errorBody"] = errorBody
            Analytics.getInstance().trackError(eventName, properties)
        } else {
            Analytics.getInstance().trackEventWithData(eventName, properties)
        }

    }

    /**
     * Keeps the group name and id on the vehicle and shows the trimmed name; a null ref clears all
     * three. saveVehicle later replaces assetGroupName with the etGroup text, so the saved name is
     * the trimmed one, while the id set here is kept.
     */
    private fun applyGroup(assetGroupRef: AssetGroupRef?) {
        vehicle.assetGroupName = assetGroupRef?.name
        vehicle.assetGroupGlobalId = assetGroupRef?.id
        mBinding.etGroup.setText(assetGroupRef?.name?.trim())
    }

    private fun addFieldListeners() {
        mBinding.etName.addTextChangedListener(fieldWatcher)
        mBinding.etStock.addTextChangedListener(fieldWatcher)
        mBinding.etYear.addTextChangedListener(fieldWatcher)
        mBinding.etMake.addTextChangedListener(fieldWatcher)
        mBinding.etModel.addTextChangedListener(fieldWatcher)
        mBinding.etVin.addTextChangedListener(fieldWatcher)
        mBinding.etColor.addTextChangedListener(fieldWatcher)
        mBinding.etLicenseState.addTextChangedListener(fieldWatcher)
        mBinding.etLicensePlate.addTextChangedListener(fieldWatcher)
        mBinding.etGroup.addTextChangedListener(fieldWatcher)
        mBinding.etSerial.addTextChangedListener(fieldWatcher)
    }

    /**
     * Runs before addFieldListeners and the VIN watcher are attached, so these setText calls
     * trigger no watcher logic.
     */
    private fun populateFields(vehicle: Vehicle) {
        mBinding.etName.setText(vehicle.assetName)
        mBinding.etStock.setText(vehicle.assetVfStockNumber)
        mBinding.etYear.setText(vehicle.assetYear)
        mBinding.etMake.setText(vehicle.assetMake)
        mBinding.etModel.setText(vehicle.assetModel)
        mBinding.etVin.setText(vehicle.assetVin)
        mBinding.etColor.setText(vehicle.assetVfColor)
        mBinding.etLicenseState.setText(vehicle.assetVfLicensePlateState)
        mBinding.etLicensePlate.setText(vehicle.assetVfLicensePlate)
        mBinding.etGroup.setText(vehicle.assetGroupName)
        mBinding.etSerial.setText(vehicle.serialNumber)
    }

    /**
     * Builds a dialog whose RecyclerView lists the groups with selectedGroup marked through
     * AssetGroupAdapter. The cast on the item animator holds for RecyclerView's default
     * DefaultItemAnimator, which extends SimpleItemAnimator.
     */
    private fun showGroupPicker(context: Context, groups: ArrayList<AssetGroupRef>, selectedGroup: String) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(context.getString(R.string.select_group))
        val groupDialogView = RecyclerView(context)
        groupDialogView.setPadding(0, context.resources.getDimension(R.dimen.activity_vertical_margin).toInt(), 0, 0)
        groupDialogView.layoutManager = LinearLayoutManager(context)
        groupDialogView.setHasFixedSize(true)
        groupDialogView.overScrollMode = View.OVER_SCROLL_NEVER
        val animator = groupDialogView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        val adapter = AssetGroupAdapter(context, selectedGroup, groups)
        groupDialogView.adapter = adapter
        dialogBuilder.setView(groupDialogView)
        dialogBuilder.setPositiveButton(context.getString(R.string.done), DialogInterface.OnClickListener { _, _ ->
            applyGroup(adapter.selectedGroup)
        })
        dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null)
        val groupDialog = dialogBuilder.create()
        // getButton returns the dialog buttons only after show().
        if (!groupDialog.isShowing) {
            groupDialog.show()
            groupDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.branding_color))
            groupDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.branding_color))
        }
        // Replacing the positive listener after show() stops the dialog from closing by itself on
        // Done. It closes only when a group has been chosen; otherwise a toast appears and the
        // picker stays open.
        groupDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val groupChosen = if (adapter.selectedGroup == null) {
                Toast.makeText(context, R.string.group_error, Toast.LENGTH_SHORT).show()
                false
            } else {
                applyGroup(adapter.selectedGroup)
                true
            }
            if (groupChosen) {
                groupDialog.dismiss()
            }
        }

    }

    /**
     * The scanned value comes back through onActivityResult under cameraRequestCode.
     */
    private fun launchScanner() {
        val scanner = Intent(this, ScannerActivity::class.java)
        if (!this@VehicleEditActivity.isFinishing) {
            Analytics.getInstance().trackEvent("TAP_BAR_CODE_SCAN_VEHICLE_EDIT")
            startActivityForResult(scanner, AppConstants.cameraRequestCode)
        }
    }

    /**
     * Each text field maps to null when it holds only whitespace; otherwise the untrimmed text is
     * stored. For example, "  " becomes null and " Red " stays " Red ". assetGroupGlobalId is not
     * read from a field; it comes from applyGroup or from the original vehicle.
     */
    private fun saveVehicle() {
        vehicle.assetVfDeviceStatus = adapter.selectedStatus
        vehicle.assetName = mBinding.etName.text?.let {
            if (it.trim().isEmpty()) { null }
            else { it.toString() }
        }

        vehicle.assetGroupName = mBinding.etGroup.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetVfStockNumber = mBinding.etStock.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetYear = mBinding.etYear.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetMake = mBinding.etMake.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetModel = mBinding.etModel.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetVin = mBinding.etVin.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetVfColor = mBinding.etColor.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetVfLicensePlate = mBinding.etLicensePlate.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        vehicle.assetVfLicensePlateState = mBinding.etLicenseState.text?.let {
            if (it.trim().isEmpty()) null
            else it.toString()
        }

        // The flat fields go on AssetModel itself, while status, color, stock number and plate
        // data go into its Attributes.
        val model = AssetModel().also { model ->
            model.id = vehicle.id
            model.assetGroupGlobalId = vehicle.assetGroupGlobalId
            model.assetGroupName = vehicle.assetGroupName
            model.make = vehicle.assetMake
            model.model = vehicle.assetModel
            model.name = vehicle.assetName
            model.vin = vehicle.assetVin
            model.year = vehicle.assetYear
            model.attributes = Attributes().apply {
                deviceStatus = vehicle.assetVfDeviceStatus
                color = vehicle.assetVfColor
                stockNumber = vehicle.assetVfStockNumber
                licensePlate = vehicle.assetVfLicensePlate
                licensePlateState = vehicle.assetVfLicensePlateState
            }
        }

        // handleAssetSuccess or handleApiFailure dismisses this dialog when editAsset reports
        // back.
        dialogHelper.showProgress(this, getString(R.string.loading))
        viewModel.editAsset(model)
    }

    /**
     * The trimmed name must be 1 to 50 characters long. `name?.isEmpty() != false` is true for a
     * null or empty name, so a 51-character name also fails. The group text only has to be
     * non-empty, without trimming. Only the first failing check shows an alert.
     */
    private fun validateForm(): Boolean {
        val name = mBinding.etName.text?.trim()
        if (name?.isEmpty() != false || name.length > 50) {
            dialogHelper.showAlert(
                    this@VehicleEditActivity,
                    R.string.asset_name_error_title,
                    R.string.asset_edit_error,
                    R.string.ok)
            { dialog, _ -> dialog.dismiss() }
            return false
        } else if (mBinding.etGroup.text?.isEmpty() != false) {
            dialogHelper.showAlert(
                    this@VehicleEditActivity,
                    R.string.asset_group_title,
                    R.string.asset_edit_error,
                    R.string.ok)
            { dialog, _ -> dialog.dismiss() }
            return false
        }
        return true
    }

    /**
     * Writing a non-empty scan into etVin fires both watchers, so a 17-character result starts a
     * VIN decode right away.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AppConstants.cameraRequestCode && resultCode == Activity.RESULT_OK) {
            val vinResult = data?.extras?.getString(AppConstants.scannerResultKey)
            if (!vinResult.isNullOrEmpty()) {
                mBinding.etVin.setText(vinResult)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reports cancellation, so the caller receives no vehicle extra; the local changes to vehicle
     * are discarded.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Injection must come before viewModelFactory is used. The observers are registered before any
     * call that can load the view model's streams. The non-null casts of the intent extras throw
     * if the caller left them out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_vehicle_edit)
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }
        title = getString(R.string.lbl_edit)
        mBinding.clickHandler = this
        mBinding.touchHandler = this

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(VehicleDetailViewModel::class.java)

        observe(viewModel.assetModel, ::handleAssetSuccess)

        observe(viewModel.apiFailure, ::handleApiFailure)

        observe(viewModel.vinInfo, ::handleVinDecodeSuccess)

        observe(viewModel.vinDecodeFailure, ::handleVinDecodeFailure)

        vehicle = intent.getParcelableExtra<Parcelable>(AppConstants.vehicleExtraKey) as Vehicle
        groups = intent.getParcelableArrayListExtra<AssetGroupRef>(AppConstants.groupsKey) as ArrayList<AssetGroupRef>

        populateFields(vehicle)
        addFieldListeners()

        mBinding.rvStatus.layoutManager = LinearLayoutManager(this)
        mBinding.rvStatus.setHasFixedSize(true)
        mBinding.rvStatus.overScrollMode = View.OVER_SCROLL_NEVER
        val animator = mBinding.rvStatus.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        val selectedStatus = vehicle.assetVfDeviceStatus
        val availableStatus = resources?.getStringArray(R.array.status_type)?.toList() as ArrayList<String>
        // The callback enables saving whenever the user picks a status; the list starts from the
        // vehicle's current status.
        adapter = StatusAdapter(this, selectedStatus, availableStatus) {
            // enable the save button
            mBinding.submitButton.isEnabled = true
        }

        mBinding.rvStatus.adapter = adapter

        // Attached last so that populateFields setting etVin does not start a lookup of the
        // existing VIN.
        mBinding.etVin.addTextChangedListener(vinWatcher)
    }

    /**
     * The Up arrow goes through onBackPressed so it also reports RESULT_CANCELED; every item is
     * reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == AppConstants.cameraPermissionRequestCode) {
            // An empty grantResults, which happens when the request is interrupted, counts as a
            // denial and shows the snackbar.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchScanner()
            } else {
                showSnackbar(mBinding.root, getString(R.string.kindly_provide_camera_permission))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Analytics.getInstance().trackPage("SCREEN_VEHICLE_EDIT")
    }

    /**
     * A stopped screen that is not finishing drops its progress dialog; a finishing one leaves it
     * to the result handlers.
     */
    override fun onStop() {
        super.onStop()
        if (!this@VehicleEditActivity.isFinishing) {
            dialogHelper.dismissProgress()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.et_group -> {
                if (groups.isNotEmpty()) {
                    // vehicle.assetGroupName.toString() yields "null" when no group is set, and
                    // that value is passed on as the preselected name.
                    showGroupPicker(this, groups, vehicle.assetGroupName.toString())
                } else {
                    dialogHelper.showAlert(
                        this@VehicleEditActivity,
                        0,
                        R.string.lbl_no_grps_available,
                        R.string.ok)
                    { dialog, _ -> dialog?.dismiss() }
                }
            }
            R.id.bt_vehicle_save -> {
                // The analytics properties are built after saveVehicle, so they carry the
                // just-edited name; saving is still in progress when the event is sent.
                if (validateForm()) {
                    saveVehicle()
                    val properties = hashMapOf<String, Any>(
                            "assetId" to vehicle.id,
                            "assetName" to (vehicle.assetName ?: ""),
                            "serialNumber" to (vehicle.serialNumber ?: "")
                    )
                    Analytics.getInstance().trackEventWithData("TAP_SAVE_VEHICLE_EDIT", properties)

                }
            }
        }
    }

    /**
     * A touch that lifts at the right end of the VIN field, where the field's right compound
     * drawable (index 2 of compoundDrawables) sits, opens the scanner. The hit zone starts three
     * icon widths in from the field's right edge: with right 1000 and a 48-pixel icon, rawX of 856
     * or more counts. Below API 23 the scanner opens directly because no runtime permission is
     * needed. Returning true consumes the touch; false leaves normal text editing to the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (view?.id) {
            R.id.et_vin -> {
                event?.let {
                    if (it.action == MotionEvent.ACTION_UP) {
                        val x = it.rawX
                        if (x >= (mBinding.etVin.right - 3 * mBinding.etVin.compoundDrawables[2].bounds.width())) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                launchScanner()
                            } else {
                                checkCameraPermission()
                            }
                            return true
                        }
                    }
                }
            }
        }
        return false
    }
}
