/*
 * Binds the standard support item layout, in the same way as SupportItemAltBinding. mapBindings
 * fills eight slots, the views go to SupportItemBaseBinding, and invalidateAll sets flag 0x4 so
 * the first executeBindings applies fonts. Calling setClickListener sets flag 0x2. Either flag
 * makes executeBindings attach the listener to the action button through a ClickDelegate that is
 * created once and reused.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class SupportItemBinding extends SupportItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 are resolved by view id. Slots 0 to 3 come from layout tags, eight in total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_support_item_bg_root, 4);
        sViewsWithIds.put(R.id.cl_support_item_bg, 5);
        sViewsWithIds.put(R.id.ll_support_icon_bg, 6);
        sViewsWithIds.put(R.id.iv_support_icon, 7);
    }
    // listeners
    @Nullable
    private com.callador.android.gsdealer.databinding.SupportItemBinding.ClickDelegate clickDelegate;

    public SupportItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the CardView root, slots 1 and 2 are the medium and regular texts, and slot 3 is
     * the action button. Each cast throws if its slot holds another view type.
     */
    private SupportItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.cardRoot.setTag(null);
        this.regularText.setTag(null);
        this.mediumText.setTag(null);
        // The root tag is set, and then a full invalidation is scheduled so fonts and the listener
        // are bound on the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending 0x2 bit is absorbed, because
                // executeBindings tests 0x6, which includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers, and requestRebind schedules executeBindings for
        // the 0x2 bit set just above.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Stores only; the position never triggers a rebind.
        this.mPosition = Position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock makes hasPendingBindings report false before the
            // views are touched. A concurrent setter queues another pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callador.android.gsdealer.databinding.SupportItemBinding.ClickDelegate clickDelegateSetListener = null;

        android.view.View.OnClickListener clickListener = mClickListener;

        // Worked example: after invalidateAll the flags are 0x4. 0x4 & 0x6 is nonzero, so the
        // listener is rebound, and 0x4 & 0x4 is nonzero, so fonts are set too.
        if ((dirtyFlags & 0x6L) != 0) {
            if (clickListener != null) {
                // one delegate is reused across rebinds
                clickDelegateSetListener = ((clickDelegate) != (null)) ? (clickDelegate) : ((clickDelegate = (new ClickDelegate())));
                clickDelegateSetListener = clickDelegateSetListener.setListener(clickListener);
            }
        }
        // The button and the medium text take the medium font string, and the regular text takes
        // the regular string.
        if ((dirtyFlags & 0x4L) != 0) {
                com.callador.android.gsdealer.util.TypefaceHelper.setButtonFont(actionButton, actionButton.getResources().getString(R.string.medium));

                com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(regularText, regularText.getResources().getString(R.string.regular));

                com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(mediumText, mediumText.getResources().getString(R.string.medium));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener leaves the delegate variable null, so this removes the button's
            // listener.
            this.actionButton.setOnClickListener(clickDelegateSetListener);
        }
    }
    /**
     * setListener returns this only for a non-null listener, so executeBindings never attaches a
     * delegate with nothing to forward to.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0);
        }
        public com.callador.android.gsdealer.databinding.SupportItemBinding.ClickDelegate setListener(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
