/*
 * Binds the recovery-status layout. mapBindings fills 10 slots, with the root and four text views
 * found by tag (slots 0 to 4) and the rest found by id (slots 5 to 9), and the constructor passes
 * them to RecoveryStatusBaseBinding in its parameter order. The only binding work happens on a
 * full rebind: the title gets the medium font string, and the caption, footer and address get the
 * regular one, through TypefaceHelper. dirtyFlags is guarded by the instance lock.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class RecoveryStatusBinding extends RecoveryStatusBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    /**
     * The LinearLayout in slot 0, kept here because the base class has no field for the root.
     */
    private final LinearLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public RecoveryStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecoveryStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 1 caption, 2 title, 3 address, 4 footer, 5 status container, 6 address
        // container, 7 icon, 8 recovery layout, 9 button.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[9], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[7], (LinearLayout) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared before the fonts are set, so a rebind requested during this
            // pass leaves a bit for the next one.
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            TypefaceHelper.setTextViewFont(this.titleText, this.titleText.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(this.captionText, this.captionText.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(this.footerText, this.footerText.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(this.addressText, this.addressText.getResources().getString(R.string.regular));
        }
    }

    static {
        // Indices here start at 5 because slots 0 to 4 come from tags, and the count of 10 passed
        // to mapBindings covers index 9.
        sViewsWithIds.put(R.id.cl_lkl_status_parent, 5);
        sViewsWithIds.put(R.id.cl_lkl_address_parent, 6);
        sViewsWithIds.put(R.id.iv_external_link, 7);
        sViewsWithIds.put(R.id.layout_recovery, 8);
        sViewsWithIds.put(R.id.btRecovery, 9);
    }
}
