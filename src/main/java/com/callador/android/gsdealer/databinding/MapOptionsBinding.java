/*
 * Abstract binding for a map type picker: an icon and a label, default and satellite rows that
 * each have a layout, an icon and a label, and the LinearLayout that contains them. It holds one
 * click listener and leaves the setter to the subclass, which installs the listener on the views.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the map type picker. mapIcon, defaultLayout and satelliteLayout share one click listener,
 * so the handler must branch on the clicked view. The container and the default and satellite
 * icons get no listener.
 */
public abstract class MapOptionsBinding extends ViewDataBinding {
  public final AppCompatImageView mapIcon;

  public final AppCompatImageView defaultIcon;

  public final AppCompatTextView defaultLabel;

  public final LinearLayout mapContainer;

  public final AppCompatTextView satelliteLabel;

  public final RelativeLayout defaultLayout;

  public final RelativeLayout satelliteLayout;

  public final AppCompatImageView satelliteIcon;

  public final AppCompatTextView mapLabel;

  /**
   * No getter is declared, so callers can only write the listener through setClickListener.
   */
  protected View.OnClickListener mClickListener;

  /**
   * The parameter order differs from the slot order the subclass uses, so each argument must match
   * its own field by name.
   */
  protected MapOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mapIcon, AppCompatImageView defaultIcon, AppCompatTextView defaultLabel,
      LinearLayout mapContainer, AppCompatTextView satelliteLabel, RelativeLayout defaultLayout,
      RelativeLayout satelliteLayout, AppCompatImageView satelliteIcon, AppCompatTextView mapLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapIcon = mapIcon;
    this.defaultIcon = defaultIcon;
    this.defaultLabel = defaultLabel;
    this.mapContainer = mapContainer;
    this.satelliteLabel = satelliteLabel;
    this.defaultLayout = defaultLayout;
    this.satelliteLayout = satelliteLayout;
    this.satelliteIcon = satelliteIcon;
    this.mapLabel = mapLabel;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
