/*
 * Drives the vehicle list screen under Robolectric against the fake server's store. Each test
 * signs in, then opens the list from home by a group row, the search bar or a scanner result, and
 * checks paging, the count label, pull to refresh and the row tap that starts the vehicle screen.
 * names binds every adapter position into a fresh holder, so rows off screen are read too.
 * countText reads the label beside the app bar, searchView waits for the toolbar's search item,
 * and refresh calls the layout's listener directly. mainLot is computed when the test instance is
 * built, so it holds the names as stored before any test renames a vehicle.
 */
package com.callador.android.gsdealer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callador.android.gsdealer.adapters.VehicleListAdapter
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.ScannerActivity
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** J9: the vehicle list as home opens it (group, search text, scanned code), paging, refresh and a row tap. */
class VehicleListTest : AppTest() {

    /** Main Lot (AG-1001) holds VH-2001..VH-2012: 12 vehicles, pages of 10. */
    private val mainLot = (1..12).map { server.store.vehicle("VH-20%02d".format(it)).get("assetName").asString }.sorted()

    @Test
    fun groupListPagesRefreshesAndOpensAVehicle() {
        val home = signIn()
        val groups = home.findViewById<RecyclerView>(R.id.rvAssetGroupListView)
        // The group row's clickable background takes the tap, not the row's text.
        click(rowShowing(groups, "Main Lot").findViewById(R.id.cl_vehicle_item_bg))
        val list = next(VehicleListActivity::class.java)
        assertEquals("Main Lot", list.findViewById<Toolbar>(R.id.toolbar).title)
        val rows = list.findViewById<RecyclerView>(R.id.rvVehicleListView)
        waitUntil("the first page") { names(rows).isNotEmpty() }
        // Rows arrive in name order, so the first page is the ten smallest of the twelve sorted
        // names.
        assertEquals(mainLot.take(10), names(rows))
        // The count label is formatted as total 12, shown range 1 to 10.
        assertEquals(list.getString(R.string.vehicle_list_count, 12, 1, 10), countText(list))
        // Opened from a group, the search starts collapsed; opened from the search bar it starts
        // expanded.
        assertTrue(searchView(list).isIconified)

        // Scrolling to the end loads the second page once; the list is then complete. A tap as it
        // arrives, before the next frame lays the rows out again, finds no row position: ignored.
        ShadowChoreographer.setPaused(true)
        // The first scroll reaches the end and requests page two; the second scroll comes while
        // that load is pending and must not request it again, or duplicates would break the
        // equality check further down.
        rows.scrollBy(0, 100_000)
        rows.scrollBy(0, 100_000)
        // moveClock = false keeps the wait from moving time on while frames are paused, so the
        // rows stay un-laid-out when the tap below lands.
        waitUntil("the second page", moveClock = false) { names(rows).size == 12 }
        click(rows.getChildAt(0).findViewById(R.id.cl_vehicle_item_bg))
        // Nothing was started by the tap.
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowChoreographer.setPaused(false)
        // With frames running again, one more scroll at the end of a complete list must load
        // nothing: after idling, the names are still exactly the twelve.
        rows.scrollBy(0, 100_000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(mainLot, names(rows))
        assertEquals(list.getString(R.string.vehicle_list_count, 12, 1, 12), countText(list))

        // Pull to refresh starts again from the first page
        server.store.vehicle("VH-2001").addProperty("assetName", "AAA Renamed truck")
        // The store was changed before the pull, so the reload from page one carries the new name.
        refresh(list)
        // The new name sorts first, so its arrival at position 0 shows the reload finished.
        waitUntil("the refreshed first page") { names(rows).firstOrNull() == "AAA Renamed truck" }
        // The refresh drops the second page: 10 rows and a 1 to 10 range again.
        assertEquals(10, names(rows).size)
        assertEquals(list.getString(R.string.vehicle_list_count, 12, 1, 10), countText(list))
        rows.scrollBy(0, 100_000)
        waitUntil("the second page again") { names(rows).size >= 12 }
        rows.scrollBy(0, 100_000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // mainLot still holds the old name, so the expected list swaps it for the new one and
        // sorts again.
        assertEquals((mainLot - "Ford F-150 2021-01" + "AAA Renamed truck").sorted(), names(rows))

        // A tap opens the vehicle screen with that vehicle
        click(rowShowing(rows, mainLot[2]).findViewById(R.id.cl_vehicle_item_bg))
        val tab = nextStarted()
        assertEquals(VehicleTabActivity::class.java.name, tab.component?.className)
        // The parcelable extra must be present; a missing one fails here.
        val vehicle = tab.getParcelableExtra<Vehicle>(AppConstants.vehicleKey)!!
        assertEquals(mainLot[2], vehicle.assetName)
    }

    @Test
    fun searchTextAndScannedCodeSendTheirQuery() {
        val home = signIn()
        // Search: the list opens with every vehicle, then the typed text narrows it
        click(home.findViewById(R.id.layout_search_bar))
        val search = next(VehicleListActivity::class.java)
        val rows = search.findViewById<RecyclerView>(R.id.rvVehicleListView)
        // The search bar opens the list over the whole account: 24 vehicles, first page 1 to 10.
        waitUntil("all vehicles") { countText(search) == search.getString(R.string.vehicle_list_count, 24, 1, 10) }
        val searchView = searchView(search)
        assertFalse(searchView.isIconified)
        // The query is set without submitting, so the text change alone must drive the search.
        searchView.setQuery("ca", false)
        // Too short: the hint shows and no load starts
        assertEquals(search.getString(R.string.search_required_count_msg), countText(search))
        // Two letters only show the hint; no load is started, so the refresh spinner stays off.
        assertFalse(search.findViewById<SwipeRefreshLayout>(R.id.layout_refresh).isRefreshing)
        searchView.setQuery("camry", false)
        // Five letters match exactly two vehicles, shown as a 2 vehicle list with range 1 to 2.
        waitUntil("the matches") { names(rows) == listOf("Toyota Camry 2019-18", "Toyota Camry 2023-06") }
        assertEquals(search.getString(R.string.vehicle_list_count, 2, 1, 2), countText(search))

        // Scan from home: the scanned stock number finds its vehicle
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The camera permission is granted first, so the tap starts the scanner instead of asking
        // for permission.
        click(home.findViewById(R.id.iv_scanner))
        val scanner = nextStarted()
        assertEquals(ScannerActivity::class.java.name, scanner.component?.className)
        // The scanner's result is handed straight to home, carrying the scanned code under the
        // scanner result key.
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(AppConstants.scannerResultKey, "S44016"))
        val scanned = next(VehicleListActivity::class.java)
        val scannedRows = scanned.findViewById<RecyclerView>(R.id.rvVehicleListView)
        waitUntil("the scanned vehicle") { names(scannedRows) == listOf("Kia Optima 2015-16") }
        // The list opened for a scan shows the scanned code as its query.
        assertEquals("S44016", searchView(scanned).query.toString())
    }

    /** The loaded vehicle names, progress rows left out. */
    private fun names(rows: RecyclerView): List<String> {
        // No adapter yet means nothing loaded: an empty list.
        val adapter = rows.adapter ?: return emptyList()
        // mapNotNull drops positions whose holder is not a vehicle holder, which are the progress
        // rows.
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(rows, adapter.getItemViewType(position))
            // Binding outside layout reads every position, whatever is on screen.
            adapter.bindViewHolder(holder, position)
            (holder as? VehicleListAdapter.VehicleViewHolder)?.binding?.tvItemTitle?.text?.toString()
        }
    }


    private fun countText(list: Activity): String {
        // The count label is the second child of the app bar's parent.
        val label = list.findViewById<View>(R.id.layout_appbar).let { appbar ->
            (appbar.parent as android.view.ViewGroup).getChildAt(1) as TextView
        }
        // A hidden label reads as empty, so waits on a label text never match one that is no
        // longer shown.
        return if (label.visibility == View.VISIBLE) label.text.toString() else ""
    }

    private fun searchView(list: Activity): SearchView {
        var item: android.view.MenuItem? = null
        // The toolbar menu may be inflated after the activity starts, so the search item is polled
        // for.
        waitUntil("the search menu") {
            item = list.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
            item != null
        }
        return item!!.actionView as SearchView
    }

    /** A pull on the list, as SwipeRefreshLayout reports it to its listener. */
    private fun refresh(list: Activity) {
        val layout = list.findViewById<SwipeRefreshLayout>(R.id.layout_refresh)
        // The listener field is private, so it is read by reflection; no drag gesture is
        // simulated.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        // Refreshing is set first, as the layout does before calling its listener, so the screen
        // sees the same state as on a real pull.
        layout.isRefreshing = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
