/*
 * Binds a layout whose one mapped view is its ConstraintLayout root, handed to the base class as
 * containerLayout. There are no variables, so the dirty flag only records that a pass is due, and
 * executeBindings just clears it. The constructor ends with invalidateAll, which schedules the
 * first pass.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBinding extends ContentBaseBinding {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // With a count of 1, no includes and no id map, the mapped array has just slot 0, the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, ConstraintLayoutBinding.includedLayouts, ConstraintLayoutBinding.viewIdMap));
    }

    private ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 1.
        this.dirtyFlags = -1;
        // Clears the view's layout tag once the view has been mapped.
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        // Schedules executeBindings, which clears the flag set just above.
        this.requestRebind();
    }
}
