/*
 * Stores twelve vehicle screen views, one of them the included toolbar's binding, as public final
 * fields set once in the constructor. The expanded value is kept here, but only a subclass writes
 * it, through the abstract setter, and it turns that value into row visibility.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the vehicle screen, including the included toolbar's binding, plus the expanded state
 * that picks between the starter and mode status layouts.
 */
public abstract class VehicleScreenBindingBase extends ViewDataBinding {
    public final AppCompatButton disableStarterButton;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    /**
     * Typed as the base class, so any binding extending ToolbarTextBindingBase can be passed;
     * VehicleScreenBinding casts slot 7 to it.
     */
    public final ToolbarTextBindingBase toolbarInclude;
    public final AppCompatTextView modeStatusText;
    public final AppCompatTextView titleText;
    public final LinearLayout modeStatusLayout;
    public final LinearLayout starterLayout;
    public final AppCompatButton enableStarterButton;
    public final LinearLayout switchLayout;
    public final TabLayout tabLayout;
    public final ViewPager vehiclePager;
    /**
     * Boxed and null until set; VehicleScreenBinding unboxes null as false.
     */
    protected Boolean expanded;

    /**
     * Parameters start with the disable then enable starter button and differ from the field
     * order; same-typed buttons, layouts or texts can be swapped without a compile error.
     */
    protected VehicleScreenBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton disableStarterButton, AppCompatButton enableStarterButton, ProgressBar progressBar, LinearLayout modeStatusLayout, LinearLayout starterLayout, LinearLayout switchLayout, TabLayout tabLayout, LinearLayout contentLayout, ToolbarTextBindingBase toolbarInclude, AppCompatTextView modeStatusText, AppCompatTextView titleText, ViewPager vehiclePager) {
        super(bindingComponent, root, localFieldCount);
        this.disableStarterButton = disableStarterButton;
        this.enableStarterButton = enableStarterButton;
        this.progressBar = progressBar;
        this.modeStatusLayout = modeStatusLayout;
        this.starterLayout = starterLayout;
        this.switchLayout = switchLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.toolbarInclude = toolbarInclude;
        this.modeStatusText = modeStatusText;
        this.titleText = titleText;
        this.vehiclePager = vehiclePager;
    }

    /**
     * Returns the boxed value as stored, possibly null, without unboxing.
     */
    public Boolean getExpanded() {
        return expanded;
    }

    /**
     * VehicleScreenBinding implements this by storing the value, setting bit 2, notifying
     * listeners and requesting a rebind.
     */
    public abstract void setExpanded(Boolean expanded);
}
