package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Binding for the action button layout. It wraps the externally set listener and applies fonts.
 */
public class ActionButtonBindingImpl
        extends ActionButtonBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private ActionButtonClickListener cachedClickListener;
    // bit 0: listener changed, bit 1: fonts pending
    private long mDirtyFlags;

    static {
        // No id-only views. All four views are reached through their layout tags in slots 0 to 3.
        sViewsWithIds = null;
    }

    public ActionButtonBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
    }

    private ActionButtonBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // Slot map: 0 root, 1 tvBold, 2 tvRegular, 3 button.
        super(paramDataBindingComponent, paramView, 0, (Button) paramArrayOfObject[3], (TextView) paramArrayOfObject[2], (TextView) paramArrayOfObject[1], (ConstraintLayout) paramArrayOfObject[0]);
        mDirtyFlags = -1L;
        btnAction.setTag(null);
        tvRegular.setTag(null);
        tvBold.setTag(null);
        layoutActionRoot.setTag(null);
        setRootTag(paramView);
        // invalidateAll sets bit 1 only, but the listener step below also runs on it because its
        // mask covers both bits.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l1;
        synchronized (this) {
            l1 = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener localOnClickListener = listener;
        ActionButtonClickListener localActionButtonClickListener = null;
        // The mask 0x3 makes either a listener change or a full invalidate re-apply the click
        // listener.
        long l2 = l1 & 0x3;
        if ((l2 != 0L) && (localOnClickListener != null)) {
            // One wrapper is created lazily and reused. Later listener changes only swap its
            // delegate.
            if (cachedClickListener == null) {
                cachedClickListener = new ActionButtonClickListener();
            }
            localActionButtonClickListener = cachedClickListener.setDelegate(localOnClickListener);
        }
        if (l2 != 0L) {
            // With a null listener this passes null, which clears any click listener left from an
            // earlier binding.
            btnAction.setOnClickListener(localActionButtonClickListener);
        }
        if ((l1 & 0x2) != 0L) {
            TypefaceHelper.setButtonFont(btnAction, btnAction.getResources().getString(R.string.bold));
            TypefaceHelper.setTextViewFont(tvRegular, tvRegular.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(tvBold, tvBold.getResources().getString(R.string.bold));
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
            // This replaces rather than ORs the flags, but a pending listener change is still
            // honoured because 0x3 includes bit 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener paramOnClickListener) {
        // The field is written before the flag is set, so the rebind it triggers always reads the
        // new listener.
        listener = paramOnClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers are notified first, then a rebind is scheduled to push the listener onto the
        // button.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stable OnClickListener that forwards to a replaceable delegate, so the button keeps the same
     * listener object across changes.
     */
    public static class ActionButtonClickListener
            implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Returns null for a null delegate, so the caller installs no listener instead of a
         * wrapper with nothing behind it.
         */
        public ActionButtonClickListener setDelegate(View.OnClickListener paramOnClickListener) {
            delegate = paramOnClickListener;
            if (paramOnClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View paramView) {
            delegate.onClick(paramView);
        }
    }
}
