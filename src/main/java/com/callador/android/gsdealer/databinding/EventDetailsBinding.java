/*
 * Data binding for the event details screen whose only work is the included map_bottom_details
 * layout. The constructor maps the root and the include into a two-slot array, registers the child
 * and invalidates both. Later passes clear this binding's flag and run the child's bindings.
 * Invalidation and the pending check are passed on to the child, so the two rebind as one.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class EventDetailsBinding extends EventDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots are used. The root at index 0 holds the include, whose binding lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"map_bottom_details"},
            new int[] {1},
            new int[] {R.layout.map_bottom_details});
        // No views are looked up by id; only the root and the include are mapped.
        sViewsWithIds = null;
    }

    public EventDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
    }
    private EventDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the child binding created for the include in slot 1.
        super(bindingComponent, root, 1
            , (com.callador.android.gsdealer.databinding.RecoveryStatusBaseBinding) bindings[1]
            );
        // The root is held as a CoordinatorLayout, so the cast fails if the layout root is any
        // other view type.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the include so it is rebound together with this binding.
        setContainedBinding(this.mapBottomDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; this binding tracks nothing else.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full rebind reaches the bottom details.
        mapBottomDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        if (mapBottomDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding has no expressions of
            // its own and only rebinds the include.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same pass.
        executeBindingsOn(mapBottomDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
}
