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

/**
 * Binding for a radio option row. It only applies the label font.
 */
public class RadioItemBindingImpl
        extends RadioItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout llRoot;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Only the radio button is found by id, in slot 2. Root and label are tagged in slots 0
        // and 1.
        localSparseIntArray.put(R.id.rb_item, 2);
    }

    public RadioItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // 3 slots, one past the highest index used.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
    }

    private RadioItemBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (AppCompatRadioButton) paramArrayOfObject[2], (AppCompatTextView) paramArrayOfObject[1]);
        mDirtyFlags = -1L;
        // The root is kept only in this class because the base binding exposes no field for it.
        llRoot = (LinearLayout) paramArrayOfObject[0];
        llRoot.setTag(null);
        tvLabel.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0 is the only flag. It is set by invalidateAll, which the constructor calls once.
        if ((l & 0x1) != 0L) {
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
