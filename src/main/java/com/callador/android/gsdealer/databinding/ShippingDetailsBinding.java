/*
 * Binds the shipping-details layout. mapBindings collects 26 views, and the private constructor
 * casts them and passes them by position to ShippingDetailsBaseBinding. invalidateAll sets bit 1
 * and requests a rebind. executeBindings takes and clears the flags under the instance lock and,
 * when bit 1 was set, passes the medium font string for the two headings to TypefaceHelper.
 * hasPendingBindings reports whether any bit is still set.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Shipping-details form binding. Only the order and shipping details fonts are bound, and only on a
 * full rebind.
 */
public class ShippingDetailsBinding extends ShippingDetailsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block with pairs of layout id and slot; mapBindings uses it to place
     * each view that has an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the only bit used; the constructor's -1 lasts only until its own invalidateAll call
     * sets 1.
     */
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read takes the same lock that executeBindings and invalidateAll use for their
            // writes.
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

    public ShippingDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 slots: 0 to 2 (root, order details, shipping details) are found by tag, and 3 to 25 by id through
        // sViewsWithIds. Adding a view means raising this count past its new index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ShippingDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first view argument, the complete button, is slot 25 (bt_order_complete),
        // and the RelativeLayout root is slot 0. The casts follow the base constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[25], (TextInputEditText) bindings[12], (TextInputEditText) bindings[14], (TextInputEditText) bindings[24], (TextInputEditText) bindings[8], (TextInputEditText) bindings[20], (TextInputEditText) bindings[10], (TextInputEditText) bindings[22], (TextInputEditText) bindings[17], (RelativeLayout) bindings[0], (AppCompatSpinner) bindings[18], (AppCompatSpinner) bindings[6], (AppCompatSpinner) bindings[15], (TextInputLayout) bindings[11], (TextInputLayout) bindings[13], (TextInputLayout) bindings[23], (TextInputLayout) bindings[7], (TextInputLayout) bindings[19], (TextInputLayout) bindings[9], (TextInputLayout) bindings[21], (TextInputLayout) bindings[16], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (View) bindings[4]);
        this.dirtyFlags = -1L;
        // The three views found by tag have their binding tags cleared once they are located.
        this.rootLayout.setTag(null);
        this.orderDetailsText.setTag(null);
        this.shippingDetailsText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is set, so the first pass it schedules can reach every
        // view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The headings are slots 1 and 2. Their fonts are set only here, so a later change to
        // those fonts lasts until the next invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            TypefaceHelper.setTextViewFont(this.orderDetailsText, this.orderDetailsText.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(this.shippingDetailsText, this.shippingDetailsText.getResources().getString(R.string.medium));
        }
    }

    static {
        // Ids are listed in slot order from 3 to 25. Each must be unique, since a second put for
        // the same id replaces the first.
        sViewsWithIds.put(R.id.tvStep1, 3);
        sViewsWithIds.put(R.id.viewDivider, 4);
        sViewsWithIds.put(R.id.tvStep2, 5);
        sViewsWithIds.put(R.id.spinnerShippingDetails, 6);
        sViewsWithIds.put(R.id.tl_fname, 7);
        sViewsWithIds.put(R.id.et_fname, 8);
        sViewsWithIds.put(R.id.tl_lname, 9);
        sViewsWithIds.put(R.id.et_lname, 10);
        sViewsWithIds.put(R.id.tl_address, 11);
        sViewsWithIds.put(R.id.et_address, 12);
        sViewsWithIds.put(R.id.tl_city, 13);
        sViewsWithIds.put(R.id.et_city, 14);
        sViewsWithIds.put(R.id.spinnerState, 15);
        sViewsWithIds.put(R.id.tl_zip, 16);
        sViewsWithIds.put(R.id.et_zip, 17);
        sViewsWithIds.put(R.id.spinnerPaymentType, 18);
        sViewsWithIds.put(R.id.tl_last_cc, 19);
        sViewsWithIds.put(R.id.et_last_cc, 20);
        sViewsWithIds.put(R.id.tl_phone, 21);
        sViewsWithIds.put(R.id.et_phone, 22);
        sViewsWithIds.put(R.id.tl_email, 23);
        sViewsWithIds.put(R.id.et_email, 24);
        sViewsWithIds.put(R.id.bt_order_complete, 25);
    }
}
