/*
 * Binds the row layout used for the no-group entry. mapBindings fills five slots, the typed slots
 * go to AbstractNoGroupItemBinding, and the two tagged views lose their tags. A single dirty bit
 * drives the only binding, the name label's typeface, which is applied on any pass where the bit
 * is set.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Uses the same slots as the asset group row: root at 0, name label at 1, slots 2–4 by id. Only the
 * name label's medium typeface is bound.
 */
public class NoGroupItemBinding extends AbstractNoGroupItemBinding  {

    /**
     * The layout has no includes, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.cl_vehicle_item_bg maps to slot 2, which the constructor passes first
        // as a plain View.
        sViewsWithIds.put(R.id.cl_vehicle_item_bg, 2);
        sViewsWithIds.put(R.id.ll_vehicle_icon_bg, 3);
        sViewsWithIds.put(R.id.tvVehicleCount, 4);
    }

    public NoGroupItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: two tagged views at 0 and 1, and three id views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes containerLayout. That is why its tag is
        // cleared along with nameLabel's.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.nameLabel.setTag(null);
        // Tags the root with this binding so it can be found from the root view.
        setRootTag(root);
        // Starts with a pending full bind, so the first executeBindings sets the typeface.
        invalidateAll();
    }
    /**
     * All bits stay set until the constructor's invalidateAll() narrows this to 0x1, the only flag executeBindings() checks.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own flag decides whether work is pending.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs, since with one flag there is nothing else to keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a flag raised during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass this runs again only when invalidateAll sets the bit anew.
        if ((dirtyFlags & 0x1) != 0) {
            TypefaceHelper.setTextViewFont(nameLabel, nameLabel.getResources().getString(R.string.medium));
        }
    }
}
