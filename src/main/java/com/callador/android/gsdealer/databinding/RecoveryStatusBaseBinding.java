/*
 * Holds the views of a recovery-status layout in public final fields, each set once from the
 * subclass constructor: four text views, a recovery button, an icon, two ConstraintLayout
 * containers and a LinearLayout. No listeners or bindable variables are declared here.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RecoveryStatusBaseBinding extends ViewDataBinding {
    public final ConstraintLayout addressContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView captionText;
    public final AppCompatButton recoveryButton;
    public final AppCompatImageView externalLinkIcon;
    public final AppCompatTextView footerText;
    public final AppCompatTextView addressText;
    public final LinearLayout recoveryLayout;
    public final ConstraintLayout statusContainer;

    /**
     * The parameter order differs from the field order. Views arrive by position, so swapping two
     * arguments of the same type, such as two of the four text views, still compiles but stores
     * the wrong view in each field.
     */
    protected RecoveryStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton recoveryButton, ConstraintLayout addressContainer, ConstraintLayout statusContainer, AppCompatImageView externalLinkIcon, LinearLayout recoveryLayout, AppCompatTextView titleText, AppCompatTextView captionText, AppCompatTextView footerText, AppCompatTextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recoveryButton = recoveryButton;
        this.addressContainer = addressContainer;
        this.statusContainer = statusContainer;
        this.externalLinkIcon = externalLinkIcon;
        this.recoveryLayout = recoveryLayout;
        this.titleText = titleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.addressText = addressText;
    }
}
