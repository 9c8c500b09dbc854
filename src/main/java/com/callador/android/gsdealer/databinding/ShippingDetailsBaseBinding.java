/*
 * Declares, as public final fields, the views of an order form with two step headings and a
 * divider: shipping-detail, state and payment-type spinners, a complete button, and text fields
 * for first and last name, address, city, zip, last cc, phone and email, each paired with a
 * TextInputLayout. The protected constructor only stores each view it receives and takes no
 * listeners or variables.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ShippingDetailsBaseBinding extends ViewDataBinding {
    /**
     * Each Field pairs with the Layout of the same prefix; in ShippingDetailsBinding the field's
     * slot is always one above its layout's, for example address 12 and 11 or zip 17 and 16.
     */
    public final TextInputEditText addressField;
    public final TextInputLayout addressLayout;
    public final TextInputEditText cityField;
    public final TextInputLayout cityLayout;
    public final AppCompatButton completeButton;
    public final AppCompatTextView orderDetailsText;
    public final TextInputEditText lastCcField;
    public final TextInputLayout lastCcLayout;
    public final TextInputEditText firstNameField;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText lastNameField;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText emailField;
    public final TextInputLayout emailLayout;
    public final TextInputEditText phoneField;
    public final TextInputLayout phoneLayout;
    /**
     * Receives slot 0, the root view, in ShippingDetailsBinding.
     */
    public final RelativeLayout rootLayout;
    public final View dividerView;
    public final TextInputEditText zipField;
    public final TextInputLayout zipLayout;
    /**
     * The three spinners sit between the text fields in slot order: shipping details in slot 6,
     * state in 15 and payment type in 18.
     */
    public final AppCompatSpinner shippingDetailsSpinner;
    public final AppCompatSpinner paymentTypeSpinner;
    public final AppCompatSpinner stateSpinner;
    public final AppCompatTextView stepOneText;
    public final AppCompatTextView stepTwoText;
    public final AppCompatTextView shippingDetailsText;

    /**
     * All 26 views arrive by position, and several share a type (eight edit texts, eight layouts,
     * three spinners, four text views), so a caller that swaps two of them still compiles but
     * binds the wrong view.
     */
    protected ShippingDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton completeButton, TextInputEditText addressField, TextInputEditText cityField, TextInputEditText emailField, TextInputEditText firstNameField, TextInputEditText lastCcField, TextInputEditText lastNameField, TextInputEditText phoneField, TextInputEditText zipField, RelativeLayout rootLayout, AppCompatSpinner paymentTypeSpinner, AppCompatSpinner shippingDetailsSpinner, AppCompatSpinner stateSpinner, TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout emailLayout, TextInputLayout firstNameLayout, TextInputLayout lastCcLayout, TextInputLayout lastNameLayout, TextInputLayout phoneLayout, TextInputLayout zipLayout, AppCompatTextView stepOneText, AppCompatTextView orderDetailsText, AppCompatTextView stepTwoText, AppCompatTextView shippingDetailsText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeButton = completeButton;
        this.addressField = addressField;
        this.cityField = cityField;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.lastCcField = lastCcField;
        this.lastNameField = lastNameField;
        this.phoneField = phoneField;
        this.zipField = zipField;
        this.rootLayout = rootLayout;
        this.paymentTypeSpinner = paymentTypeSpinner;
        this.shippingDetailsSpinner = shippingDetailsSpinner;
        this.stateSpinner = stateSpinner;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.emailLayout = emailLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastCcLayout = lastCcLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.zipLayout = zipLayout;
        this.stepOneText = stepOneText;
        this.orderDetailsText = orderDetailsText;
        this.stepTwoText = stepTwoText;
        this.shippingDetailsText = shippingDetailsText;
        this.dividerView = dividerView;
    }
}
