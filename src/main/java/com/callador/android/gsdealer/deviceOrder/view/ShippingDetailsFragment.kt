/*
 * Collects contact, address and payment details for a device order, validates them and sends the
 * order through DeviceOrderViewModel. Injection in onCreate has to come before onCreateView, which
 * needs viewModelFactory to obtain the view model and then observes orderResult and failures.
 * submitOrder validates the form, then builds a DeviceOrderData from the fragment arguments, the
 * form and the stored account id. It shows a progress dialog and calls the view model, and each
 * result handler dismisses that dialog and shows the outcome. onDestroy cancels the view model's
 * work only if the view model was ever created.
 */
package com.callador.android.gsdealer.deviceOrder.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.ShippingDetailsBinding
import com.callador.android.gsdealer.deviceOrder.model.DeviceOrderData
import com.callador.android.gsdealer.viewmodel2.DeviceOrderViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Second step of the order: contact, shipping address and payment. The quantities and notes are
 * the arguments DeviceOrderActivity.submitOrder sets; they are read when the order is sent, so a
 * second visit uses the latest ones.
 */
class ShippingDetailsFragment : BaseFragment() {
    /**
     * Injected in onCreate and read in onCreateView, so it is always set before the view is built.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This supplies the account id attached to every order.
     */
    @Inject
    lateinit var preferences: PreferenceStore

    /**
     * Assigned in onCreateView. validateInputs and submitOrder read it, and they are reached only
     * from listeners set on its views or from the retry dialog.
     */
    lateinit var binding: ShippingDetailsBinding

    /**
     * Obtained in onCreateView, so onDestroy has to check whether it was initialized.
     */
    lateinit var viewModel: DeviceOrderViewModel

    /**
     * submitOrder and both result handlers share this, showing and dismissing the progress dialog
     * through it.
     */
    private val dialogHelper = AppDialogs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything reads viewModelFactory or preferences.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_details, container, false)

        // The view model is scoped to this fragment rather than the activity, so a new fragment
        // instance gets its own view model.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeviceOrderViewModel::class.java)
        // The success handler ignores the emitted value, because only the arrival of a result
        // matters.
        observe(viewModel.orderResult, ::handleOrderSuccess)
        observe(viewModel.failures, ::handleFailure)

        // The first step's label goes back to the order details; the button sends the order.
        binding.stepOneText.setOnClickListener {
            (activity as DeviceOrderActivity).showOrderDetails()
        }
        binding.completeButton.setOnClickListener {
            submitOrder()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers a fragment destroyed before onCreateView ran, when the lateinit view model was
        // never set.
        if (::viewModel.isInitialized) {
            viewModel.cancel()
        }
    }

    // true when the field is missing or holds only whitespace
    private fun isEmpty(view: TextView?) = view?.text?.trim()?.isEmpty() ?: true

    /**
     * Clears the errors of the last attempt, then checks every contact and address field, so all
     * missing ones show an error together. The card digits are optional.
     */
    private fun validateInputs(): Boolean {
        binding.firstNameLayout.error = null
        binding.lastNameLayout.error = null
        binding.addressLayout.error = null
        binding.cityLayout.error = null
        binding.zipLayout.error = null
        binding.phoneLayout.error = null
        binding.emailLayout.error = null

        // For example, a blank city and zip give both errors and return false, while a fully
        // filled form leaves the flag true.
        var isValid = true
        if (isEmpty(binding.firstNameField)) {
            isValid = false
            binding.firstNameLayout.error = getString(R.string.error_first_name)
        }
        if (isEmpty(binding.lastNameField)) {
            isValid = false
            binding.lastNameLayout.error = getString(R.string.error_last_name)
        }
        if (isEmpty(binding.addressField)) {
            isValid = false
            binding.addressLayout.error = getString(R.string.error_address)
        }
        if (isEmpty(binding.cityField)) {
            isValid = false
            binding.cityLayout.error = getString(R.string.error_city)
        }
        if (isEmpty(binding.zipField)) {
            isValid = false
            binding.zipLayout.error = getString(R.string.error_zip)
        }
        if (isEmpty(binding.phoneField)) {
            isValid = false
            binding.phoneLayout.error = getString(R.string.error_phone)
        }
        if (isEmpty(binding.emailField)) {
            isValid = false
            binding.emailLayout.error = getString(R.string.error_email)
        }
        return isValid
    }

    private fun submitOrder() {
        // On failure, returns without building or sending anything, and the field errors stay
        // visible.
        if (!validateInputs()) return

        // If there are no arguments, the six argument-based values stay unset. A key missing from
        // the arguments gives null from getString.
        val order = DeviceOrderData().apply {
            arguments?.let { args ->
                with(AppConstants) {
                    relaySocketQuantity = args.getString(relaySocketQuantityKey)
                    requestedNumberOfUnits = args.getString(requestedUnitsKey)
                    requestedNumberOfWirefreeUnits = args.getString(requestedWirefreeUnitsKey)
                    decoyQuantity = args.getString(decoyQuantityKey)
                    obdiiQuantity = args.getString(obdiiQuantityKey)
                    description = args.getString(descriptionKey)
                }
            }
            // The fields are read untrimmed. Validation used trimming only to decide whether a
            // field was empty.
            firstName = binding.firstNameField.text.toString()
            lastName = binding.lastNameField.text.toString()
            email = binding.emailField.text.toString()
            phone = binding.phoneField.text.toString()
            street = binding.addressField.text.toString()
            city = binding.cityField.text.toString()
            // A spinner with no selection yields null here instead of throwing.
            state = binding.stateSpinner.selectedItem?.toString()
            zip = binding.zipField.text.toString()
            requestedShippingMethod = binding.shippingDetailsSpinner.selectedItem?.toString()
            paymentMethod = binding.paymentTypeSpinner.selectedItem?.toString()
            // This field is not validated, so a blank field is sent as an empty string.
            ccNumber = binding.lastCcField.text.toString()
            // The account id is the one HomeActivity keeps.
            nspireId = preferences.getString(AppConstants.accountIdKey)
        }

        // The progress dialog stays up until one of the two observers runs.
        dialogHelper.showProgress(activity, getString(R.string.loading))
        viewModel.submitOrder(order)
    }

    private fun handleOrderSuccess(result: Unit?) {
        // The progress dialog is dismissed before the success alert appears.
        dialogHelper.dismissProgress()
        // OK closes the order screen.
        dialogHelper.showAlertWithListener(activity, R.string.order_success_title,
            R.string.order_success_message, R.string.ok,
            DialogInterface.OnClickListener { _, _ -> activity?.finish() })
    }

    private fun handleFailure(failure: Failure?) {
        dialogHelper.dismissProgress()
        // The progress dialog has already been dismissed, so a missing or finishing activity gets
        // no further dialog.
        if (activity == null || activity?.isFinishing == true) return

        when (failure) {
            is Failure.NoConnection -> {
                // Retry calls submitOrder again, which revalidates and rebuilds the order from the
                // current form.
                dialogHelper.showNetworkErrorWithRetry(activity, DialogInterface.OnClickListener { _, _ -> submitOrder() })
            }
            is Failure.Unauthorized -> {
                dialogHelper.showAccountError(requireActivity())
            }
            else -> {
                // Any other failure, including null, gets the generic alert.
                dialogHelper.showSimpleAlert(activity, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
            }
        }
    }
}
