/*
 * Holds the toolbar as a public final field for a subclass to supply, with no binding logic.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarOnlyBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;

    protected ToolbarOnlyBindingBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
