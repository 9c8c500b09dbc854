/*
 * Declares a radio item's two views, a radio button and a label, as public final fields for
 * subclasses to fill. The root layout is not exposed here.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding
        extends ViewDataBinding {
    public final AppCompatRadioButton rbItem;
    public final AppCompatTextView tvLabel;

    protected RadioItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatRadioButton rbItem, AppCompatTextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rbItem = rbItem;
        this.tvLabel = tvLabel;
    }
}
