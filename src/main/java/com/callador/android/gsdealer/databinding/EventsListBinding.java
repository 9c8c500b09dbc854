/*
 * Builds the events list binding from a mapped view array, passing five views to the base class
 * and keeping the root and the two empty-state texts in private fields. The binding has no
 * variables: invalidateAll sets bit 1 and schedules a pass, and executeBindings styles the texts
 * only when it finds that bit. Because the constructor ends with invalidateAll, the first pass
 * after construction sets the fonts, and later passes skip them until the next invalidateAll.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Binds the events list layout and applies fonts to its count and empty-state texts on a full
 * invalidation.
 */
public class EventsListBinding extends EventsListBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final AppCompatTextView noEventMessageText;
    private final AppCompatTextView noEventTitleText;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        // Lets mapBindings place the views that carry only an id at fixed slots.
        viewIdMap = new SparseIntArray();
        // Slots 4 to 7 come from these ids. Slots 0 to 3 are the root, the count text and
        // the two empty-state texts, which makes eight slots in all.
        EventsListBinding.viewIdMap.put(R.id.layout_refresh, 4);
        EventsListBinding.viewIdMap.put(R.id.cv_no_event, 5);
        EventsListBinding.viewIdMap.put(R.id.cv_events_list, 6);
        EventsListBinding.viewIdMap.put(R.id.rvEventsListView, 7);
    }

    public EventsListBinding(DataBindingComponent bindingComponent, View root) {
        // The count must exceed the highest slot read below, 7; a smaller count would make the
        // private constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, EventsListBinding.includedLayouts, EventsListBinding.viewIdMap));
    }

    private EventsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order: list card, empty card, refresh layout,
        // recycler, then the count text from slot 1.
        super(bindingComponent, root, 0, (CardView) bindings[6], (CardView) bindings[5], (SwipeRefreshLayout) bindings[4], (RecyclerView) bindings[7], (AppCompatTextView) bindings[1]);
        // Every bit set until invalidateAll at the end narrows the flags to 1.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noEventTitleText = (AppCompatTextView) bindings[2];
        this.noEventTitleText.setTag(null);
        this.noEventMessageText = (AppCompatTextView) bindings[3];
        this.noEventMessageText.setTag(null);
        // countText was stored by the base constructor, so its tag can only be cleared after super
        // returns.
        this.countText.setTag(null);
        this.setRootTag(root);
        // Runs last because the pass it schedules reads all the text fields assigned above.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll arriving during the font
            // calls sets the flag again and leads to another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 1 is the only flag: after invalidateAll flags is 1, 1 & 1 is nonzero and the fonts
        // are set; a later pass with flags 0 skips them.
        if((flags & 1) != 0) {
            // The font name is read from string resources: medium for the title and count, regular
            // for the message.
            TypefaceHelper.setTextViewFont(this.noEventTitleText, this.noEventTitleText.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(this.noEventMessageText, this.noEventMessageText.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(this.countText, this.countText.getResources().getString(R.string.medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last pass.
            if(this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment; with one flag there are no other bits to keep.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
