/*
 * Holds the vehicle edit form's views as final fields and two handler variables for a concrete
 * binding to apply. A subclass passes the views into the constructor and implements the two
 * setters. The getters only read clickHandler and touchHandler back. Nothing in this class
 * attaches a handler to a view.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the vehicle edit form, plus click and touch handlers stored through the abstract
 * setters for subclasses to apply.
 */
public abstract class VehicleEditBindingBase extends ViewDataBinding {
    public final AppCompatEditText etSerial;
    public final RelativeLayout layoutVehicleEdit;
    public final AppCompatEditText etGroup;
    public final AppCompatEditText etModel;
    public final AppCompatEditText etLicensePlate;
    public final AppCompatEditText etVin;
    public final AppCompatEditText etStock;
    public final AppCompatEditText etYear;
    public final AppCompatEditText etMake;
    /**
     * This is the only list in the form. It is stored like the other views, and nothing here gives
     * it an adapter.
     */
    public final RecyclerView rvStatus;
    public final AppCompatEditText etColor;
    public final AppCompatButton submitButton;
    public final AppCompatEditText etName;
    public final AppCompatEditText etLicenseState;
    /**
     * This stays null until the subclass's setClickHandler stores a value.
     */
    protected View.OnClickListener clickHandler;
    /**
     * This stays null until the subclass's setTouchHandler stores a value.
     */
    protected View.OnTouchListener touchHandler;

    /**
     * There are eleven AppCompatEditText parameters in a row, in an order unlike the field order.
     * Swapping any two still compiles and wires the wrong field.
     */
    protected VehicleEditBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, AppCompatEditText etColor, AppCompatEditText etGroup, AppCompatEditText etLicensePlate, AppCompatEditText etLicenseState, AppCompatEditText etMake, AppCompatEditText etModel, AppCompatEditText etName, AppCompatEditText etSerial, AppCompatEditText etStock, AppCompatEditText etVin, AppCompatEditText etYear, RelativeLayout layoutVehicleEdit, RecyclerView rvStatus) {
        // The subclass supplies localFieldCount, and the base ViewDataBinding sizes its observer
        // tracking from it.
        super(bindingComponent, root, localFieldCount);
        // Each assignment pairs a parameter with the field of the same name, so the declaration
        // order of the fields does not matter here.
        this.submitButton = submitButton;
        this.etColor = etColor;
        this.etGroup = etGroup;
        this.etLicensePlate = etLicensePlate;
        this.etLicenseState = etLicenseState;
        this.etMake = etMake;
        this.etModel = etModel;
        this.etName = etName;
        this.etSerial = etSerial;
        this.etStock = etStock;
        this.etVin = etVin;
        this.etYear = etYear;
        this.layoutVehicleEdit = layoutVehicleEdit;
        this.rvStatus = rvStatus;
    }

    /**
     * Returns the stored handler, or null if none has been set.
     */
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * Stored in the protected field; whether views receive it is up to the subclass.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    /**
     * Returns the stored touch handler, or null if none has been set.
     */
    public View.OnTouchListener getTouchHandler() {
        return touchHandler;
    }

    /**
     * Follows the same rule as the click handler: the subclass decides how it is applied.
     */
    public abstract void setTouchHandler(View.OnTouchListener touchHandler);
}
