/*
 * Exposes the views of a vehicle list layout as public final fields: an app bar, a toolbar, a
 * count text, a refresh layout around a recycler view, and two cards. A subclass finds these views
 * in the inflated layout and passes them through the constructor. The class binds no data itself,
 * so which card is shown and what the count text says are left to its callers.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractVehicleListBinding extends ViewDataBinding {

  @NonNull
  public final CardView noVehicleCard;

  @NonNull
  public final CardView vehicleListCard;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView vehicleList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * noVehicleCard and vehicleListCard share a type, so a subclass passing them in the wrong order compiles
   * and silently exchanges them.
   */
  protected AbstractVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView noVehicleCard, CardView vehicleListCard, AppBarLayout appBar,
      SwipeRefreshLayout refreshLayout, RecyclerView vehicleList, Toolbar toolbar,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once from the matching argument, and @NonNull is only a
    // promise by the caller, since nothing here checks it.
    this.noVehicleCard = noVehicleCard;
    this.vehicleListCard = vehicleListCard;
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.vehicleList = vehicleList;
    this.toolbar = toolbar;
    this.countText = countText;
  }
}
