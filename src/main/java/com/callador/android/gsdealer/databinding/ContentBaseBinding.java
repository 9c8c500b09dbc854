/*
 * Abstract data binding base that holds the layout's ConstraintLayout container in a public final
 * field, set once by the subclass constructor after the ViewDataBinding constructor runs.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }
}
