/*
 * Hosts a two-step device order in which the order form and the shipping step share the fl_order
 * container, and hide/show transactions keep one visible at a time. onCreate places the form on a
 * fresh start, or adopts the restored fragments after recreation. submitOrder clears old errors
 * and checks that all five quantity fields are filled. It then copies them and the notes into an
 * argument bundle under AppConstants keys and switches to the shipping step. It reads the form's
 * binding directly, so the form's view must exist when it runs.
 */
package com.callador.android.gsdealer.deviceOrder.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.FrameBinding
import dagger.android.AndroidInjection

class DeviceOrderActivity : LaunchActivity() {
    private lateinit var binding: FrameBinding
    /**
     * These are fresh instances at construction; onCreate replaces them with the restored ones
     * when the fragment manager already holds them.
     */
    private var orderDetailsFragment: OrderDetailsFragment = OrderDetailsFragment()
    private var shippingDetailsFragment: ShippingDetailsFragment = ShippingDetailsFragment()
    private var dialogHelper: AppDialogs = AppDialogs()

    /**
     * Errors are reset before validating, so a field fixed since the last tap loses its message.
     * The notes field has no error to clear.
     */
    private fun clearErrors() {
        orderDetailsFragment.binding.relaySocketsLayout.error = null
        orderDetailsFragment.binding.wiredDevicesLayout.error = null
        orderDetailsFragment.binding.wirefreeDevicesLayout.error = null
        orderDetailsFragment.binding.decoysLayout.error = null
        orderDetailsFragment.binding.obdiiLayout.error = null
    }

    // true when the field is missing or holds only whitespace
    private fun isEmpty(view: TextView?) = view?.text?.trim()?.isEmpty() ?: true

    /**
     * Every field is checked instead of stopping at the first empty one, so one tap marks all
     * missing fields. The result is false if any field is blank, for example one holding only
     * spaces.
     */
    private fun validateInputs(): Boolean {
        var isValid = true
        if (isEmpty(orderDetailsFragment.binding.relaySocketInput)) {
            isValid = false
            orderDetailsFragment.binding.relaySocketsLayout.error = getString(R.string.error_relay_socket)
        }
        if (isEmpty(orderDetailsFragment.binding.wiredDevicesInput)) {
            isValid = false
            orderDetailsFragment.binding.wiredDevicesLayout.error = getString(R.string.error_wired_devices)
        }
        if (isEmpty(orderDetailsFragment.binding.wirefreeDevicesInput)) {
            isValid = false
            orderDetailsFragment.binding.wirefreeDevicesLayout.error = getString(R.string.error_wirefree_devices)
        }
        if (isEmpty(orderDetailsFragment.binding.decoysInput)) {
            isValid = false
            orderDetailsFragment.binding.decoysLayout.error = getString(R.string.error_decoys)
        }
        if (isEmpty(orderDetailsFragment.binding.obdiiInput)) {
            isValid = false
            orderDetailsFragment.binding.obdiiLayout.error = getString(R.string.error_obdii)
        }

        return isValid
    }

    /**
     * Runs from onCreate on a fresh start. It is the same transaction as in submitOrder with the
     * two fragments' roles swapped.
     */
    fun showOrderDetails() {
        val transaction = supportFragmentManager.beginTransaction()
        when {
            // Adding a fragment that is already added fails, so an added one is shown instead.
            !orderDetailsFragment.isAdded -> transaction.add(R.id.fl_order, orderDetailsFragment)
            else -> transaction.show(orderDetailsFragment)
        }
        if (shippingDetailsFragment.isAdded) {
            transaction.hide(shippingDetailsFragment)
        }
        transaction.commit()
    }

    fun submitOrder() {
        Analytics.getInstance().trackEvent("TAP_CONTINUE_ORDER_DEVICES")
        clearErrors()
        if (validateInputs()) {
            // Values are stored as the raw text, not parsed as numbers. Notes is passed even when
            // empty.
            val argumentBundle = Bundle().apply {
                with(AppConstants) {
                    putString(relaySocketQuantityKey, orderDetailsFragment.binding.relaySocketInput.text.toString())
                    putString(requestedUnitsKey, orderDetailsFragment.binding.wiredDevicesInput.text.toString())
                    putString(requestedWirefreeUnitsKey, orderDetailsFragment.binding.wirefreeDevicesInput.text.toString())
                    putString(decoyQuantityKey, orderDetailsFragment.binding.decoysInput.text.toString())
                    putString(obdiiQuantityKey, orderDetailsFragment.binding.obdiiInput.text.toString())
                    putString(descriptionKey, orderDetailsFragment.binding.notesInput.text.toString())
                }
            }
            // The bundle is given to the second step before the transaction that brings it
            // into fl_order is built.
            shippingDetailsFragment.arguments = argumentBundle
            val transaction = supportFragmentManager.beginTransaction()
            when {
                !shippingDetailsFragment.isAdded -> transaction.add(R.id.fl_order, shippingDetailsFragment)
                else -> transaction.show(shippingDetailsFragment)
            }
            if (orderDetailsFragment.isAdded) {
                transaction.hide(orderDetailsFragment)
            }
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // The layout is set before showOrderDetails, so the fl_order container exists when
        // fragments are placed in it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.lbl_order_title)
        // After a rotation the framework has restored the steps in fl_order, shown or hidden as
        // they were: those are taken over instead of adding new ones on top.
        supportFragmentManager.fragments.forEach {
            if (it is OrderDetailsFragment) orderDetailsFragment = it
            if (it is ShippingDetailsFragment) shippingDetailsFragment = it
        }
        // On recreation nothing is committed, and the restored fragments keep their shown or
        // hidden state.
        if (savedInstanceState == null) showOrderDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle arrow click here
        if (item.itemId == android.R.id.home) {
            // The step transactions are never added to the back stack, so the up arrow leaves the
            // activity from either step instead of returning to the form.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
