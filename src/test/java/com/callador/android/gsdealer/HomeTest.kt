/*
 * Checks the home screen that signIn reaches: the group list, banner, toolbar menu, group and
 * search navigation, the scanner round trip, the role check on the order menu, and the group
 * reload on return from background. Private extensions on HomeActivity force a layout of the
 * RecyclerView so that its rows exist as children, then read or tap them. waitUntil covers data
 * that arrives asynchronously from the test server's store. Started screens are read as intents
 * with nextStarted or opened with next or launch. Results are fed back with receiveResult, so each
 * step relies on the intent the step before it produced.
 */
package com.callador.android.gsdealer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.account.AccountActivity
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.ScannerActivity
import com.callador.android.gsdealer.home.GroupsViewModel
import com.callador.android.gsdealer.home.HomeActivity
import com.google.gson.JsonParser
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity.VehicleListType
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J6: the home screen as sign-in opens it. */
class HomeTest : AppTest() {

    /** The names of the group rows, laid out in full. */
    private fun HomeActivity.groupNames(): List<String> {
        // An unmeasured list has no children, so the helper measures it at an exact 1000 by 20000
        // pixels, which is tall enough to bind all 13 rows at once.
        val list = findViewById<RecyclerView>(R.id.rvAssetGroupListView)
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        // childCount covers only laid-out rows, so the names come out in display order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_group_name).text.toString() }
    }

    /**
     * groupNames is called only for its layout side effect, and first throws if no row shows the
     * name.
     */
    private fun HomeActivity.groupRow(name: String): View {
        groupNames()
        val list = findViewById<RecyclerView>(R.id.rvAssetGroupListView)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_group_name).text == name }.findViewById(R.id.cl_vehicle_item_bg)
    }

    /**
     * This reads the adapter's item count, which is known before layout. A null adapter never
     * matches.
     */
    private fun HomeActivity.waitForGroups(count: Int) =
            waitUntil("$count groups") { findViewById<RecyclerView>(R.id.rvAssetGroupListView).adapter?.itemCount == count }

    private fun Activity.shows(text: String): Boolean {
        // The search goes depth-first from decorView. isShown needs the view and all its ancestors
        // visible, so hidden text with the same words does not count.
        fun find(v: View): Boolean = v.isShown && (v is TextView && v.text.toString() == text ||
                v is android.view.ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(window.decorView)
    }

    private fun HomeActivity.menu() = findViewById<Toolbar>(R.id.toolbar_include).menu

    @Test
    fun homeJob() {
        val home = signIn()
        home.waitForGroups(13)
        val names = home.groupNames()
        assertEquals(13, names.size)
        // A list equal to itself sorted by lowercase shows that the display order ignores case.
        assertEquals(names.sortedBy { it.lowercase() }, names)
        // lbl_groups_count is a format string, and it must appear on screen filled with 13.
        assertTrue(home.shows(String.format(home.getString(R.string.lbl_groups_count), 13)))

        // the banner: the user's preference says so
        waitUntil("the banner") { home.findViewById<View>(R.id.app_banner).visibility == View.VISIBLE }
        // The banner text is the remote config's message as stored.
        assertEquals(server.store.remoteConfig["app_banner_message"], home.text(R.id.banner_message))
        // the menu: an Admin may order devices
        waitUntil("the order menu") { home.menu().findItem(R.id.menu_order) != null }

        // a group tap
        click(home.groupRow("Main Lot"))
        // nextStarted takes the intent that the group tap started.
        val byGroup = nextStarted()
        assertEquals(VehicleListActivity::class.java.name, byGroup.component?.className)
        assertEquals(VehicleListType.VEHICLE_BY_GROUP, byGroup.getSerializableExtra(AppConstants.vehicleListTypeKey))
        assertEquals("AG-1001", byGroup.getStringExtra(AppConstants.groupIdKey))
        assertEquals("Main Lot", byGroup.getStringExtra(AppConstants.groupNameKey))

        // the search bar
        click(home.findViewById(R.id.layout_search_bar))
        val search = next(VehicleListActivity::class.java)
        assertEquals(VehicleListType.VEHICLE_SEARCH, search.intent.getSerializableExtra(AppConstants.vehicleListTypeKey))
        // ... where a search text lists that text's vehicles
        val vehicles = search.findViewById<RecyclerView>(R.id.rvVehicleListView)
        // Waiting for more than 2 rows proves the unfiltered list loaded, so the later count of 2
        // shows the query filtered it.
        waitUntil("the first vehicles") { (vehicles.adapter?.itemCount ?: 0) > 2 }
        search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView.let { it as SearchView }
                .setQuery("F-150", false)
        waitUntil("the F-150s") { vehicles.adapter?.itemCount == 2 }

        // the scanner: its decoded code comes back as the result home opens the list with
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(home.findViewById(R.id.iv_scanner))
        val scanIntent = nextStarted()
        assertEquals(ScannerActivity::class.java.name, scanIntent.component?.className)
        // The scanner is launched from the very intent home started.
        val scanner = launch(ScannerActivity::class.java, scanIntent)
        val barcodeView = scanner.findViewById<DecoratedBarcodeView>(R.id.barcode_view).barcodeView
        // BarcodeView keeps its callback in a private field, so reflection reads it to deliver a
        // decoded result without a camera.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(barcodeView) as BarcodeCallback
        // A CODE_39 result with no raw bytes or points; the scanner finishes with it at once.
        callback.barcodeResult(BarcodeResult(Result("1FTEWAA18MK107919", null, null, BarcodeFormat.CODE_39), null))
        assertTrue(scanner.isFinishing)
        val scanned = shadowOf(scanner).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner's own result intent goes back to home as the answer to the scan request.
        shadowOf(home).receiveResult(scanIntent, Activity.RESULT_OK, scanned)
        val byCode = nextStarted()
        assertEquals(VehicleListType.VEHICLE_SEARCH_SCANNER, byCode.getSerializableExtra(AppConstants.vehicleListTypeKey))
        assertEquals("1FTEWAA18MK107919", byCode.getStringExtra(AppConstants.scannerResultKey))
        // an empty code opens nothing
        shadowOf(home).receiveResult(scanIntent, Activity.RESULT_OK, Intent().putExtra(AppConstants.scannerResultKey, ""))
        // Null proves the empty code started nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        // the account menu
        home.onOptionsItemSelected(home.menu().findItem(R.id.menu_account))
        assertEquals(AccountActivity::class.java.name, nextStarted().component?.className)
    }

    /** User details have reached the screen (the menu is built from them). */
    private fun HomeActivity.waitForUserDetails() {
        waitUntil("the user details") {
            // The provider built with the activity's own factory returns the GroupsViewModel
            // instance the screen uses, so its LiveData is the one the screen observes.
            ViewModelProvider(this, viewModelFactory)[GroupsViewModel::class.java].userDetailsLiveData.value != null
        }
        // Advancing the main looper 100 ms runs the work posted after the value arrives, before
        // the menu is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun orderMenuOnlyForRolesTheRemoteConfigAllows() {
        // The SSA is accepted in advance so this sign-in goes straight home instead of stopping at
        // the EULA screen.
        server.store.user("sales.rep").getAsJsonArray("acceptedSsas").add("SSA-2026-01")
        val sales = signIn("sales.rep", "Sales#2026")
        sales.waitForUserDetails()
        assertNotNull(sales.menu().findItem(R.id.menu_account))
        assertNull(sales.menu().findItem(R.id.menu_order))
        // no banner preference: no banner
        assertEquals(View.GONE, sales.findViewById<View>(R.id.app_banner).visibility)

        // the roles come from the remote config, compared trimmed and in any case
        server.store.setRemoteConfig("device_ordering_supported_roles", "Admin, sales")
        // The roles are read on the next start, so the app is started again and a new HomeActivity
        // is awaited.
        startApp()
        val again = next(HomeActivity::class.java)
        again.waitForUserDetails()
        waitUntil("the order menu") { again.menu().findItem(R.id.menu_order) != null }
    }

    @Test
    fun returnFromBackgroundReloadsTheGroups() {
        // Robolectric doesn't create the manifest's providers at start, as the system does: this one starts the process lifecycle
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.callador.android.gsdealer.lifecycle-process")
        val home = signIn()
        home.waitForGroups(13)
        // The new group is added after the first load, so it can only show up if the groups are
        // fetched again.
        server.store.assetGroups.add(JsonParser.parseString("""{"id":"AG-1099","name":"Annex","accountId":"ACC-1001"}""").asJsonObject)

        // the app goes to the background (the process lifecycle stops once no screen is started) and comes back
        controllers.filter { it.get().isFinishing }.forEach { it.close() }
        val controller = controllers.last { it.get() === home }
        controller.pause().stop()
        waitUntil("the app in the background") {
            // CREATED is the process state once no activity is started; it is dispatched late,
            // hence the wait.
            ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.CREATED
        }
        controller.start().resume()
        // 13 earlier groups plus the new one make 14, and the case-insensitive sort puts it first.
        home.waitForGroups(14)
        assertEquals("Annex", home.groupNames().first())
    }
}
