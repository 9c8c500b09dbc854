/*
 * Binds a coordinator layout holding a refresh button and an included layout whose binding becomes
 * detailsInclude. This binding has no variables of its own, yet executeBindings,
 * hasPendingBindings and invalidateAll each also act on the include, so invalidating or rebinding
 * this binding carries through to it.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.callador.android.gsdealer.R;

public class FabBinding extends FabBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final CoordinatorLayout coordinatorLayout;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Three slots: 0 the root, 1 the included binding, 2 the refresh button.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0 and its binding is stored at slot 1.
        FabBinding.includedLayouts.setIncludes(0, new String[]{"map_bottom_details"}, new int[]{1}, new int[]{R.layout.map_bottom_details});
        viewIdMap = new SparseIntArray();
        FabBinding.viewIdMap.put(R.id.fab_refresh, 2);
    }

    public FabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, FabBinding.includedLayouts, FabBinding.viewIdMap));
    }

    private FabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to RecoveryStatusBaseBinding, so the included layout's binding must be of
        // that type or construction throws ClassCastException.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (RecoveryStatusBaseBinding) bindings[1]);
        this.dirtyFlags = -1;
        // Registers the include as a contained binding of this one.
        this.setContainedBinding(this.detailsInclude);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        // Runs on every pass, after the own flags are cleared, whether or not this binding had
        // anything dirty.
        ViewDataBinding.executeBindingsOn(this.detailsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // Keeps the parent from reporting clean while the include still has work.
        if(this.detailsInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks the full rebind here; no bit is tested, only whether the value is
            // nonzero.
            this.dirtyFlags = 2;
        }

        // The include is invalidated before the rebind is scheduled, so executeBindingsOn in that
        // pass finds it dirty.
        this.detailsInclude.invalidateAll();
        this.requestRebind();
    }
}
