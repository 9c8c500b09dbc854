/*
 * Connects a profile row layout to the views its parent declares and sets the font of the row's
 * two labels. The public constructor collects the inflated views into a five-slot array, and the
 * private one hands four of them to the parent, keeps the root and clears tags. executeBindings()
 * then takes and zeroes the dirty flags under the lock before acting on them.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Binds one profile row. The title and value labels get the regular typeface whenever flag 0x1 is
 * set, which the constructor's invalidateAll() does.
 */
public class ProfileItemBinding extends AbstractProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 and 4 are found by id, while slots 0 to 2 are the views whose tags the
        // constructor later resets to null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile_item_icon, 3);
        sViewsWithIds.put(R.id.profile_divider, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public ProfileItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the array mapBindings fills, indices 0 to 4, each read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the row's root layout, held only in this class because the parent constructor
        // does not take it.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.valueLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits stay set until invalidateAll() in the constructor resets this to 0x1.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a bit raised by another thread after
            // this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1) != 0) {
            // Both labels get the typeface named by the same string resource, and only while bit
            // 0x1 is set, which only invalidateAll() raises.
            TypefaceHelper.setTextViewFont(titleLabel, titleLabel.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(valueLabel, valueLabel.getResources().getString(R.string.regular));
        }
    }
}
