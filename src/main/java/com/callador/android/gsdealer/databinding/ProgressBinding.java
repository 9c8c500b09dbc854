/*
 * Binds a layout with a progress bar inside a LinearLayout root. The progress bar is found by id
 * in slot 1 and passed to ProgressBarBinding, and the root is found by tag in slot 0 and kept
 * privately. No values are bound, so executeBindings only clears the dirty flags.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class ProgressBinding extends ProgressBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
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

    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
        // The invalidateAll call below replaces this with 1 and schedules the first pass, which
        // does nothing but clear the flags.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only effect of a pass, and it makes hasPendingBindings
            // return false.
            this.dirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
    }
}
