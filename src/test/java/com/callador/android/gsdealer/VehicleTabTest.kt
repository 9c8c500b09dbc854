/*
 * Covers the vehicle screen as opened from the Main Lot list. It checks the toolbar name and
 * battery badge after the screen reloads the vehicle, the summary fields and the group list handed
 * to the edit screen, and the battery colour thresholds. It also covers the paged event history
 * with its details screen, and starter commands with their confirm, wait, retry and refused paths.
 * Tests change the fake server's stored JSON before or after opening, so that only the screen's
 * own reload can show the change. Rows are found by laying the RecyclerView out by hand, and
 * command results by moving the main looper on a second at a time in awaitDialog until the
 * expected dialog shows.
 */
package com.callador.android.gsdealer

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.core.model.Event
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.vehicle.activities.EventDetailsActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleEditActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone

/** J10 summary tab, J12 history tab and event details, J13 starter commands: VehicleTabActivity as the list opens it. */
class VehicleTabTest : AppTest() {

    @Test
    fun summaryShowsDetailsGroupsBatteryAndRefreshes() {
        val list = mainLot()
        // Waiting for the old name first ensures the list has loaded before the store changes, so
        // only the screen's refresh can show the rename.
        row(list.findViewById(R.id.rvVehicleListView), "Ford F-150 2021-01")
        // Changed on the server after the list loaded: the screen's refresh shows it
        server.store.vehicle("VH-2001").addProperty("assetName", "Ford F-150 Renamed")
        server.store.vehicle("VH-2001").addProperty("batteryVoltage", 12.0)
        // The row is found by the old name, which the list still shows.
        val tab = openVehicle(list, "Ford F-150 2021-01")
        waitUntil("the refreshed name") { tab.mBinding.toolbarInclude.titleText.text.toString() == "Ford F-150 Renamed" }
        waitUntil("the battery") { tab.mBinding.toolbarInclude.statusText.text.toString() == "12.0v" }
        // 12.0 volts is under 12.4 but not under 11.8, so the badge is fair.
        assertEquals(color(tab, R.color.battery_fair), badge(tab))

        // Tab 1 is the summary; idling lets the pager create its view.
        tab.mBinding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val summary = tab.viewPagerAdapter.getItem(1).requireView()
        for (shown in listOf("Ford F-150 Renamed", "GS4-310013", "Main Lot", "2021 Ford F-150", "1FTEWAA18MK107919", "White", "S44001", "Installed")) {
            assertTrue("$shown in ${texts(summary)}", texts(summary).contains(shown))
        }
        // The account's groups, loaded for the edit screen while the tab shows its progress dialog
        waitUntil("the groups") { ShadowDialog.getLatestDialog()?.isShowing == false }
        click(summary.findViewById(R.id.bt_vehicle_edit))
        val edit = nextStarted()
        assertEquals(VehicleEditActivity::class.java.name, edit.component?.className)
        val groups = edit.getParcelableArrayListExtra<AssetGroupRef>(AppConstants.groupsKey)!!.map { it.name }
        // All 13 groups are passed, ordered by name ignoring case.
        assertEquals(13, groups.size)
        assertEquals(groups.sortedBy { it!!.lowercase() }, groups)
        assertEquals("Ford F-150 Renamed", edit.getParcelableExtra<Vehicle>(AppConstants.vehicleExtraKey)!!.assetName)
    }

    @Test
    fun batteryColourFollowsVoltageThresholdsForWiredAndPercentageForWireFree() {
        // Wire-free: the percentage from the list (low up to 20, fair up to 50); Nissan Altima joins Main Lot for a third
        server.store.vehicle("VH-2004").addProperty("batteryPercentage", 20.0)
        server.store.vehicle("VH-2009").addProperty("batteryPercentage", 50.0)
        server.store.vehicle("VH-2021").addProperty("batteryPercentage", 51.0)
        // Moving VH-2021 into AG-1001 makes it one of the Main Lot rows.
        server.store.vehicle("VH-2021").addProperty("assetGroupGlobalId", "AG-1001")
        val list = mainLot()
        for ((name, shown, colour) in listOf(
                Triple("Chevrolet Silverado 1500 2022-04", "20%", R.color.battery_low),
                Triple("Honda Civic 2024-09", "50%", R.color.battery_fair),
                Triple("Nissan Altima 2023-21", "51%", R.color.battery_good))) {
            val tab = openVehicle(list, name)
            waitUntil("the battery of $name") { tab.mBinding.toolbarInclude.statusText.text.toString() == shown }
            assertEquals(name, color(tab, colour), badge(tab))
            // Finishing each tab makes the next open start a fresh screen.
            tab.finish()
        }
        // Wired: the refreshed voltage against the server's thresholds (healthy from 12.4, warning from 11.8)
        for ((voltage, shown, colour) in listOf(
                Triple(12.4, "12.4v", R.color.battery_good),
                Triple(12.39, "12.4v", R.color.battery_fair),
                Triple(11.8, "11.8v", R.color.battery_fair),
                Triple(11.79, "11.8v", R.color.battery_low))) {
            // The voltage is set before each open, so the screen's refresh picks it up.
            server.store.vehicle("VH-2003").addProperty("batteryVoltage", voltage)
            val tab = openVehicle(list, "Ford Mustang 2018-03")
            waitUntil("the battery at $voltage") { tab.mBinding.toolbarInclude.statusText.text.toString() == shown }
            assertEquals("$voltage", color(tab, colour), badge(tab))
            tab.finish()
        }
    }

    @Test
    fun historyPagesAndOpensEventDetails() {
        val tab = openVehicle(mainLot(), "Ford F-150 2021-01")
        tab.mBinding.tabLayout.getTabAt(2)!!.select()
        val rows = tab.viewPagerAdapter.getItem(2).requireView().findViewById<RecyclerView>(R.id.rvEventsListView)
        // The first page holds 10 events.
        waitUntil("the first page of events") { eventCount(rows) == 10 }
        // A 300 pixel list shows only some rows, so scrolling can reach the end and request more.
        layOut(rows, 300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10, eventCount(rows))
        // A tap as the page arrives, before the next frame lays the rows out again, finds no row
        // position: ignored
        ShadowChoreographer.setPaused(true)
        rows.scrollBy(0, 100_000)
        // The second page brings the count to 20 while frames stay paused.
        waitUntil("the second page", moveClock = false) { eventCount(rows) == 20 }
        // The tap lands before layout, finds no adapter position and starts nothing.
        click(rows.getChildAt(0).findViewById(R.id.cl_event_item_bg))
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowChoreographer.setPaused(false)
        layOut(rows, 300)
        rows.scrollBy(0, 100_000)
        // The third page adds the last 3: 10 + 10 + 3 = 23.
        waitUntil("the last page") { eventCount(rows) == 23 }

        val count = tab.getString(R.string.event_list_count, 23, 1, 23)
        assertTrue(texts(tab.viewPagerAdapter.getItem(2).requireView()).contains(count))

        // The newest event first: EV-2001-026, a starter enable
        click(row(rows, 0).findViewById(R.id.cl_event_item_bg))
        val intent = nextStarted()
        val event = intent.getParcelableExtra<Event>(AppConstants.eventKey)!!
        assertEquals("EV-2001-026", event.id)
        assertEquals(EventDetailsActivity::class.java.name, intent.component?.className)
        // The details screen is launched with the very intent the tap produced.
        val details = launch(EventDetailsActivity::class.java, intent)
        assertEquals("Ford F-150 2021-01", details.title)
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.contains(details.getString(R.string.lbl_starter_enabled)))
        assertTrue(shown.toString(), shown.contains("100 Monroe St, Springfield, IL, 62701"))
        val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // The expected time is formatted in the default locale and zone, as the details screen is
        // expected to show it.
        val time = SimpleDateFormat("MMM dd yyyy, h:mm a", Locale.getDefault()).format(input.parse(event.date.toString())!!)
        assertTrue(shown.toString(), shown.contains(details.getString(R.string.lbl_lkl_time, time)))
    }

    @Test
    fun starterCommandsConfirmPollAndShowTheResult() {
        val tab = openVehicle(mainLot(), "Ford F-150 2021-01")
        click(tab.findViewById(R.id.btn_disable_starter))
        var dialog = latestDialog()
        assertEquals(tab.getString(R.string.lbl_disable_starter_title), title(dialog))
        assertEquals(tab.getString(R.string.lbl_disable_starter_msg, "Ford F-150 2021-01"), message(dialog))
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // Confirming the disable shows the progress bar while the command is polled.
        assertEquals(View.VISIBLE, tab.mBinding.progressBar.visibility)
        // A second tap while the command runs only asks to wait
        click(tab.findViewById(R.id.btn_enable_starter))
        assertEquals(tab.getString(R.string.lbl_please_wait), title(latestDialog()))
        assertEquals(tab.getString(R.string.lbl_command_request_inprogress), message(latestDialog()))
        // Dismissing the wait notice leaves the running command alone.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        dialog = awaitDialog(tab.getString(R.string.lbl_command_req_success))
        assertEquals(tab.getString(R.string.lbl_starter_disabled), title(dialog))
        // Once the command finishes, the progress bar is made invisible rather than gone.
        assertEquals(View.INVISIBLE, tab.mBinding.progressBar.visibility)
        // Disabling the starter sets the stored interrupt as enabled; enabling it below clears it.
        assertEquals(true, server.store.vehicle("VH-2001").getAsJsonObject("starterInterrupt").get("isEnabled").asBoolean)
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

        click(tab.findViewById(R.id.btn_enable_starter))
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        dialog = awaitDialog(tab.getString(R.string.lbl_command_req_success))
        assertEquals(tab.getString(R.string.lbl_starter_enabled), title(dialog))
        assertEquals(false, server.store.vehicle("VH-2001").getAsJsonObject("starterInterrupt").get("isEnabled").asBoolean)
    }

    @Test
    fun aFailedCommandOffersToTryAgain() {
        val tab = openVehicle(mainLot(), "Ford F-150 2021-01")
        server.store.failNextCommand = true
        click(tab.findViewById(R.id.btn_enable_starter))
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        var dialog = awaitDialog(tab.getString(R.string.lbl_command_fail_msg))
        // The failure dialog's positive button reads Try again, and the store is unchanged.
        assertEquals(tab.getString(R.string.try_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(false, server.store.vehicle("VH-2001").getAsJsonObject("starterInterrupt").get("isEnabled").asBoolean)
        // Try again resends the enable, which now succeeds
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        dialog = awaitDialog(tab.getString(R.string.lbl_command_req_success))
        assertEquals(tab.getString(R.string.lbl_starter_enabled), title(dialog))
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

        // A request the server refuses (the vehicle left the account) shows the unspecified error
        server.store.vehicle("VH-2001").addProperty("accountId", "ACC-9999")
        click(tab.findViewById(R.id.btn_disable_starter))
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        dialog = awaitDialog(tab.getString(R.string.unspecified_error_message))
        assertEquals(tab.getString(R.string.unspecified_error), title(dialog))
        // A refused request also hides the progress bar.
        assertEquals(View.INVISIBLE, tab.mBinding.progressBar.visibility)
    }

    /** Signed in, the Main Lot group tapped on home: its vehicle list. */
    private fun mainLot(): VehicleListActivity {
        val home = signIn()
        click(row(home.findViewById(R.id.rvAssetGroupListView), "Main Lot").findViewById(R.id.cl_vehicle_item_bg))
        return next(VehicleListActivity::class.java)
    }

    private fun openVehicle(list: VehicleListActivity, name: String): VehicleTabActivity {
        click(row(list.findViewById(R.id.rvVehicleListView), name).findViewById(R.id.cl_vehicle_item_bg))
        // The tab is reached through the list's row tap, as in the app.
        return vehicleScreen()
    }

    /** The row of the list showing [text], once the list shows it. */
    private fun row(rows: RecyclerView, text: String): View {
        var found: View? = null
        waitUntil("a row showing $text") {
            // Each check lays the list out 20000 pixels high, so every loaded row has a child.
            layOut(rows, 20_000)
            found = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
            found != null
        }
        return found!!
    }

    /**
     * Finds the row bound at an adapter position.
     */
    private fun row(rows: RecyclerView, position: Int): View {
        var found: View? = null
        waitUntil("row $position") {
            layOut(rows, 2_000)
            // The holder is null until a layout has placed that position, so each check lays the
            // list out 2000 pixels high first.
            found = rows.findViewHolderForAdapterPosition(position)?.itemView
            found != null
        }
        return found!!
    }

    /** The list laid out as on a screen [height] pixels high (nothing lays it out here otherwise). */
    private fun layOut(rows: RecyclerView, height: Int) {
        // Width is fixed at 1000 pixels and both specs are exact, so the list takes this size
        // whatever its contents.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, height)
    }

    /** Events loaded (progress rows left out). */
    private fun eventCount(rows: RecyclerView): Int {
        val adapter = rows.adapter ?: return 0
        // Counts view type 0 only; an empty or missing adapter gives 0.
        return (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 0 }
    }


    private fun badge(tab: VehicleTabActivity): Int? =
            (tab.mBinding.toolbarInclude.statusText.background as GradientDrawable).color?.defaultColor

    private fun color(tab: VehicleTabActivity, id: Int): Int = ContextCompat.getColor(tab, id)

    /**
     * Unlike the location tests, this does not wait; the cast fails if no dialog exists or the
     * latest is not an AlertDialog.
     */
    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message(dialog: AlertDialog): String = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun title(dialog: AlertDialog): String =
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /** Waits, moving the clock on a second at a time (polls are seconds apart), for a showing dialog with this message. */
    private fun awaitDialog(text: String): AlertDialog {
        waitUntil("a dialog saying $text") {
            // Each check moves the looper on one second, so scheduled polls run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            dialog != null && dialog.isShowing && message(dialog) == text
        }
        // Returns the dialog the wait just matched.
        return latestDialog()
    }
}
