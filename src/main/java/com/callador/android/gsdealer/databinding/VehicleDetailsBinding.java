/*
 * Declares the vehicle detail views as public final fields, along with two bindable values, a
 * click listener and a Vehicle, whose setters are left abstract. The getters read the protected
 * fields, which stay null until a subclass setter writes them. Subclasses supply every view
 * through the constructor and carry out the rebinding.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.core.model.Vehicle;

public abstract class VehicleDetailsBinding extends ViewDataBinding {
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout historyLayout;
    public final LinearLayout locationLayout;
    public final LinearLayout mileageLayout;
    public final AppCompatTextView colorText;
    public final AppCompatTextView stockNumberText;
    public final AppCompatTextView modelText;
    public final LinearLayout ownerLayout;
    public final AppCompatTextView groupNameText;
    public final NestedScrollView scrollView;
    public final AppCompatTextView serialNumberText;
    public final LinearLayout specsLayout;
    public final AppCompatTextView statusText;
    public final LinearLayout statusLayout;
    public final AppCompatTextView titleText;
    public final AppCompatImageView vehicleImage;
    public final AppCompatTextView vinText;
    public final AppCompatTextView licenseStateText;
    /**
     * Protected so a subclass setter can assign it; getClickHandler returns it as is, null until
     * set.
     */
    protected View.OnClickListener clickHandler;
    /**
     * Read back unchanged by getVehicle; null until a subclass stores a value.
     */
    protected Vehicle vehicle;

    /**
     * Order is image, eight LinearLayouts, the scroll view, the status layout, then nine texts;
     * most parameters share LinearLayout or AppCompatTextView, so misordered arguments compile but
     * bind the wrong views.
     */
    protected VehicleDetailsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView vehicleImage, LinearLayout detailsLayout, LinearLayout footerLayout, LinearLayout headerLayout, LinearLayout historyLayout, LinearLayout locationLayout, LinearLayout mileageLayout, LinearLayout ownerLayout, LinearLayout specsLayout, NestedScrollView scrollView, LinearLayout statusLayout, AppCompatTextView colorText, AppCompatTextView stockNumberText, AppCompatTextView modelText, AppCompatTextView groupNameText, AppCompatTextView serialNumberText, AppCompatTextView statusText, AppCompatTextView titleText, AppCompatTextView vinText, AppCompatTextView licenseStateText) {
        super(bindingComponent, root, localFieldCount);
        this.vehicleImage = vehicleImage;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.historyLayout = historyLayout;
        this.locationLayout = locationLayout;
        this.mileageLayout = mileageLayout;
        this.ownerLayout = ownerLayout;
        this.specsLayout = specsLayout;
        this.scrollView = scrollView;
        this.statusLayout = statusLayout;
        this.colorText = colorText;
        this.stockNumberText = stockNumberText;
        this.modelText = modelText;
        this.groupNameText = groupNameText;
        this.serialNumberText = serialNumberText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.vinText = vinText;
        this.licenseStateText = licenseStateText;
    }

    /**
     * Returns the stored field without copying or checks.
     */
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * getClickHandler returns the listener only if the implementation stores it in clickHandler.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Returns whatever the subclass last stored, or null.
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * The implementation must write the vehicle field for getVehicle to return it.
     */
    public abstract void setVehicle(Vehicle vehicle);
}
