/*
 * Abstract binding for an onboarding screen with call and mail buttons, title and message text, a
 * scroll view and an included toolbar binding. The click listener can be read back through the
 * getter and is written only by the subclass's setter.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final AppCompatButton callButton;

  public final AppCompatButton mailButton;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  /**
   * A child binding rather than a view; the subclass forwards invalidation, pending checks and
   * execution to it.
   */
  public final ToolbarOnlyBindingBase toolbar;

  public final NestedScrollView scrollView;

  protected View.OnClickListener mClickListener;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton callButton, AppCompatButton mailButton, AppCompatTextView messageText,
      AppCompatTextView titleText, ToolbarOnlyBindingBase toolbar, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.mailButton = mailButton;
    this.messageText = messageText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  public View.OnClickListener getClickListener() {
      return mClickListener;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
