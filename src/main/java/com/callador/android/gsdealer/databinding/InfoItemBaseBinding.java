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
    public final LinearLayout llItemIconBg;
    public final AppCompatTextView tvItemSubtitle;
    public final AppCompatTextView tvItemTitle;
    public final View vItemBackground;

    /**
     * The plain View parameter comes first and goes to vItemBackground. The two text views follow as
     * title then subtitle.
     */
    protected InfoItemBaseBinding(Object bindingComponent, View root, int localFieldCount, View vItemBackground, ConstraintLayout clItemRoot, LinearLayout llItemIconBg, AppCompatTextView tvItemTitle, AppCompatTextView tvItemSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.vItemBackground = vItemBackground;
        this.clItemRoot = clItemRoot;
        this.llItemIconBg = llItemIconBg;
        this.tvItemTitle = tvItemTitle;
        this.tvItemSubtitle = tvItemSubtitle;
    }
}
