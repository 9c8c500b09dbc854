/*
 * Flags split into bit 2 for a changed expanded value and bit 4 for a full rebind; setExpanded
 * sets the first, invalidateAll the second, and executeBindings reads both to choose between
 * setting fonts and updating visibility. Expanded true hides the starter row and shows the mode
 * status row, and false does the reverse. Each pass ends by running the included toolbar binding,
 * and hasPendingBindings and invalidateAll also reach into that include.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Binds the vehicle screen: fonts on a full rebind, starter and mode status visibility from the expanded
 * flag, and the toolbar include.
 */
public class VehicleScreenBinding extends VehicleScreenBindingBase {
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Thirteen slots; the toolbar include sits inside the content layout at slot 1, and its
        // binding is stored at slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        VehicleScreenBinding.includedLayouts.setIncludes(1, new String[]{"toolbar_vehicle"}, new int[]{7}, new int[]{R.layout.toolbar_vehicle});
        viewIdMap = new SparseIntArray();
        // Views with only an id take slots 8 to 12; 0 to 6 are the root, content layout, starter
        // layout, title, the two starter buttons and the mode status layout.
        VehicleScreenBinding.viewIdMap.put(R.id.tab_layout, 8);
        VehicleScreenBinding.viewIdMap.put(R.id.rl_switch_layout, 9);
        VehicleScreenBinding.viewIdMap.put(R.id.commandProgressBar, 10);
        VehicleScreenBinding.viewIdMap.put(R.id.tv_mode_status, 11);
        VehicleScreenBinding.viewIdMap.put(R.id.vp_vehicle, 12);
    }

    public VehicleScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, VehicleScreenBinding.includedLayouts, VehicleScreenBinding.viewIdMap));
    }

    private VehicleScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to ToolbarTextBindingBase, so the toolbar_vehicle include must bind to
        // that type or construction throws ClassCastException.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[5], (AppCompatButton) bindings[4], (ProgressBar) bindings[10], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[9], (TabLayout) bindings[8], (LinearLayout) bindings[1], (ToolbarTextBindingBase) bindings[7], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3], (ViewPager) bindings[12]);
        this.dirtyFlags = -1;
        this.disableStarterButton.setTag(null);
        this.enableStarterButton.setTag(null);
        this.modeStatusLayout.setTag(null);
        this.starterLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the toolbar include as a contained binding of this one.
        this.setContainedBinding(this.toolbarInclude);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Sets bit 4 so the first pass sets fonts and both visibilities.
        this.invalidateAll();
    }

    @Override
    public void setExpanded(Boolean expanded) {
        // Stored before the flag is set, so the scheduled pass reads the new value.
        this.expanded = expanded;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: after construction flags is 4, and setExpanded
            // makes it 6.
            this.dirtyFlags |= 2;
        }

        // Notifies property-change listeners, then schedules the rebind.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int starterVisibility;
        int modeStatusVisibility;
        Boolean expandedValue;
        synchronized(this) {
            // Copy and clear under the lock; a setExpanded arriving during the pass sets bit 2
            // again and leads to another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        expandedValue = this.expanded;
        // Stands when expanded is true; with flags & 6 zero the visibility calls below are skipped
        // altogether.
        modeStatusVisibility = View.VISIBLE;
        // Bits 2 and 4: a changed value or a full rebind both recompute visibility.
        long expandedFlags = flags & 6;
        if(expandedFlags != 0) {
            // A null expanded unboxes to false, so the starter row shows and the mode status row is hidden.
            boolean isExpanded = ViewDataBinding.safeUnbox(expandedValue);
            if(expandedFlags != 0) {
                if(isExpanded) {
                    flags |= 16;
                    expandedFlags = 64;
                }
                else {
                    flags |= 8;
                    expandedFlags = 32;
                }

                flags |= expandedFlags;
            }

            // The starter row hides when expanded, the mode status row otherwise
            if(isExpanded) {
                starterVisibility = View.GONE;
            }
            else {
                starterVisibility = View.VISIBLE;
            }

            // Expanded true gives starter GONE and mode status VISIBLE; false gives starter
            // VISIBLE and mode status GONE.
            if(!isExpanded) {
                modeStatusVisibility = View.GONE;
            }
        }
        else {
            // Gives the local a value on this path; it is not applied, since flags & 6 is zero and
            // the visibility block is skipped.
            starterVisibility = View.VISIBLE;
        }

        // Bit 4 comes only from invalidateAll, so setExpanded alone skips the fonts: flags 2 skips
        // this block, flags 6 runs it.
        if((flags & 4) != 0) {
            TypefaceHelper.setButtonFont(this.disableStarterButton, this.disableStarterButton.getResources().getString(R.string.medium));
            TypefaceHelper.setButtonFont(this.enableStarterButton, this.enableStarterButton.getResources().getString(R.string.medium));
            TypefaceHelper.setTextViewFont(this.titleText, this.titleText.getResources().getString(R.string.medium));
        }

        // Both rows are set together, from the same isExpanded, so one shows while the other
        // hides.
        if((flags & 6) != 0) {
            this.modeStatusLayout.setVisibility(modeStatusVisibility);
            this.starterLayout.setVisibility(starterVisibility);
        }

        // Runs the toolbar include on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending while the toolbar include is, so the screen does not report clean before its
        // toolbar.
        if(this.toolbarInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending bit 2, yet bit 4 still passes the flags & 6 test, so
            // visibility is recomputed anyway.
            this.dirtyFlags = 4;
        }

        // Invalidated before the rebind is scheduled, so executeBindingsOn in that pass finds the
        // include dirty.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }
}
