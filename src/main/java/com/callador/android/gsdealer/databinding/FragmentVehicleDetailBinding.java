/*
 * Binds a vehicle and a click handler to the vehicle detail fragment. Each setter stores its
 * value, raises its dirty flag and requests a rebind. executeBindings later copies the values and
 * updates only the parts the flags select. The constructor maps eleven views, clears their tags
 * and calls invalidateAll, so the first pass sets the listener, the texts and the fonts, which are
 * applied only on full invalidation.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.core.model.Vehicle;
import com.callador.android.gsdealer.util.TypefaceHelper;

/**
 * Binds fragment_vehicle_detail: the root scroll view (slot 0), nine texts tagged binding_1 to
 * binding_9 that show the vehicle's name, serial number, group, full model, VIN, color, stock
 * number, licence plate and state, and device status, and the edit button (binding_10,
 * bt_vehicle_edit) that gets the click handler. The image and layout views of the base are not
 * in this layout and stay null.
 */
public class FragmentVehicleDetailBinding extends VehicleDetailsBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Found by id as well, for a button that carries only its id.
        sViewsWithIds.put(R.id.bt_vehicle_edit, 10);
    }

    @NonNull
    private final AppCompatButton editButton;

    public FragmentVehicleDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the nine texts and the edit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched. The nine nulls and
        // the one after the scroll view fill base views that this layout does not have.
        super(bindingComponent, root, 0
            , null, null, null, null, null, null, null, null, null
            , (NestedScrollView) bindings[0]
            , null
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            );
        // Only this class holds the edit button; the base has no field for it.
        this.editButton = (AppCompatButton) bindings[10];
        // Clears the tags that mapBindings used to find the views.
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.serialNumberText.setTag(null);
        this.groupNameText.setTag(null);
        this.modelText.setTag(null);
        this.vinText.setTag(null);
        this.colorText.setTag(null);
        this.stockNumberText.setTag(null);
        this.licenseStateText.setTag(null);
        this.statusText.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass writes the listener, every text and the fonts.
        invalidateAll();
    }
    // dirty flags: 0x1L clickHandler, 0x2L vehicle, 0x4L invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops any pending 0x1 or 0x2. That is harmless, because 0x4 selects all
            // three blocks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // ORing keeps a pending vehicle flag, so both changes apply on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that this property changed before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable Vehicle Vehicle) {
        // Stored even when null; the next pass then empties all nine texts.
        this.vehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a setter that runs during the
        // pass raises its flag for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals, so the whole pass uses one value even if a setter
        // changes a field meanwhile.
        View.OnClickListener clickHandler = this.clickHandler;
        Vehicle vehicle = this.vehicle;
        // 0x5 covers clickHandler or full invalidation. After only setVehicle (0x2), 0x2 & 0x5 =
        // 0, so the button keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.editButton.setOnClickListener(clickHandler);
        }
        // 0x6 covers vehicle or full invalidation. After setVehicle, 0x2 & 0x6 = 0x2, so all nine
        // texts are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null vehicle empties every text.
            this.titleText.setText(vehicle == null ? null : vehicle.getAssetName());
            this.serialNumberText.setText(vehicle == null ? null : vehicle.getSerialNumber());
            this.groupNameText.setText(vehicle == null ? null : vehicle.getAssetGroupName());
            this.modelText.setText(vehicle == null ? null : vehicle.getFullModel());
            this.vinText.setText(vehicle == null ? null : vehicle.getAssetVin());
            this.colorText.setText(vehicle == null ? null : vehicle.getAssetVfColor());
            this.stockNumberText.setText(vehicle == null ? null : vehicle.getAssetVfStockNumber());
            this.licenseStateText.setText(vehicle == null ? null : vehicle.getLicenseState());
            this.statusText.setText(vehicle == null ? null : vehicle.getAssetVfDeviceStatus());
        }
        // Fonts are set only on full invalidation, which happens at construction or after
        // invalidateAll, never on a plain data change.
        if ((dirtyFlags & 0x4L) != 0) {
            TypefaceHelper.setTextViewFont(this.titleText, this.titleText.getResources().getString(R.string.medium));
            TypefaceHelper.setButtonFont(this.editButton, this.editButton.getResources().getString(R.string.medium));
        }
    }
}
