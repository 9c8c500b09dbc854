/*
 * Binds a layout whose root is the toolbar, stored in the base class as toolbar. There are no
 * variables: invalidateAll sets bit 1 and requests a rebind, and executeBindings clears the flag
 * with no view updates.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarOnlyBinding extends ToolbarOnlyBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ToolbarOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // The one slot is the root, later cast to Toolbar, so the layout's root must be a Toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, ToolbarOnlyBinding.includedLayouts, ToolbarOnlyBinding.viewIdMap));
    }

    private ToolbarOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[0]);
        // Every bit set until invalidateAll at the end narrows it to 1.
        this.dirtyFlags = -1;
        this.toolbar.setTag(null);
        this.setRootTag(root);
        // The constructor's last step, scheduling the first pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until a pass clears the flag set by invalidateAll.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment; with one flag there is no other bit to keep.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
