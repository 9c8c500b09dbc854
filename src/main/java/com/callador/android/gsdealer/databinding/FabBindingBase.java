/*
 * Holds the refresh button and the included details binding as public final fields, filled in by
 * FabBinding's constructor, with no binding logic.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBindingBase extends ViewDataBinding {
    public final RecoveryStatusBaseBinding detailsInclude;
    public final FloatingActionButton refreshButton;

    /**
     * The button comes before the include in the parameters, the reverse of the field order.
     */
    protected FabBindingBase(Object bindingComponent, View root, int localFieldCount, FloatingActionButton refreshButton, RecoveryStatusBaseBinding detailsInclude) {
        super(bindingComponent, root, localFieldCount);
        this.refreshButton = refreshButton;
        this.detailsInclude = detailsInclude;
    }
}
