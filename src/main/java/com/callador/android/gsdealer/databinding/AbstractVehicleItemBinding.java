package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one vehicle row. All are final and assigned once.
 */
public abstract class AbstractVehicleItemBinding extends ViewDataBinding {

  @NonNull
  public final View accentView;

  @NonNull
  public final ConstraintLayout itemBackground;

  @NonNull
  public final LinearLayout iconBackground;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView countLabel;

  /**
   * nameLabel and countLabel are both AppCompatTextView, so swapped arguments compile unnoticed.
   * VehicleCountItemBinding passes its root as itemBackground.
   */
  protected AbstractVehicleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accentView, ConstraintLayout itemBackground, LinearLayout iconBackground,
      AppCompatTextView nameLabel, AppCompatTextView countLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accentView = accentView;
    this.itemBackground = itemBackground;
    this.iconBackground = iconBackground;
    this.nameLabel = nameLabel;
    this.countLabel = countLabel;
  }
}
