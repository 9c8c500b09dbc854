package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the action button layout. The subclass applies listener to btnAction during binding.
 */
public abstract class ActionButtonBaseBinding
        extends ViewDataBinding {
    public final Button btnAction;
    public final ConstraintLayout layoutActionRoot;
    protected View.OnClickListener listener;
    public final TextView tvBold;
    public final TextView tvRegular;

    /**
     * The first TextView becomes tvRegular and the second becomes tvBold. Swapping them swaps the
     * fonts applied later.
     */
    protected ActionButtonBaseBinding(Object paramObject, View paramView, int paramInt, Button paramButton, TextView paramTextView1, TextView paramTextView2, ConstraintLayout paramConstraintLayout) {
        super(paramObject, paramView, paramInt);
        btnAction = paramButton;
        tvRegular = paramTextView1;
        tvBold = paramTextView2;
        layoutActionRoot = paramConstraintLayout;
    }

    public abstract void setListener(View.OnClickListener paramOnClickListener);
}
