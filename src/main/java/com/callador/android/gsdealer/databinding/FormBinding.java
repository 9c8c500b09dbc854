/*
 * Abstract holder for the views of an order form: a submit button, six TextInputEditText fields,
 * six TextInputLayouts, a RelativeLayout container, four text views and a divider. It declares no
 * bindable variables and no setters. The constructor only stores each reference in a public final
 * field, so callers reach the views directly, and the references cannot change after construction.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final TextInputEditText decoysInput;

  public final TextInputEditText notesInput;

  public final TextInputEditText obdiiInput;

  public final TextInputEditText relaySocketInput;

  public final TextInputEditText wiredDevicesInput;

  public final TextInputEditText wirefreeDevicesInput;

  public final RelativeLayout inputContainer;

  public final TextInputLayout decoysLayout;

  public final TextInputLayout notesLayout;

  public final TextInputLayout obdiiLayout;

  public final TextInputLayout relaySocketsLayout;

  public final TextInputLayout wiredDevicesLayout;

  public final TextInputLayout wirefreeDevicesLayout;

  /**
   * stepOneText, orderDetailsText, stepTwoText and shippingDetailsText are plain text views with
   * no bound values in this class.
   */
  public final AppCompatTextView stepOneText;

  public final AppCompatTextView orderDetailsText;

  public final AppCompatTextView stepTwoText;

  public final AppCompatTextView shippingDetailsText;

  /**
   * Typed as plain View, so any view type in that slot is accepted.
   */
  public final View divider;

  /**
   * The subclass must pass views in exactly this parameter order. Each argument is copied into the
   * field of the same name, so a swap compiles silently when the types match, for example between
   * two of the six TextInputEditText arguments.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, TextInputEditText decoysInput, TextInputEditText notesInput,
      TextInputEditText obdiiInput, TextInputEditText relaySocketInput, TextInputEditText wiredDevicesInput,
      TextInputEditText wirefreeDevicesInput, RelativeLayout inputContainer, TextInputLayout decoysLayout,
      TextInputLayout notesLayout, TextInputLayout obdiiLayout, TextInputLayout relaySocketsLayout,
      TextInputLayout wiredDevicesLayout, TextInputLayout wirefreeDevicesLayout, AppCompatTextView stepOneText,
      AppCompatTextView orderDetailsText, AppCompatTextView stepTwoText, AppCompatTextView shippingDetailsText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.decoysInput = decoysInput;
    this.notesInput = notesInput;
    this.obdiiInput = obdiiInput;
    this.relaySocketInput = relaySocketInput;
    this.wiredDevicesInput = wiredDevicesInput;
    this.wirefreeDevicesInput = wirefreeDevicesInput;
    this.inputContainer = inputContainer;
    this.decoysLayout = decoysLayout;
    this.notesLayout = notesLayout;
    this.obdiiLayout = obdiiLayout;
    this.relaySocketsLayout = relaySocketsLayout;
    this.wiredDevicesLayout = wiredDevicesLayout;
    this.wirefreeDevicesLayout = wirefreeDevicesLayout;
    this.stepOneText = stepOneText;
    this.orderDetailsText = orderDetailsText;
    this.stepTwoText = stepTwoText;
    this.shippingDetailsText = shippingDetailsText;
    this.divider = divider;
  }
}
