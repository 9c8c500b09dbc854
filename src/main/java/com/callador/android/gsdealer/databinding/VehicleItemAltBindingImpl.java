/*
 * Binds the alternate vehicle item layout through InfoItemBaseBinding. mapBindings resolves five
 * views, tags on the root and both text views are cleared, and invalidateAll schedules the first
 * pass. Bit 0x1 of mDirtyFlags is the only flag. executeBindings consumes it and sets the medium
 * font on the title and subtitle. With no bound variables, fonts change only after invalidateAll.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class VehicleItemAltBindingImpl extends InfoItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are resolved by view id. Slots 0 to 2 come from layout tags, five slots in
     * all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_vehicle_item_bg, 3);
        sViewsWithIds.put(R.id.ll_vehicle_icon_bg, 4);
    }

    public VehicleItemAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must match the InfoItemBaseBinding constructor parameters. Each cast throws
     * if its slot holds another view type.
     */
    private VehicleItemAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clItemRoot.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvItemSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, then fonts are set outside it. A
            // concurrent invalidateAll therefore queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are only applied after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {
            // Title and subtitle both use the medium font string from resources.
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.tvItemTitle, this.tvItemTitle.getResources().getString(R.string.medium));
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.tvItemSubtitle, this.tvItemSubtitle.getResources().getString(R.string.medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
