package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the view flipper binding: an edit text, a title, a subtitle and the flipper. The
 * constructor takes titleView before subtitleView.
 */
public abstract class ViewFlipperBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ViewFlipper flipper;
    @NonNull
    public final android.widget.TextView titleView;

    protected ViewFlipperBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.ViewFlipper flipper
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.flipper = flipper;
    }

}
