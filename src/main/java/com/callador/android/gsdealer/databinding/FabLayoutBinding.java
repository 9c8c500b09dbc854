/*
 * Abstract binding exposing a coordinator layout, its floating action button and a click listener
 * field; the subclass implements the setter, and the getter returns whatever listener was last
 * stored, including null.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabLayoutBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fab;

  /**
   * Written only through the subclass setter, which also schedules the listener onto the button.
   */
  protected View.OnClickListener mClickListener;

  protected FabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
  }

  public View.OnClickListener getClickListener() {
      return mClickListener;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
