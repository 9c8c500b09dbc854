/*
 * Binds a layout whose root is itself the toolbar, stored in the base class. Without variables,
 * invalidateAll sets bit 1 and schedules a pass, and executeBindings only clears it.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding extends ToolbarBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, which the private constructor casts to Toolbar; any other root type
        // throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, ToolbarBinding.includedLayouts, ToolbarBinding.viewIdMap));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0]);
        this.dirtyFlags = -1;
        // Clears the layout tag on the root, which is the toolbar field.
        this.toolbar.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass once the root tag is set.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last pass.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single flag bit; nothing else to keep.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
