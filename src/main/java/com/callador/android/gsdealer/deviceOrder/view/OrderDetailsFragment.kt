/*
 * Serves as the first step of the device order: it inflates the order form and routes every way of
 * moving on to DeviceOrderActivity.submitOrder. The Done key on the notes field, the step-two
 * label, the shipping details label and the submit button all lead there. The binding is public
 * because the activity reads and validates the fields directly.
 */
package com.callador.android.gsdealer.deviceOrder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.databinding.FormBinding

class OrderDetailsFragment : BaseFragment() {
    /**
     * This is set in onCreateView, and any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done on the notes field clicks the submit button and returns true, so the default Done
        // handling is skipped. Other actions return false.
        binding.notesInput.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.submitButton.performClick()
                handled = true
            }
            handled
        }
        binding.stepTwoText.setOnClickListener {
            (activity as DeviceOrderActivity).submitOrder()
        }
        binding.shippingDetailsText.setOnClickListener {
            (activity as DeviceOrderActivity).submitOrder()
        }
        binding.submitButton.setOnClickListener {
            (activity as DeviceOrderActivity).submitOrder()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false)
        return binding.root
    }
}
