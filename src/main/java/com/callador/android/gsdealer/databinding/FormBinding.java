package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Six input fields, six input layouts, four labels, a divider and a submit button. No binding
 * variables are declared, so listeners, text and errors are set on these views directly.
 */
public abstract class FormBinding extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public final TextInputEditText fifthInput;

  public final TextInputEditText sixthInput;

  public final RelativeLayout inputContainer;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  public final TextInputLayout thirdLayout;

  public final TextInputLayout fourthLayout;

  public final TextInputLayout fifthLayout;

  public final TextInputLayout sixthLayout;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final AppCompatTextView fourthLabel;

  public final View divider;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, TextInputEditText firstInput, TextInputEditText secondInput,
      TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputEditText fifthInput,
      TextInputEditText sixthInput, RelativeLayout inputContainer, TextInputLayout firstLayout,
      TextInputLayout secondLayout, TextInputLayout thirdLayout, TextInputLayout fourthLayout,
      TextInputLayout fifthLayout, TextInputLayout sixthLayout, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.inputContainer = inputContainer;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.divider = divider;
  }
}
