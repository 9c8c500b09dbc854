/*
 * Abstract binding exposing a barcode scanner view and a toggle icon, plus a click listener field
 * written only through the subclass's setter; no getter is declared.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ScannerBinding extends ViewDataBinding {
  public final DecoratedBarcodeView barcodeView;

  /**
   * The only view in this binding that the subclass gives a click listener.
   */
  public final AppCompatImageView toggleIcon;

  protected View.OnClickListener mClickListener;

  protected ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView barcodeView, AppCompatImageView toggleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.toggleIcon = toggleIcon;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
