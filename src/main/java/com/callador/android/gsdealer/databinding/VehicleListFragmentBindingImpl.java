/*
 * Binds the vehicle list screen's views from a 10-slot array. Three of them, the root,
 * tvNoVehicleTitle and tvNoVehicleText, are kept as private fields because the base type does not
 * declare them. The constructor passes the rest to the base, clears the tagged views' tags and
 * calls invalidateAll. That sets bit 0 and requests a rebind, and executeBindings snapshots and
 * clears the flag under the lock before applying fonts.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Binding for the vehicle list layout. Its only dynamic work is applying fonts to the title,
 * subtitle and countText views.
 */
public class VehicleListFragmentBindingImpl
        extends AbstractVehicleListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout llVehicleRoot;
    private final AppCompatTextView tvNoVehicleText;
    private final AppCompatTextView tvNoVehicleTitle;

    static {
        // Views found by id take slots 4 to 9 of the 10-slot array. Slots 0 to 3 hold the tagged
        // views: root, countText, title and subtitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.layout_refresh, 6);
        sViewsWithIds.put(R.id.cv_no_vehicle, 7);
        sViewsWithIds.put(R.id.cv_vehicle_list, 8);
        sViewsWithIds.put(R.id.rvVehicleListView, 9);
    }

    public VehicleListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VehicleListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes seven views positionally: the card views from slots 7 and 8, app bar 4, refresh
        // layout 6, recycler 9, toolbar 5 and countText 1. The order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0, (CardView) bindings[7], (CardView) bindings[8], (AppBarLayout) bindings[4], (SwipeRefreshLayout) bindings[6], (RecyclerView) bindings[9], (Toolbar) bindings[5], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        // Slots 0, 2 and 3 have no base field, so they are cast and stored here; each cast assumes
        // the layout puts that view type in that slot.
        llVehicleRoot = (LinearLayout) bindings[0];
        llVehicleRoot.setTag(null);
        tvNoVehicleTitle = (AppCompatTextView) bindings[2];
        tvNoVehicleTitle.setTag(null);
        tvNoVehicleText = (AppCompatTextView) bindings[3];
        tvNoVehicleText.setTag(null);
        // countText is a base-class field; it came from a tag too, so its tag is cleared with the
        // others.
        countText.setTag(null);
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
            // tvNoVehicleTitle and countText get the medium font; tvNoVehicleText gets the regular
            // one.
            TypefaceHelper.setTextViewFont(tvNoVehicleTitle, tvNoVehicleTitle.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(tvNoVehicleText, tvNoVehicleText.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(countText, countText.getResources().getString(R.string.medium));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                // Returns true until executeBindings has consumed the flag set by invalidateAll.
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
