/*
 * Abstract base binding for the event details screen that holds the binding of its included
 * bottom-details layout. A subclass builds that child binding and passes it to the constructor,
 * and the field never changes afterwards.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the event details screen binding. mapBottomDetails is the binding of the included
 * bottom-details layout and is fixed at construction.
 */
public abstract class EventDetailsBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.callador.android.gsdealer.databinding.RecoveryStatusBaseBinding mapBottomDetails;

    protected EventDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.callador.android.gsdealer.databinding.RecoveryStatusBaseBinding mapBottomDetails
        ) {
        // The base binding is set up first; the child reference is stored after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.mapBottomDetails = mapBottomDetails;
    }

}
