/*
 * Binds a LinearLayout root with one RecyclerView found by id and stored in the base class. There
 * are no variables, so invalidateAll only sets a flag and schedules a pass that clears it; the
 * constructor calls invalidateAll once the root's tag is cleared.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callador.android.gsdealer.R;

public class RecyclerBinding extends RecyclerBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final LinearLayout supportLayout;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Puts rv_support at slot 1, the slot the private constructor casts to RecyclerView.
        RecyclerBinding.viewIdMap.put(R.id.rv_support, 1);
    }

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the recycler at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, RecyclerBinding.includedLayouts, RecyclerBinding.viewIdMap));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Every bit set until invalidateAll at the end replaces it with 2.
        this.dirtyFlags = -1;
        this.supportLayout = (LinearLayout) bindings[0];
        this.supportLayout.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass after both views are in place.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions, so a pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while invalidateAll's flag is still set.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 2 rather than 1; executeBindings tests no bits, so only a nonzero value
            // matters.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }
}
