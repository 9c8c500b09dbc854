/*
 * Binds a vehicle editor layout: its views fill the parent's fields plus a root and two labels,
 * and stored click and touch handlers reach the views in executeBindings(). Setters write a
 * handler field, raise a dirty bit under the lock, notify observers and ask for a rebind. Each
 * pass copies and clears the bits, wraps non-null handlers in lazily made wrappers, and touches
 * only the views tied to the raised bits, setting a medium font on two labels when 0x4 is present.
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

public class VehicleEditorBinding extends VehicleEditBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 16 are matched by these ids, and slots 0 to 5 are not listed.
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
    private TouchListenerWrapper mTouchListenerWrapper;
    private ClickListenerWrapper mClickListenerWrapper;

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The field is written before the flag is raised, so the next executeBindings() pass reads the new
        // handler.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // The listeners on submitButton and etGroup change only when the scheduled
        // executeBindings() runs, not during this call.
        super.requestRebind();
    }
    /**
     * Raises flag 0x1. A null handler removes etVin's touch listener on the next pass.
     */
    @Override
    public void setTouchHandler(@Nullable android.view.View.OnTouchListener TouchHandler) {
        this.touchHandler = TouchHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public VehicleEditorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private VehicleEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order has to follow the parent constructor, and many AppCompatEditText
        // arguments mean a misplaced slot still compiles.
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
        // These three views are held only here, since the parent constructor receives none of
        // them.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDetailsLabel = (AppCompatTextView) bindings[1];
        this.mDetailsLabel.setTag(null);
        this.mStatusLabel = (AppCompatTextView) bindings[4];
        this.mStatusLabel.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, and that bit alone makes the first pass install both handlers
        // and both fonts.
        invalidateAll();
    }
    /**
     * Every bit stays set until invalidateAll() in the constructor overwrites this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until the first pass runs, and becomes true again
            // after any setter call.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so pending 0x1 or 0x2 bits are discarded, but 0x4 is
            // inside both masks 0x5 and 0x6 and covers them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps any bit a concurrent setter raises afterwards for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x1: touch handler, 0x2: click handler, 0x4: initial font setup
        android.view.View.OnTouchListener touchHandler = this.touchHandler;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // For example, after setTouchHandler alone the flags are 0x1: 0x1 & 0x5 is 1, so etVin is
        // updated, while 0x1 & 0x6 is 0, so the click listeners and fonts stay as they are.
        if (((dirtyFlags & 0x5) != 0) && (touchHandler != null)) {
            if (mTouchListenerWrapper == null) {
                mTouchListenerWrapper = new TouchListenerWrapper();
            }
            // The handler goes inside the wrapper, and the wrapper, not the handler, is what etVin
            // gets.
            touchHandler = mTouchListenerWrapper.wrap(touchHandler);
        }
        if (((dirtyFlags & 0x6) != 0) && (clickHandler != null)) {
            if (mClickListenerWrapper == null) {
                mClickListenerWrapper = new ClickListenerWrapper();
            }
            clickHandler = mClickListenerWrapper.wrap(clickHandler);
        }

        if ((dirtyFlags & 0x6) != 0) {
            // With a null clickHandler the wrapping step is skipped and null is set, which clears
            // both views' click listeners.
            this.submitButton.setOnClickListener(clickHandler);
            this.etGroup.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5) != 0) {
            this.etVin.setOnTouchListener(touchHandler);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // Runs only while 0x4 is set, and only invalidateAll() raises that bit.
            TypefaceHelper.setTextViewFont(mDetailsLabel, mDetailsLabel.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(mStatusLabel, mStatusLabel.getResources().getString(R.string.medium));
        }
    }
    // Listener Stub Implementations
    public static class TouchListenerWrapper implements android.view.View.OnTouchListener {
        private android.view.View.OnTouchListener listener;
        /**
         * Each call replaces the held listener, and a null value yields null, so no wrapper
         * without a target is installed.
         */
        public TouchListenerWrapper wrap(android.view.View.OnTouchListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            return this.listener.onTouch(arg0, arg1);
        }
    }
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickListenerWrapper wrap(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the listener stored by the most recent wrap().
            this.listener.onClick(arg0);
        }
    }
}
