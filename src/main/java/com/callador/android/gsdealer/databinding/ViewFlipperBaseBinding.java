/*
 * Holds the edit text, two experience texts and flipper of the view flipper layout. A subclass
 * resolves the views and passes them to the constructor.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the view flipper binding: an edit text, a title, a subtitle and the flipper. The
 * constructor takes experienceTextView before experienceTitleView.
 */
public abstract class ViewFlipperBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView experienceTitleView;
    @NonNull
    public final android.widget.ViewFlipper flipper;
    @NonNull
    public final android.widget.TextView experienceTextView;

    /**
     * Every field is final and assigned only here, so a subclass must supply all four views when
     * it is constructed.
     */
    protected ViewFlipperBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , android.widget.TextView experienceTextView
        , android.widget.TextView experienceTitleView
        , android.widget.ViewFlipper flipper
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.experienceTextView = experienceTextView;
        this.experienceTitleView = experienceTitleView;
        this.flipper = flipper;
    }

}
