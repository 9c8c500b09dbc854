/*
 * Exposes the recycler view as a public final field that RecyclerBinding supplies after mapping,
 * with no binding logic.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
