/*
 * Holds the icon, divider, title label and value label of one profile row as public final fields,
 * which a concrete binding subclass supplies through the protected constructor.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView valueLabel;

  protected AbstractProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView profileIcon, View profileDivider,
      TextView titleLabel, TextView valueLabel) {
    // Java needs the super call first; each field is then set once from its argument and never
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileIcon = profileIcon;
    this.profileDivider = profileDivider;
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
  }
}
