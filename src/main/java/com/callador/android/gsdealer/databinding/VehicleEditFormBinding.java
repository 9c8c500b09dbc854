/*
 * Connects a vehicle edit form: the inflated views go into the parent's fields plus three private
 * ones, and the click and touch handlers are applied to the views in executeBindings(). Each
 * setter stores its handler, raises its dirty bit under the lock and requests a rebind. The pass
 * then takes and clears the bits, wraps each non-null handler in a reused delegate, and updates
 * only the views whose bits are set, adding a medium typeface on two labels when 0x4 is set.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class VehicleEditFormBinding extends VehicleEditBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids cover slots 6 to 16 only, and slots 0 to 5 are read without an id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_vehicle_edit, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_stock, 8);
        sViewsWithIds.put(R.id.et_year, 9);
        sViewsWithIds.put(R.id.et_make, 10);
        sViewsWithIds.put(R.id.et_model, 11);
        sViewsWithIds.put(R.id.et_color, 12);
        sViewsWithIds.put(R.id.et_license_state, 13);
        sViewsWithIds.put(R.id.et_license_plate, 14);
        sViewsWithIds.put(R.id.et_serial, 15);
        sViewsWithIds.put(R.id.rv_status, 16);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final AppCompatTextView mDetailsLabel;
    @NonNull
    private final AppCompatTextView mStatusLabel;
    // variables
    private TouchListenerDelegate mTouchListenerDelegate;
    private ClickListenerDelegate mClickListenerDelegate;

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Written before the dirty bit, so executeBindings() picks up this handler and not the old one.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // requestRebind() only schedules the pass, so submitButton and etGroup change listeners
        // later, inside executeBindings().
        super.requestRebind();
    }
    @Override
    public void setTouchHandler(@Nullable android.view.View.OnTouchListener TouchHandler) {
        // Flag 0x1. Passing null clears etVin's touch listener on the next pass.
        this.touchHandler = TouchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public VehicleEditFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VehicleEditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor, and many arguments share the
        // AppCompatEditText type, so a swapped slot would still compile.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[13]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[15]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[16]
            );
        this.submitButton.setTag(null);
        this.etGroup.setTag(null);
        this.etVin.setTag(null);
        // The root, details label and status label are kept only in this class, because the parent
        // constructor takes none of them.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDetailsLabel = (AppCompatTextView) bindings[1];
        this.mDetailsLabel.setTag(null);
        this.mStatusLabel = (AppCompatTextView) bindings[4];
        this.mStatusLabel.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass applies both handlers and both fonts.
        invalidateAll();
    }
    /**
     * Every bit stays set until the constructor's invalidateAll() overwrites this.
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
            // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped, which does no
            // harm because the masks 0x5 and 0x6 both include 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x1: touch handler, 0x2: click handler, 0x4: initial font setup
        android.view.View.OnTouchListener touchHandler = this.touchHandler;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // For example, after setClickHandler alone the flags are 0x2: 0x2 & 0x5 is 0, so etVin is
        // left alone, while 0x2 & 0x6 is 2, so the click listeners are reset and the fonts are
        // skipped.
        if (((dirtyFlags & 0x5) != 0) && (touchHandler != null)) {
            if (mTouchListenerDelegate == null) {
                mTouchListenerDelegate = new TouchListenerDelegate();
            }
            // wrap() stores the handler inside the single delegate and returns the delegate, which
            // is what etVin receives.
            touchHandler = mTouchListenerDelegate.wrap(touchHandler);
        }
        if (((dirtyFlags & 0x6) != 0) && (clickHandler != null)) {
            if (mClickListenerDelegate == null) {
                mClickListenerDelegate = new ClickListenerDelegate();
            }
            clickHandler = mClickListenerDelegate.wrap(clickHandler);
        }

        if ((dirtyFlags & 0x6) != 0) {
            // When clickHandler is null, the branch above is skipped and null is passed here,
            // removing the listener from both views.
            this.submitButton.setOnClickListener(clickHandler);
            this.etGroup.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.etVin.setOnTouchListener(touchHandler);
        }
        if ((dirtyFlags & 0x4) != 0) {
            TypefaceHelper.setTextViewFont(mDetailsLabel, mDetailsLabel.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(mStatusLabel, mStatusLabel.getResources().getString(R.string.medium));
        }
    }
    // Listener Stub Implementations
    public static class TouchListenerDelegate implements android.view.View.OnTouchListener {
        private android.view.View.OnTouchListener listener;
        /**
         * The stored listener is replaced on each call, and a null value returns null, so no
         * delegate without a target is handed out.
         */
        public TouchListenerDelegate wrap(android.view.View.OnTouchListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // Forwards to the listener from the latest wrap() and returns its result.
            return this.listener.onTouch(arg0, arg1);
        }
    }
    public static class ClickListenerDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickListenerDelegate wrap(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
