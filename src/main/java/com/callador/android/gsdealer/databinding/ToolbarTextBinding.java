/*
 * Binds a toolbar root and three text views kept in the base class, and sets their fonts on a full
 * rebind. All four come from a four-slot array with no id map: toolbar 0, subtitle 1, title 2,
 * status 3. invalidateAll sets bit 1 and requests a rebind, and executeBindings applies the fonts
 * only when that bit was set.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class ToolbarTextBinding extends ToolbarTextBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ToolbarTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root toolbar at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, ToolbarTextBinding.includedLayouts, ToolbarTextBinding.viewIdMap));
    }

    private ToolbarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the title and slot 1 as the subtitle, following the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (Toolbar) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Runs after every tag is cleared, so the first pass finds all views assigned.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Copy and clear under the lock, so an invalidateAll during the font calls sets the
            // bit again and leads to another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 1 is the only flag: after invalidateAll, flags is 1 and the fonts are set; a pass
        // with flags 0 does nothing.
        if((flags & 1) != 0) {
            // The title gets the regular font and the subtitle and status texts the medium one,
            // named by string resources.
            TypefaceHelper.setTextViewFont(this.titleText, this.titleText.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(this.statusText, this.statusText.getResources().getString(R.string.medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until a pass has consumed invalidateAll's bit.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment; the single bit is all there is.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
