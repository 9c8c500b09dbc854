/*
 * Drives the device-order flow in Robolectric against the test server's store. Each test opens the
 * order screen from the home toolbar menu, fills the quantity step, continues to the shipping
 * fragment, fills that and completes. The assertions read three things: the JSON body the store
 * recorded for the order, the TextInputLayout errors on the details step, and the latest showing
 * AlertDialog. The helpers have to run in that order, because shippingStep only finds its fragment
 * once continue has been accepted. waitForDialog polls because the token request and the order
 * post answer asynchronously. rotate recreates the last ActivityController and returns a new
 * activity, so callers must replace their reference after each call.
 */
package com.callador.android.gsdealer

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.callador.android.gsdealer.deviceOrder.view.DeviceOrderActivity
import com.callador.android.gsdealer.deviceOrder.view.OrderDetailsFragment
import com.callador.android.gsdealer.deviceOrder.view.ShippingDetailsFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** J15: order devices from the home menu: quantities, shipping details, token, then the order post. */
class DeviceOrderTest : AppTest() {

    @Test
    fun orderIsSentWithTheGivenQuantitiesAndAddress() {
        // openOrder signs in first, so every test starts from a fresh session on the home screen.
        val order = openOrder()
        // Only this test types notes; the others leave the notes field at its empty default.
        fillQuantities(order, wired = "4", wirefree = "2", relay = "3", decoys = "1", obdii = "5", notes = "Lot B")
        click(order.findViewById(R.id.bt_order_continue))
        val shipping = shippingStep(order)
        fillShipping(shipping)
        click(shipping.findViewById(R.id.bt_order_complete))

        // waitForDialog returns only once the message view has text, so comparing the message here
        // does not race the dialog's setup.
        val done = waitForDialog("the order confirmation")
        assertEquals(order.getString(R.string.order_success_message), done.message())
        // Exactly one stored order: a second post of the same form would fail this count.
        assertEquals(1, server.store.orders.size)
        val sent = server.store.orders[0]
        // The JSON field names differ from the screen's. Wired units go out as
        // requestedNumberOfUnits and wire-free units as requestedNumberOfWirefreeUnits.
        assertEquals("4", sent["requestedNumberOfUnits"].asString)
        assertEquals("2", sent["requestedNumberOfWirefreeUnits"].asString)
        assertEquals("3", sent["relaySocketQuantity"].asString)
        assertEquals("1", sent["decoyQuantity"].asString)
        assertEquals("5", sent["obdiiQuantity"].asString)
        assertEquals("Lot B", sent["description"].asString)
        assertEquals("Dana", sent["firstName"].asString)
        assertEquals("Reyes", sent["lastName"].asString)
        assertEquals("12 Harbor Road", sent["street"].asString)
        assertEquals("Springfield", sent["city"].asString)
        assertEquals("62704", sent["zip"].asString)
        assertEquals("dana@dealer.example", sent["email"].asString)
        // submittedBy is typed on neither step, so its value comes from the app rather than from
        // the form.
        assertEquals("mobile.orders@goldstar-dealer.example", sent["submittedBy"].asString)
        // Confirming the dialog posts work to the main looper, and idling it lets the finish run
        // before isFinishing is read.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(order.isFinishing)
    }

    @Test
    fun detailsStepChecksEveryQuantityAndARefusedTokenShowsItsError() {
        // A wrong client secret in the remote config makes the token request fail, so the order
        // post never happens.
        server.store.setRemoteConfig("device_order_client_secret", "wrong-secret")
        val order = openOrder()
        // A single space and an empty string are both refused. Three fields get errors while wired
        // "4" and decoys "1" stay clear, which shows that each field is checked on its own rather
        // than stopping at the first failure.
        fillQuantities(order, wired = "4", wirefree = " ", relay = "", decoys = "1", obdii = "")
        click(order.findViewById(R.id.bt_order_continue))
        assertEquals(order.getString(R.string.error_wirefree_devices), errorOf(order, R.id.tl_wirefree_devices))
        assertEquals(order.getString(R.string.error_relay_socket), errorOf(order, R.id.tl_relay_sockets))
        assertEquals(order.getString(R.string.error_obdii), errorOf(order, R.id.tl_obdii))
        assertNull(errorOf(order, R.id.tl_wired_devices))
        assertNull(errorOf(order, R.id.tl_decoys))
        // The flow stays on the details step: no ShippingDetailsFragment has been added.
        assertTrue(order.supportFragmentManager.fragments.none { it is ShippingDetailsFragment })

        fillQuantities(order, wired = "4", wirefree = "2", relay = "3", decoys = "1", obdii = "5")
        click(order.findViewById(R.id.bt_order_continue))
        // Pressing continue with valid values clears the error that the earlier attempt set.
        assertNull(errorOf(order, R.id.tl_obdii))
        val shipping = shippingStep(order)
        fillShipping(shipping)
        click(shipping.findViewById(R.id.bt_order_complete))

        val error = waitForDialog("the token error")
        assertEquals(order.getString(R.string.unspecified_error_message), error.message())
        // With the token refused nothing is stored, and the screen stays open for another try.
        assertTrue(server.store.orders.isEmpty())
        assertFalse(order.isFinishing)
    }

    @Test
    fun rotationKeepsEachStepOnce() {
        // This is a var because each rotate returns a new activity instance, and views found on
        // the old one belong to a destroyed screen.
        var order = openOrder()
        fillQuantities(order, wired = "4", wirefree = "2", relay = "3", decoys = "1", obdii = "5")
        order = rotate()
        // The fragment manager restores the details fragment on recreation, so a count of one
        // means the activity did not add a second on top of it.
        assertEquals(1, order.supportFragmentManager.fragments.count { it is OrderDetailsFragment })
        click(order.findViewById(R.id.bt_order_continue))
        shippingStep(order)

        // Rotated on the shipping step, back to the details and on again: still one of each
        order = rotate()
        // Tapping the restored shipping fragment's step-one text goes back to the details step.
        click(order.supportFragmentManager.fragments.filterIsInstance<ShippingDetailsFragment>().single().binding.stepOneText)
        click(order.findViewById(R.id.bt_order_continue))
        fillShipping(shippingStep(order))
        click(order.findViewById(R.id.bt_order_complete))
        waitForDialog("the order confirmation")
        // single() fails on zero or two orders, so this proves one post after two rotations, with
        // the wired quantity typed before them intact.
        assertEquals("4", server.store.orders.single()["requestedNumberOfUnits"].asString)
    }

    /** The order screen turned, as the system recreates it with its saved state. */
    @Suppress("UNCHECKED_CAST")
    private fun rotate(): DeviceOrderActivity =
            (controllers.last() as ActivityController<DeviceOrderActivity>).recreate().get()

    private fun openOrder(): DeviceOrderActivity {
        val home = signIn()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar_include)
        // The order item only appears once the user details load, and clickMenuItem before that
        // would find nothing.
        waitUntil("the order menu item") { toolbar.menu.findItem(R.id.menu_order) != null }
        shadowOf(home).clickMenuItem(R.id.menu_order)
        return next(DeviceOrderActivity::class.java)
    }

    private fun fillQuantities(order: DeviceOrderActivity, wired: String, wirefree: String, relay: String,
                               decoys: String, obdii: String, notes: String = "") {
        type(order.findViewById(R.id.et_wired_devices), wired)
        type(order.findViewById(R.id.et_wirefree_devices), wirefree)
        type(order.findViewById(R.id.et_relay_socket), relay)
        type(order.findViewById(R.id.et_decoys), decoys)
        type(order.findViewById(R.id.et_obdii), obdii)
        type(order.findViewById(R.id.et_notes), notes)
    }

    /**
     * single() fails if the step was never reached or was added twice, and isVisible rules out a
     * fragment that exists but is hidden.
     */
    private fun shippingStep(order: DeviceOrderActivity): View {
        val fragment = order.supportFragmentManager.fragments.filterIsInstance<ShippingDetailsFragment>().single()
        assertTrue(fragment.isVisible)
        return fragment.requireView()
    }

    private fun fillShipping(shipping: View) {
        type(shipping.findViewById(R.id.et_fname), "Dana")
        type(shipping.findViewById(R.id.et_lname), "Reyes")
        type(shipping.findViewById(R.id.et_address), "12 Harbor Road")
        type(shipping.findViewById(R.id.et_city), "Springfield")
        type(shipping.findViewById(R.id.et_zip), "62704")
        type(shipping.findViewById(R.id.et_phone), "2175550142")
        type(shipping.findViewById(R.id.et_email), "dana@dealer.example")
    }

    /**
     * Returns null when the layout shows no error, which marks a field that passed.
     */
    private fun errorOf(order: DeviceOrderActivity, id: Int): String? =
            order.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Polls until the latest dialog is an AlertDialog that is showing with a non-empty message. A
     * dismissed older dialog, or one still without text, keeps the wait going.
     */
    private fun waitForDialog(what: String): AlertDialog {
        var dialog: Dialog? = null
        waitUntil(what) {
            dialog = ShadowDialog.getLatestDialog()
            // The !! and the casts are needed because dialog is a var captured and written in the
            // lambda, so Kotlin cannot smart-cast it.
            dialog is AlertDialog && dialog!!.isShowing && !(dialog as AlertDialog).message().isNullOrEmpty()
        }
        return dialog as AlertDialog
    }

    /**
     * Reads the framework's message view, and gives null when the dialog has none.
     */
    private fun AlertDialog.message(): String? = findViewById<TextView>(android.R.id.message)?.text?.toString()
}
