/*
 * Concrete home screen binding. The public constructor maps the inflated layout into eighteen
 * slots, passes the typed slots to HomeBaseBinding, clears the tags of the tagged views and
 * schedules a full bind. All pending work is recorded in mDirtyFlags under a lock on this:
 * setClickListener and invalidateAll raise bits and request a rebind, and executeBindings takes
 * and clears them. On a full pass it sets fonts, and on a full pass or a listener change it wires
 * one shared ClickDelegate to the scanner button and the search bar. The two include bindings are
 * invalidated, checked and executed together with this one.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

/**
 * Adds two private views and the click delegate to the public fields it inherits from
 * HomeBaseBinding.
 */
public class HomeBinding extends HomeBaseBinding {

    /**
     * This tells mapBindings which slots hold include bindings instead of views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This maps layout ids of untagged views to slots 10 to 17. The views in slots 0 to 7 are
     * found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots: 0 to 7 are tagged views, 8 and 9 are the two includes, and 10
        // to 17 are id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include under slot 1 puts its binding in slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_onboarding"},
            new int[] {8},
            new int[] {R.layout.toolbar_onboarding});
        // The include under slot 7 puts its binding in slot 9.
        sIncludes.setIncludes(7, 
            new String[] {"item_asset_no_group"},
            new int[] {9},
            new int[] {R.layout.item_asset_no_group});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.app_banner lands in slot 10, and the private constructor casts that
        // slot to LinearLayout and passes it as appBanner.
        sViewsWithIds.put(R.id.app_banner, 10);
        sViewsWithIds.put(R.id.banner_message, 11);
        sViewsWithIds.put(R.id.cv_score_overview, 12);
        sViewsWithIds.put(R.id.lblSubSearch, 13);
        sViewsWithIds.put(R.id.iv_search, 14);
        sViewsWithIds.put(R.id.swipe_refresh_infraction, 15);
        sViewsWithIds.put(R.id.cv_individual_metrics, 16);
        sViewsWithIds.put(R.id.rvAssetGroupListView, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView groupsLabel;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    // listeners
    @Nullable
    private com.callador.android.gsdealer.databinding.HomeBinding.ClickDelegate clickDelegate;

    /**
     * Runs mapBindings once over the whole tree with 18 slots, then hands the array on so that
     * each slot is read by index.
     */
    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18 , sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared. This binding's own flags are 0x4 for clickListener and
        // 0x8 for a full invalidation.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.callador.android.gsdealer.databinding.ToolbarOnlyBindingBase) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.callador.android.gsdealer.databinding.AbstractNoGroupItemBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Only the views found through tags, slots 0 to 7, have their tag cleared. The id-only
        // views in slots 10 to 17 keep their tags.
        this.rootLayout.setTag(null);
        this.noGroupLayout.setTag(null);
        // Registers the include so that invalidation and executeBindingsOn reach it.
        setContainedBinding(this.toolbarInclude);
        this.scannerButton.setTag(null);
        this.searchBar.setTag(null);
        this.headlineText.setTag(null);
        // headerLayout and groupsLabel are private and can only be reached inside this class.
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.groupsLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.groupsLabel.setTag(null);
        // Registers the second include in the same way, so both includes follow this binding's
        // invalidation and execution.
        setContainedBinding(this.noGroupInclude);
        this.groupCountText.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Ends construction with a full invalidation, so the first executeBindings sets both the
        // fonts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x8 alone is enough because the 0xc mask in
        // executeBindings treats it as covering the listener as well, and it also replaces the
        // all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated first, so the requestRebind below covers all three
        // bindings.
        toolbarInclude.invalidateAll();
        noGroupInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own flags are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (noGroupInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The listener is stored before the flag is raised, because executeBindings reads
        // mClickListener itself and not a copy taken here.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x4 marks a changed clickListener. It is ORed in so that a pending full invalidation
            // is kept.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Worked example: after construction the flags are 0x8, so 0x8 & 0xc is nonzero and all
        // branches run. A later setClickListener on its own leaves 0x4, so the fonts are skipped
        // but both views are rewired.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callador.android.gsdealer.databinding.HomeBinding.ClickDelegate clickDelegateSetListener = null;

        // Read once into a local, so the delegate and both views use the same listener value
        // during this pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0xc covers either a new listener or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null listener, both views below receive null and lose their click handlers.
            if (clickListener != null) {
                // one delegate is reused across rebinds
                clickDelegateSetListener = ((clickDelegate) != (null)) ? (clickDelegate) : ((clickDelegate = (new ClickDelegate())));
                clickDelegateSetListener = clickDelegateSetListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Fonts are set only on a full pass. The typeface names come from string
                // resources, so they follow the resource configuration.
                com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(headlineText, headlineText.getResources().getString(R.string.medium));

                com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(groupsLabel, groupsLabel.getResources().getString(R.string.medium));

                com.callador.android.gsdealer.util.TypefaceHelper.setTextViewFont(groupCountText, groupCountText.getResources().getString(R.string.regular));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One delegate serves both views, so the same listener handles the scanner button and
            // the search bar.
            this.scannerButton.setOnClickListener(clickDelegateSetListener);
            this.searchBar.setOnClickListener(clickDelegateSetListener);
        }
        // The includes bind after this binding's own views.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(noGroupInclude);
    }
    /**
     * Forwards clicks to the current listener. The object set on the views stays the same when the
     * listener changes.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener{
        /**
         * Each setListener call replaces this, and every view holding the delegate picks up the
         * new target on its next click.
         */
        private View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the click to whichever listener was set last.
            this.value.onClick(arg0);
        }
        public com.callador.android.gsdealer.databinding.HomeBinding.ClickDelegate setListener(View.OnClickListener value) {
            this.value = value;
            // A null target yields null, so this path never returns a delegate without a target.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
