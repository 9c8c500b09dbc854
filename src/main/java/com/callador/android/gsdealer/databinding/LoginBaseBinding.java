/*
 * Declares the views and three listener slots of a login screen for data binding. The getters
 * return the stored listeners, and the abstract setters are implemented to store them and schedule
 * a rebind. Subclass constructors pass every view, including two included-layout bindings, to the
 * protected constructor, which keeps them in final fields.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final AppCompatButton loginButton;
    /**
     * The three protected listener fields are written by the subclass setters and read by
     * executeBindings, which attaches them to views.
     */
    protected View.OnClickListener mClickListener;
    protected TextView.OnEditorActionListener mEditorActionListener;
    protected View.OnTouchListener mTouchListener;
    public final LinearLayout container;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText usernameField;
    public final AppCompatTextView headingText;
    /**
     * In LoginBinding, this field and toolbarOnboarding are included-layout bindings, and the
     * parent forwards its pending checks, invalidation and binding passes to them.
     */
    public final ErrorTextBinding layoutErrorMsg;
    public final TextView linkText;
    public final AppCompatEditText passwordField;
    public final ToolbarOnlyBindingBase toolbarOnboarding;

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * LoginBinding stores the listener, marks it dirty and requests a rebind, so the getter
     * returns the new value even before that rebind has run.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    public TextView.OnEditorActionListener getEditorActionListener() {
        return mEditorActionListener;
    }

    public abstract void setEditorActionListener(TextView.OnEditorActionListener onEditorActionListener);

    public View.OnTouchListener getTouchListener() {
        return mTouchListener;
    }

    public abstract void setTouchListener(View.OnTouchListener onTouchListener);

    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton loginButton, AppCompatEditText passwordField, AppCompatEditText usernameField, AppCompatTextView headingText, LinearLayout container, ErrorTextBinding layoutErrorMsg, ConstraintLayout contentLayout, ToolbarOnlyBindingBase toolbarOnboarding, TextView linkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.passwordField = passwordField;
        this.usernameField = usernameField;
        this.headingText = headingText;
        this.container = container;
        this.layoutErrorMsg = layoutErrorMsg;
        this.contentLayout = contentLayout;
        this.toolbarOnboarding = toolbarOnboarding;
        this.linkText = linkText;
    }
}
