/*
 * Abstract data binding for a no-group list row that holds the row's five views as public final
 * fields. A subclass fills them once, from views it maps out of the inflated layout; this base
 * only keeps the references.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the no-group row. All are final and assigned once.
 */
public abstract class AbstractNoGroupItemBinding extends ViewDataBinding {

  @NonNull
  public final View rowBackground;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout iconBackground;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView countLabel;

  /**
   * nameLabel and countLabel are both AppCompatTextView, so swapped arguments compile unnoticed.
   * NoGroupItemBinding passes its root as containerLayout.
   */
  protected AbstractNoGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rowBackground, ConstraintLayout containerLayout, LinearLayout iconBackground,
      AppCompatTextView nameLabel, AppCompatTextView countLabel) {
    // The base binding needs the component, root and local field count before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowBackground = rowBackground;
    this.containerLayout = containerLayout;
    this.iconBackground = iconBackground;
    this.nameLabel = nameLabel;
    this.countLabel = countLabel;
  }
}
