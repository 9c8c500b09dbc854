/*
 * Binds the action button layout: the four views come from their tags, and a dirty-flag word
 * records what must be refreshed. setListener and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the bits under the object lock and then works only on that
 * snapshot, applying the click listener, the typefaces, or both. The listener reaches the button
 * through one reused ActionButtonClickListener wrapper.
 */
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

public class ActionButtonBindingImpl
        extends ActionButtonBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on first need and then kept, so later listener changes only swap its delegate while
     * the same wrapper stays on the button.
     */
    private ActionButtonClickListener cachedClickListener;
    // bit 0: listener changed, bit 1: fonts pending
    private long mDirtyFlags;

    static {
        // No view is looked up by id; mapBindings fills all four slots from tagged views.
        sViewsWithIds = null;
    }

    public ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, 2 the regular text, 1 the bold text and 0 the root, passed in the
        // base constructor's argument order.
        super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        mDirtyFlags = -1L;
        btnAction.setTag(null);
        tvRegular.setTag(null);
        tvBold.setTag(null);
        layoutActionRoot.setTag(null);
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
        View.OnClickListener clickListener = listener;
        ActionButtonClickListener wrappedListener = null;
        // Bit 1 is included so that invalidateAll, which sets only bit 1 (value 2), also reapplies
        // the listener: 2 & 3 = 2, which is non-zero.
        long listenerFlags = dirtyFlags & 0x3;
        if ((listenerFlags != 0L) && (clickListener != null)) {
            if (cachedClickListener == null) {
                cachedClickListener = new ActionButtonClickListener();
            }
            wrappedListener = cachedClickListener.setDelegate(clickListener);
        }
        // Runs even when the listener is null, so a null listener is passed on and the button's
        // handler is removed.
        if (listenerFlags != 0L) {
            btnAction.setOnClickListener(wrappedListener);
        }
        // Fonts depend on bit 1 only: after setListener alone the snapshot is 1, and 1 & 2 = 0, so
        // fonts are skipped.
        if ((dirtyFlags & 0x2) != 0L) {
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        listener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class ActionButtonClickListener
            implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ActionButtonClickListener setDelegate(View.OnClickListener onClickListener) {
            delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            delegate.onClick(view);
        }
    }
}
