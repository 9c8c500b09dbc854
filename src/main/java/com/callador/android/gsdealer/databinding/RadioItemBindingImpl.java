/*
 * Binds a radio item layout: the radio button is found by id, the root and label by tag, and the
 * only dynamic step is giving the label its font. invalidateAll marks bit 0 and requests a rebind.
 * executeBindings snapshots and clears the flag under the lock, then applies the font.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class RadioItemBindingImpl
        extends RadioItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Holds the root layout from slot 0, kept here because the base class has no field for it.
     */
    private final LinearLayout llRoot;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of a 3-slot array; slots 0 and 1 hold the tagged root and label.
        sViewsWithIds.put(R.id.rb_item, 2);
    }

    public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatRadioButton) bindings[2], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        // The radio button was found by id, so its tag is not cleared.
        tvLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1) != 0L) {
            TypefaceHelper.setTextViewFont(tvLabel, tvLabel.getResources().getString(R.string.regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
