/*
 * Stores the five row views a concrete binding passes in as public final fields, with no
 * variables, flags or rebinding logic of its own.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * One label and value row with an icon area and a selectable row background, fixed at construction.
 */
public abstract class DetailRowBindingBase extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final View rowBackground;
    public final LinearLayout iconLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    /**
     * Parameters put rowBackground before containerLayout, unlike the field order, and the two
     * text views share a type, so swapping labelText and valueText compiles but binds the wrong
     * views.
     */
    protected DetailRowBindingBase(Object bindingComponent, View root, int localFieldCount, View rowBackground, ConstraintLayout containerLayout, LinearLayout iconLayout, AppCompatTextView labelText, AppCompatTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rowBackground = rowBackground;
        this.containerLayout = containerLayout;
        this.iconLayout = iconLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
