package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One label and value row with an icon area and a divider, fixed at construction.
 */
public abstract class DetailRowBindingBase extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final View divider;
    public final LinearLayout iconLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    /**
     * labelText and valueText share a type, so passing them in swapped order compiles and shows
     * the label as the value.
     */
    protected DetailRowBindingBase(Object bindingComponent, View root, int localFieldCount, View divider, ConstraintLayout containerLayout, LinearLayout iconLayout, AppCompatTextView labelText, AppCompatTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.iconLayout = iconLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
