/*
 * Binds the card form of an event item, with the same views and slot layout as
 * EventItemBindingImpl. No variables are bound, so the flags word only records that the typefaces
 * still need applying. Construction ends with invalidateAll, which marks bit 0 and requests a
 * rebind. executeBindings takes a locked snapshot of the flags, clears them and sets the four
 * fonts.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class EventItemCardBindingImpl
        extends EventItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Ids map to slots 5 to 7 of the 8-slot array; tagged views take slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_event_item_bg, 5);
        sViewsWithIds.put(R.id.ll_event_icon_bg, 6);
        sViewsWithIds.put(R.id.iv_event_icon, 7);
    }

    public EventItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EventItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not slot order: background 5, root 0,
        // icon 7, icon background 6, title 4, subtitle 2, date 1, time 3.
        super(bindingComponent, root, 0, (View) bindings[5], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[7], (LinearLayout) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        mDirtyFlags = -1L;
        // The three views found by id are not touched here; only the tagged views are reset.
        clEventItem.setTag(null);
        tvEventTitle.setTag(null);
        tvEventSubtitle.setTag(null);
        tvEventDate.setTag(null);
        tvEventTime.setTag(null);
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
        if ((dirtyFlags & 1L) != 0L) {
            // Regular font for title and time, medium for subtitle and date.
            TypefaceHelper.setTextViewFont(tvEventTitle, tvEventTitle.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(tvEventSubtitle, tvEventSubtitle.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(tvEventDate, tvEventDate.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(tvEventTime, tvEventTime.getResources().getString(R.string.regular));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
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
