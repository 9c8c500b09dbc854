/*
 * Data binding for an asset group row. The public constructor maps the inflated root into a
 * five-slot array, and the private one hands those views to DetailRowBindingBase. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings later takes and clears the
 * flags under the lock. Setting the name label's font is the only binding work.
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
 * Binds an asset group row. Only the name label's medium typeface is bound, and it is applied whenever
 * flag 0x1 is set.
 */
public class AssetGroupItemBinding extends DetailRowBindingBase  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three views carry only ids, so the map places them in slots 2, 3 and 4 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_vehicle_item_bg, 2);
        sViewsWithIds.put(R.id.ll_vehicle_icon_bg, 3);
        sViewsWithIds.put(R.id.tvVehicleCount, 4);
    }

    public AssetGroupItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size: slot 0 is the root, slot 1 the tagged name label, slots
        // 2–4 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AssetGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched. Slot 0 is cast to
        // ConstraintLayout and slot 1 is the tagged name label.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.containerLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits stay set until the constructor's invalidateAll() narrows this to 0x1, the only flag executeBindings() tests.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, since 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a flag raised mid-pass waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            // The font name comes from the medium string resource, so it follows the resources of
            // the label's context.
            TypefaceHelper.setTextViewFont(labelText, labelText.getResources().getString(R.string.medium));
        }
    }
}
