package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for info item layouts with a title, a subtitle and a selectable row background.
 */
public abstract class InfoItemBaseBinding
        extends ViewDataBinding {
    public final ConstraintLayout clItemRoot;
    public final LinearLayout llItemContainer;
    public final AppCompatTextView tvItemSubtitle;
    public final AppCompatTextView tvItemTitle;
    public final View vItemBackground;

    /**
     * The plain View parameter comes first and goes to vItemBackground. The two text views follow as
     * title then subtitle.
     */
    protected InfoItemBaseBinding(Object paramObject, View paramView, int paramInt, View paramView1, ConstraintLayout paramConstraintLayout, LinearLayout paramLinearLayout, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2) {
        super(paramObject, paramView, paramInt);
        vItemBackground = paramView1;
        clItemRoot = paramConstraintLayout;
        llItemContainer = paramLinearLayout;
        tvItemTitle = paramAppCompatTextView1;
        tvItemSubtitle = paramAppCompatTextView2;
    }
}
