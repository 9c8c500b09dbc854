/*
 * Exercises the location tab of the vehicle screen: the last known address and report time, the
 * map type menu and its stored choice, the external maps intent, the locate command with its
 * polling, the recovery mode switch both ways, and failed commands with retry or give up.
 * openVehicle walks from home through a group and its list to the vehicle, keeping home in a field
 * so a second vehicle can be opened without signing in again. row lays the list out by hand before
 * searching its children. Dialogs are read through ShadowDialog's latest dialog, and backToList
 * hands the tab's result to the list so the rating prompt it offers can be checked.
 */
package com.callador.android.gsdealer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.view.map.MapView
import com.callador.android.gsdealer.databinding.MapOptionsBinding
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.vehicle.activities.VehicleListActivity
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** J11: the location tab of the vehicle screen, reached from home through a group and its list. */
class VehicleLocationTest : AppTest() {

    @Test
    fun locationTabShowsTheVehicleAndLocatesIt() {
        // stored is the store's own JSON for the vehicle, so reading it later sees what the
        // server's command handling wrote.
        val stored = server.store.vehicle("VH-2001")
        val (list, tab) = openVehicle("Main Lot", "Ford F-150 2021-01")
        waitUntil("the address") { tab.text(R.id.tv_lkl_address) == "100 Monroe St, Springfield, IL, 62701" }
        // lastReported formats the stored time the way the tab is expected to show it.
        assertTrue(shownTexts(tab.window.decorView).contains(lastReported(tab, stored.get("locationLastReported").asString)))

        // Map type: the map's fab opens the menu; hybrid is kept and shown as chosen on the next open
        val preferences = PreferenceStore(app)
        // The satellite option stores the hybrid map type.
        mapMenu(tab).satelliteLayout.performClick()
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, preferences.getInt(AppConstants.mapTypeKey))
        // Reopening the menu shows the stored type as selected.
        mapMenu(tab).let { menu ->
            assertTrue(menu.satelliteLayout.isSelected)
            assertFalse(menu.defaultLayout.isSelected)
            menu.defaultLayout.performClick()
        }
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, preferences.getInt(AppConstants.mapTypeKey))

        // The external link opens a maps app at the vehicle's coordinates
        click(tab.findViewById(R.id.iv_external_link))
        val maps = nextStarted()
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The geo URI uses the vehicle's coordinates both as the map centre and as the query.
        assertEquals("geo:39.764083,-89.685015?q=39.764083,-89.685015", maps.dataString)

        // Locate: after the notice, the status shows until the polled command succeeds and the
        // reloaded report time is shown
        click(tab.findViewById(R.id.fab_refresh))
        // Confirming the notice is what starts the locate.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(shownTexts(tab.window.decorView).contains(tab.getString(R.string.lbl_lkl_progress_msg)))
        // The fab is disabled while the command runs, so a second locate cannot be posted.
        assertFalse(tab.findViewById<View>(R.id.fab_refresh).isEnabled)
        // Both conditions are needed: the original time is already shown when polling starts, so
        // the stored time must also have moved past its starting value.
        waitUntil("the refreshed report time") {
            shownTexts(tab.window.decorView).contains(lastReported(tab, stored.get("locationLastReported").asString))
                    && stored.get("locationLastReported").asString != "2026-11-01T08:00:00.000+0000"
        }
        // Once the command finishes, the fab is enabled again.
        assertTrue(tab.findViewById<View>(R.id.fab_refresh).isEnabled)

        // The vehicle screen shows the result; back on the list (which the changed vehicle reloads)
        // the requested locate offers the rating prompt, whose rate path opens the store link
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Leaving the tab after a locate sets RESULT_OK.
        tab.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(tab).resultCode)
        backToList(list, tab)
        val prompt = latestDialog()
        assertTrue(shownTexts(prompt.window!!.decorView).contains("Enjoying GoldStar?"))
        // The first yes turns the prompt's positive button into the ok_sure label; the second yes
        // opens the store page.
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(tab.getString(R.string.ok_sure), prompt.getButton(DialogInterface.BUTTON_POSITIVE).text)
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE))
        val store = nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.callador.android.gsdealer", store.dataString)
        // Opening the store page also dismisses the prompt.
        assertFalse(prompt.isShowing)
    }

    @Test
    fun recoveryModeOnAndOff() {
        // Daily tracking to recovery: the command carries mode 2 and the tab shows the pending mode
        val daily = server.store.vehicle("VH-2004")
        val (_, tab) = openVehicle("Main Lot", "Chevrolet Silverado 1500 2022-04")
        val button = tab.findViewById<Button>(R.id.btRecovery)
        // The button is only checked once both shown and enabled, so the vehicle's mode has
        // loaded.
        waitUntil("the recovery button") { button.isShown && button.isEnabled }
        assertEquals(tab.getString(R.string.enable_recovery_mode), button.text)
        assertEquals(tab.getString(R.string.lbl_mode_daily), tab.text(R.id.tv_mode_status))
        // the Location tab shows the wire-free mode line from the moment the screen opens
        assertTrue(tab.findViewById<View>(R.id.tv_mode_status).isShown)
        click(button)
        // The confirmation's positive button posts the command with mode 2.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the pending mode") { tab.text(R.id.tv_mode_status) == tab.getString(R.string.lbl_mode_recovery_pending) }
        assertTrue(tab.findViewById<View>(R.id.tv_mode_status).isShown)
        // The store now holds the pending mode written when the command was posted.
        assertEquals("DAILY_TRACK_PENDING_RECOVERY_TRACK", daily.get("trackingMode").asString)
        // The button stays disabled while the mode change is pending.
        assertFalse(button.isEnabled)

        // Recovery back to daily: mode 1, "leaving" while polled, then daily tracking
        val recovering = server.store.vehicle("VH-2015")
        // signIn = false reuses the home kept from the first call; opening a second group needs no
        // new sign-in.
        val (_, second) = openVehicle("North Lot", "Stock #4415", signIn = false)
        val off = second.findViewById<Button>(R.id.btRecovery)
        waitUntil("the recovery button") { off.isShown && off.isEnabled }
        assertEquals(second.getString(R.string.disable_recovery_mode), off.text)
        assertEquals(second.getString(R.string.lbl_mode_recovery), second.text(R.id.tv_mode_status))
        click(off)
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        // The exiting status is shown right after confirming, before any wait or poll.
        assertEquals(second.getString(R.string.lbl_mode_recovery_exiting), second.text(R.id.tv_mode_status))
        // First the posted command reaches the store as pending, then polling finishes it as daily
        // tracking.
        waitUntil("the posted command") { recovering.get("trackingMode").asString == "RECOVERY_TRACK_PENDING_DAILY_TRACK" }
        waitUntil("daily tracking") { second.text(R.id.tv_mode_status) == second.getString(R.string.lbl_mode_daily) }
        assertEquals("DAILY_TRACK", recovering.get("trackingMode").asString)
        assertEquals(second.getString(R.string.enable_recovery_mode), off.text)
    }

    @Test
    fun failedCommandsCanBeRetriedOrDropped() {
        // A failed locate offers "Try again", which posts it again; after a second failure the user
        // gives up, and the list offers the rating prompt on return since a locate was requested
        val stored = server.store.vehicle("VH-2001")
        // failNextCommand fails one command, so it is set again before each retry.
        server.store.failNextCommand = true
        val (list, tab) = openVehicle("Main Lot", "Ford F-150 2021-01")
        waitUntil("the address") { tab.text(R.id.tv_lkl_address).isNotEmpty() }
        click(tab.findViewById(R.id.fab_refresh))
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        // Attempt 1 fails and is retried; attempt 2 fails and the loop breaks before the flag is
        // set again.
        for (attempt in 1..2) {
            waitUntil("failure $attempt") {
                // The failure counts only when the latest dialog is showing and its shown texts
                // include the fail message.
                ShadowDialog.getLatestDialog()?.let { it.isShowing && tab.getString(R.string.lbl_command_fail_msg) in shownTexts(it.window!!.decorView) } == true
            }
            // After a failure the fab is enabled again.
            assertTrue(tab.findViewById<View>(R.id.fab_refresh).isEnabled)
            if (attempt == 2) break
            server.store.failNextCommand = true
            // The failure dialog's positive button, Try again, posts the command again.
            click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
            assertTrue(shownTexts(tab.window.decorView).contains(tab.getString(R.string.lbl_lkl_progress_msg)))
        }
        // The negative button gives up on the command.
        click(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(ShadowDialog.getLatestDialog()!!.isShowing)
        // After giving up, the tab keeps the original report time and the store is unchanged.
        assertTrue(shownTexts(tab.window.decorView).contains(lastReported(tab, "2026-11-01T08:00:00.000+0000")))
        assertEquals("2026-11-01T08:00:00.000+0000", stored.get("locationLastReported").asString)
        tab.onBackPressed()
        backToList(list, tab)
        // A locate was requested, even though it failed, so the list still offers the rating
        // prompt.
        assertTrue(shownTexts(latestDialog().window!!.decorView).contains("Enjoying GoldStar?"))
        click(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        // Two negative taps: one answers the prompt, the second answers the dialog then showing.
        click(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE))

        // A failed switch back to daily tracking leaves the vehicle in recovery mode, and the tab says so
        val recovering = server.store.vehicle("VH-2015")
        // The flag is set before opening, so the first command this vehicle posts fails.
        server.store.failNextCommand = true
        val (_, second) = openVehicle("North Lot", "Stock #4415", signIn = false)
        val button = second.findViewById<Button>(R.id.btRecovery)
        waitUntil("the recovery button") { button.isShown && button.isEnabled }
        click(button)
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil("the failure dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && second.getString(R.string.lbl_command_fail_msg) in shownTexts(it.window!!.decorView) } == true
        }
        click(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        // The failed switch leaves the stored mode in recovery, the tab says recovery, and the
        // button is usable again.
        assertEquals("RECOVERY_TRACK", recovering.get("trackingMode").asString)
        assertEquals(second.getString(R.string.lbl_mode_recovery), second.text(R.id.tv_mode_status))
        assertTrue(button.isEnabled)
    }

    private fun lastReported(activity: Activity, iso: String): String {
        // Stored times are parsed as UTC with a numeric zone offset.
        val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Output uses the default locale and time zone, which must match how the tab formats the
        // time.
        return activity.getString(R.string.lbl_lkl_time, SimpleDateFormat("MMM dd yyyy, h:mm a").format(input.parse(iso)!!))
    }

    /** Taps the map's fab and returns the map type menu it opens. */
    private fun mapMenu(tab: VehicleTabActivity): MapOptionsBinding {
        click(tab.findViewById(R.id.fabStack))
        // The menu is a MapView nested as a child fragment of the tab's pages; single fails if
        // there is none or more than one.
        val menu = tab.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MapView>().single()
        return menu.binding
    }

    /** The vehicle screen's result, handed to the list that started it for one. */
    private fun backToList(list: VehicleListActivity, tab: VehicleTabActivity) =
            shadowOf(list).receiveResult(Intent(list, VehicleTabActivity::class.java), shadowOf(tab).resultCode, shadowOf(tab).resultIntent)

    private fun latestDialog(): AlertDialog {
        // Waits until the latest dialog is actually showing, not merely created.
        waitUntil("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Holds the home screen across openVehicle calls within one test.
     */
    private var home: HomeActivity? = null

    /** Taps the group on home (after signing in, unless already in) and the vehicle in its list. */
    private fun openVehicle(group: String, vehicle: String, signIn: Boolean = true): Pair<VehicleListActivity, VehicleTabActivity> {
        if (signIn) home = signIn()
        // Fails if no earlier call signed in.
        val home = home!!
        click(row(home.findViewById(R.id.rvAssetGroupListView), group))
        val list = next(VehicleListActivity::class.java)
        click(row(list.findViewById(R.id.rvVehicleListView), vehicle))
        return list to vehicleScreen()
    }

    /** The clickable background of the row showing [text], once the list shows it. */
    private fun row(rows: RecyclerView, text: String): View {
        var found: View? = null
        waitUntil("a row showing $text") {
            // The list is measured 1000 by 20000 pixels so every loaded row gets a child view to
            // search.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1000, 20000)
            // The first child whose shown texts include the text; rows not yet bound keep the wait
            // going.
            found = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in shownTexts(it) }
            found != null
        }
        return found!!.findViewById(R.id.cl_vehicle_item_bg)
    }

    private fun shownTexts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so none of its texts count.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Groups contribute their children's texts in child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
