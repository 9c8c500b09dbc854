/*
 * Covers VehicleEditActivity as it is opened from a vehicle's summary tab. openVehicle and
 * openFromList reach a VehicleTabActivity through the group list or a search. openEdit selects the
 * summary tab, waits for the groups to load, and taps edit. Edits go through the real form: typed
 * names, the group picker dialog, and VINs that are typed or fed back as a scanner result, with
 * the decoded fields awaited. The saved fields are checked in the test server's store. The result
 * is passed back to the tab with receiveResult, so the summary refresh depends on the intent the
 * tab started for the edit.
 */
package com.callador.android.gsdealer

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.ScannerActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleEditActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J14: VehicleEditActivity as the summary tab's edit button opens it. */
class VehicleEditTest : AppTest() {

    @Test
    fun editedVehicleIsSavedAndShownOnTheSummary() {
        val tab = openVehicle("Ford Mustang 2018-03")
        val edit = openEdit(tab)
        assertEquals("Ford Mustang 2018-03", edit.text(R.id.et_name))
        assertEquals("1FA6PAC17JK123757", edit.text(R.id.et_vin))
        assertEquals("Main Lot", edit.text(R.id.et_group))
        assertEquals("S44003", edit.text(R.id.et_stock))
        // Save starts disabled while the form matches the loaded vehicle.
        val save = edit.findViewById<View>(R.id.bt_vehicle_save)
        assertFalse(save.isEnabled)

        type(edit.findViewById(R.id.et_name), "Lot 7 Mustang")
        // One changed field is enough to enable save.
        assertTrue(save.isEnabled)
        pickGroup(edit, "North Lot")
        assertEquals("North Lot", edit.text(R.id.et_group))
        // A typed 17-character VIN is decoded
        type(edit.findViewById(R.id.et_vin), "1HGCVAH18GK163352")
        // Decoding runs asynchronously, so make is awaited before model and year are read.
        waitUntil("the decoded VIN") { edit.text(R.id.et_make) == "Honda" }
        assertEquals("Accord", edit.text(R.id.et_model))
        assertEquals("2016", edit.text(R.id.et_year))

        click(save)
        waitUntil("the saved edit") { edit.isFinishing }
        val stored = server.store.vehicle("VH-2003")
        assertEquals("Lot 7 Mustang", stored.get("assetName").asString)
        // The picked group is stored by its id, not its name.
        assertEquals("AG-1002", stored.get("assetGroupGlobalId").asString)
        assertEquals("Honda", stored.get("assetMake").asString)
        assertEquals("Accord", stored.get("assetModel").asString)
        assertEquals("2016", stored.get("assetYear").asString)
        assertEquals("1HGCVAH18GK163352", stored.get("assetVin").asString)
        assertEquals("S44003", stored.get("assetVfStockNumber").asString)

        // The summary shows the saved vehicle
        shadowOf(tab).receiveResult(shadowOf(tab).nextStartedActivityForResult.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // Pager item 1 is the summary fragment.
        val summary = texts(tab.viewPagerAdapter.getItem(1).requireView())
        for (shown in listOf("Lot 7 Mustang", "North Lot", "1HGCVAH18GK163352")) assertTrue("$shown in $summary", summary.contains(shown))
    }

    @Test
    fun missingNameOrGroupIsRefusedAndAScannedVinIsDecoded() {
        // Stock #4420 has no group: found by search, its form has an empty group
        server.store.vehicle("VH-2020").remove("assetGroupGlobalId")
        val home = signIn()
        click(home.findViewById(R.id.layout_search_bar))
        val list = next(VehicleListActivity::class.java)
        waitUntil("the search menu") { list.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search) != null }
        (list.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery("4420", false)
        val edit = openEdit(openFromList(list, "Stock #4420"))
        // A deep copy is taken so that any write to the stored vehicle shows in the later
        // comparison.
        val before = server.store.vehicle("VH-2020").deepCopy()
        assertEquals("", edit.text(R.id.et_group))

        type(edit.findViewById(R.id.et_name), "Trade-in 4420")
        click(edit.findViewById(R.id.bt_vehicle_save))
        // Saving without a group raises an alert, and alertTitle dismisses it after reading.
        assertEquals(edit.getString(R.string.asset_group_title), alertTitle())
        // Done with no group picked keeps the dialog open and says so
        click(edit.findViewById(R.id.et_group))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Done with no selection shows a toast and leaves the picker open.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(edit.getString(R.string.group_error), ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isShowing)
        click(picker.getButton(DialogInterface.BUTTON_NEGATIVE))
        pickGroup(edit, "Used Cars")

        // A name of spaces only is refused like an empty one.
        type(edit.findViewById(R.id.et_name), "   ")
        click(edit.findViewById(R.id.bt_vehicle_save))
        assertEquals(edit.getString(R.string.asset_name_error_title), alertTitle())
        assertFalse(edit.isFinishing)
        // Both refusals left the stored vehicle untouched.
        assertEquals(before, server.store.vehicle("VH-2020"))

        // A VIN from the scanner (the field's scan icon) is decoded too
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val vin = edit.findViewById<TextView>(R.id.et_vin)
        val now = SystemClock.uptimeMillis()
        // An ACTION_UP one pixel inside the right edge hits the field's scan icon.
        vin.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vin.right - 1f, 1f, 0))
        val scanner = nextStarted()
        assertEquals(ScannerActivity::class.java.name, scanner.component?.className)
        // The scanner result is delivered directly, without running the scanner screen.
        shadowOf(edit).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(AppConstants.scannerResultKey, "2HGFCAJ11RK171271"))
        assertEquals("2HGFCAJ11RK171271", vin.text.toString())
        waitUntil("the decoded scan") { edit.text(R.id.et_make) == "Honda" && edit.text(R.id.et_model) == "Civic" }
        assertEquals("2024", edit.text(R.id.et_year))
        // The picked group stays in the form only; nothing was saved.
        assertNull(server.store.vehicle("VH-2020").get("assetGroupGlobalId"))
    }

    private fun openVehicle(name: String): VehicleTabActivity {
        val home = signIn()
        val groups = home.findViewById<RecyclerView>(R.id.rvAssetGroupListView)
        click(rowShowing(groups, "Main Lot").findViewById(R.id.cl_vehicle_item_bg))
        return openFromList(next(VehicleListActivity::class.java), name)
    }

    private fun openFromList(list: VehicleListActivity, name: String): VehicleTabActivity {
        click(rowShowing(list.findViewById(R.id.rvVehicleListView), name).findViewById(R.id.cl_vehicle_item_bg))
        return vehicleScreen()
    }

    /** The summary tab's edit button, once the account's groups are loaded. */
    private fun openEdit(tab: VehicleTabActivity): VehicleEditActivity {
        // Selecting tab 1 and idling the looper lets the pager create the summary fragment.
        tab.mBinding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val summary = tab.viewPagerAdapter.getItem(1).requireView()
        // The wait ends once no dialog is showing and the tab is still open, which the helper
        // treats as the groups being loaded.
        waitUntil("the groups") { !tab.isFinishing && ShadowDialog.getLatestDialog()?.isShowing != true }
        click(summary.findViewById(R.id.bt_vehicle_edit))
        return next(VehicleEditActivity::class.java)
    }

    private fun pickGroup(edit: Activity, name: String) {
        click(edit.findViewById(R.id.et_group))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The picker's list is found by searching its window's views.
        val rows = recycler(picker.window!!.decorView)!!
        // Checks the row's radio button, then confirms; the picker must close.
        click(rowShowing(rows, name).findViewById(R.id.rb_item))
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(picker.isShowing)
    }

    /**
     * The title is read before confirming, so the alert is dismissed before the next step.
     */
    private fun alertTitle(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        return title
    }

    /**
     * A depth-first search that returns the first RecyclerView, or null when there is none.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

}
