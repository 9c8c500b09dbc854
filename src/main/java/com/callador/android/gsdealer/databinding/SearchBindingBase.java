package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the search and entry form, plus click and touch handlers stored through the abstract
 * setters for subclasses to apply.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    public final AppCompatEditText colorEdit;
    public final RelativeLayout filterLayout;
    public final AppCompatEditText makeEdit;
    public final AppCompatEditText mileageEdit;
    public final AppCompatEditText modelEdit;
    public final AppCompatEditText nameEdit;
    public final AppCompatEditText notesEdit;
    public final AppCompatEditText phoneEdit;
    public final AppCompatEditText priceEdit;
    public final RecyclerView resultsRecycler;
    public final AppCompatEditText searchEdit;
    public final AppCompatButton submitButton;
    public final AppCompatEditText vinEdit;
    public final AppCompatEditText yearEdit;
    protected View.OnClickListener clickHandler;
    protected View.OnTouchListener touchHandler;

    /**
     * There are eleven AppCompatEditText parameters in a row, in an order unlike the field order.
     * Swapping any two still compiles and wires the wrong field.
     */
    protected SearchBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton submitButton, AppCompatEditText searchEdit, AppCompatEditText makeEdit, AppCompatEditText modelEdit, AppCompatEditText yearEdit, AppCompatEditText priceEdit, AppCompatEditText mileageEdit, AppCompatEditText vinEdit, AppCompatEditText colorEdit, AppCompatEditText notesEdit, AppCompatEditText nameEdit, AppCompatEditText phoneEdit, RelativeLayout filterLayout, RecyclerView resultsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.searchEdit = searchEdit;
        this.makeEdit = makeEdit;
        this.modelEdit = modelEdit;
        this.yearEdit = yearEdit;
        this.priceEdit = priceEdit;
        this.mileageEdit = mileageEdit;
        this.vinEdit = vinEdit;
        this.colorEdit = colorEdit;
        this.notesEdit = notesEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.filterLayout = filterLayout;
        this.resultsRecycler = resultsRecycler;
    }

    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * Stored in the protected field; whether views receive it is up to the subclass.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public View.OnTouchListener getTouchHandler() {
        return touchHandler;
    }

    /**
     * Follows the same rule as the click handler: the subclass decides how it is applied.
     */
    public abstract void setTouchHandler(View.OnTouchListener touchHandler);
}
