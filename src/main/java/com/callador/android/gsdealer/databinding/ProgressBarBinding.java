/*
 * Abstract binding exposing a single ProgressBar field with no bindable variables; the constructor
 * just stores the view passed by the subclass.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
