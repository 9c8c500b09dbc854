/*
 * Binds an event item layout that has no variables; its only dynamic work is giving the four text
 * views their typefaces. The constructor collects the views, clears their tags and calls
 * invalidateAll, which sets bit 0 and requests a rebind. executeBindings then snapshots and clears
 * the flag under the lock and applies the fonts if bit 0 was set.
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

public class EventItemBindingImpl
        extends EventItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The array has eight slots: the background, icon background and icon come by id in slots
        // 5 to 7, and slots 0 to 4 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_event_item_bg, 5);
        sViewsWithIds.put(R.id.ll_event_icon_bg, 6);
        sViewsWithIds.put(R.id.iv_event_icon, 7);
    }

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the date, 2 the subtitle, 3 the time and 4 the title, passed in
        // the base constructor's order.
        super(bindingComponent, root, 0, (View) bindings[5], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[7], (LinearLayout) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        mDirtyFlags = -1L;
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
        // Title and time take the regular font; subtitle and date take the medium one.
        if ((dirtyFlags & 1L) != 0L) {
            TypefaceHelper.setTextViewFont(tvEventTitle, tvEventTitle.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(tvEventSubtitle, tvEventSubtitle.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(tvEventDate, tvEventDate.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(tvEventTime, tvEventTime.getResources().getString(R.string.regular));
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
            // Assigns rather than ORs in the bit, since bit 0 is the only flag this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
