/*
 * Binds a device-details form layout. The public constructor has ViewDataBinding.mapBindings
 * collect 19 views into an array, and the private constructor casts them and passes them by
 * position to FormBinding. The root and two headings are found through binding tags, which are
 * then cleared, and the other 16 views are found by id through sViewsWithIds. The only binding
 * work is setting the two heading fonts, which executeBindings does after invalidateAll marks a
 * full rebind. dirtyFlags is read and written only under the instance lock.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class DeviceDetailsBinding extends FormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array, slots 3 to 18; slots 0 to 2 are
     * filled from tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is used, and it means a full rebind; zero means nothing is pending.
     */
    private long dirtyFlags;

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

    public DeviceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 19 covers the highest index in sViewsWithIds, 18, so every mapped view
        // has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DeviceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[18], (TextInputEditText) bindings[13], (TextInputEditText) bindings[17], (TextInputEditText) bindings[15], (TextInputEditText) bindings[11], (TextInputEditText) bindings[7], (TextInputEditText) bindings[9], (RelativeLayout) bindings[0], (TextInputLayout) bindings[12], (TextInputLayout) bindings[16], (TextInputLayout) bindings[14], (TextInputLayout) bindings[10], (TextInputLayout) bindings[6], (TextInputLayout) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (View) bindings[4]);
        // The -1 lasts only until invalidateAll at the end of this constructor sets the flags to
        // 1.
        this.dirtyFlags = -1L;
        this.inputContainer.setTag(null);
        this.orderDetailsText.setTag(null);
        this.shippingDetailsText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the heading fonts are applied once after
        // inflation.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps any bit set by another thread
            // during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            TypefaceHelper.setTextViewFont(this.orderDetailsText, this.orderDetailsText.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(this.shippingDetailsText, this.shippingDetailsText.getResources().getString(R.string.medium));
        }
    }

    static {
        sViewsWithIds.put(R.id.tvStep1, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
        sViewsWithIds.put(R.id.tvStep2, 5);
        sViewsWithIds.put(R.id.tl_wired_devices, 6);
        sViewsWithIds.put(R.id.et_wired_devices, 7);
        sViewsWithIds.put(R.id.tl_wirefree_devices, 8);
        sViewsWithIds.put(R.id.et_wirefree_devices, 9);
        sViewsWithIds.put(R.id.tl_relay_sockets, 10);
        sViewsWithIds.put(R.id.et_relay_socket, 11);
        sViewsWithIds.put(R.id.tl_decoys, 12);
        sViewsWithIds.put(R.id.et_decoys, 13);
        sViewsWithIds.put(R.id.tl_obdii, 14);
        sViewsWithIds.put(R.id.et_obdii, 15);
        sViewsWithIds.put(R.id.tl_notes, 16);
        sViewsWithIds.put(R.id.et_notes, 17);
        sViewsWithIds.put(R.id.bt_order_continue, 18);
    }
}
