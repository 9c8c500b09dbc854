/*
 * Binds the view flipper layout. mapBindings resolves eight views: only the flipper comes by id,
 * at slot 7, and the rest come by layout tag. Four views go to ViewFlipperBaseBinding. The
 * caption, headline, regular text and root frame are held privately. invalidateAll sets bit 0x1,
 * the only flag, and executeBindings then applies regular or medium fonts to six text views. No
 * bound variables exist, so nothing else triggers a pass.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class ViewFlipperBinding extends ViewFlipperBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 7 is the only slot found by id. Slots 0 to 6 must be tagged in the layout.
        sViewsWithIds.put(R.id.flipper, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView captionText;
    @NonNull
    private final android.widget.TextView headlineText;
    @NonNull
    private final android.widget.TextView regularText;

    public ViewFlipperBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8 , sIncludes, sViewsWithIds));
    }
    private ViewFlipperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // experienceTitleView comes from slot 1 and experienceTextView from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ViewFlipper) bindings[7]
            );
        // Each private view is cast from its slot and then untagged: caption is slot 4, headline
        // slot 3, regular text slot 6.
        this.captionText = (android.widget.TextView) bindings[4];
        this.captionText.setTag(null);
        this.editText.setTag(null);
        this.headlineText = (android.widget.TextView) bindings[3];
        this.headlineText.setTag(null);
        this.regularText = (android.widget.TextView) bindings[6];
        this.regularText.setTag(null);
        // Base class views are untagged here too, since the base constructor only stores them.
        this.experienceTitleView.setTag(null);
        this.experienceTextView.setTag(null);
        // Slot 0 is the FrameLayout root of the layout.
        this.flipperRoot = (android.widget.FrameLayout) bindings[0];
        this.flipperRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit this class tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, and the font work runs outside it, so a
            // concurrent invalidateAll schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are only applied after a full invalidation
        if ((dirtyFlags & 0x1L) != 0) {
            // The edit text uses setEditTextFont and the other five use setTextViewFont. The title
            // and headline take the medium string, and the rest take the regular string.
            com.callador.android.gsdealer.util.TypefaceHelper.setEditTextFont(this.editText, this.editText.getResources().getString(R.string.regular));
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.experienceTextView, this.experienceTextView.getResources().getString(R.string.regular));
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.experienceTitleView, this.experienceTitleView.getResources().getString(R.string.medium));
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.headlineText, this.headlineText.getResources().getString(R.string.medium));
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.captionText, this.captionText.getResources().getString(R.string.regular));
            com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(this.regularText, this.regularText.getResources().getString(R.string.regular));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The field is final and declared after the dirty flag, so Java requires the constructor to
     * assign it, which it does from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout flipperRoot;
}
