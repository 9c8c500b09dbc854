/*
 * Declares the views of an action button layout (a button, two text views and a constraint root)
 * as public final fields set once in the constructor. Applying the click listener is left to a
 * subclass through setListener.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBaseBinding
        extends ViewDataBinding {
    public final Button btnAction;
    public final ConstraintLayout layoutActionRoot;
    /**
     * Holds the listener last passed to setListener; ActionButtonBindingImpl reads it in
     * executeBindings.
     */
    protected View.OnClickListener listener;
    public final TextView tvBold;
    public final TextView tvRegular;

    protected ActionButtonBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnAction, TextView tvRegular, TextView tvBold, ConstraintLayout layoutActionRoot) {
        super(bindingComponent, root, localFieldCount);
        this.btnAction = btnAction;
        this.tvRegular = tvRegular;
        this.tvBold = tvBold;
        this.layoutActionRoot = layoutActionRoot;
    }

    public abstract void setListener(View.OnClickListener onClickListener);
}
