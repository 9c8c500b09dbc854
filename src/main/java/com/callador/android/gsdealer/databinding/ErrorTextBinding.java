/*
 * Abstract binding for a layout holding one error text view and a nullable Boolean error flag;
 * subclasses implement the Boolean setter, and the primitive overload funnels into it.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorTextBinding extends ViewDataBinding {
  public final AppCompatTextView errorText;

  protected Boolean mError;

  protected ErrorTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
  }

  public abstract void setError(Boolean error);

  /**
   * Kotlin property form (isError = ...); null reads as false.
   */
  public boolean isError() {
    return mError != null && mError;
  }

  /**
   * Boxes the primitive and delegates, so both setters share the subclass's dirty-flag and rebind
   * handling.
   */
  public void setError(boolean error) {
    setError(Boolean.valueOf(error));
  }
}
