/*
 * Abstract binding exposing one TextView for progress text, with no bindable variables or setters;
 * the subclass supplies the view to the constructor.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
  public final TextView progressText;

  protected ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressText = progressText;
  }
}
