package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base for the event item layouts. EventItemBindingImpl and EventItemCardBindingImpl both
 * build on it with the same slot layout.
 */
public abstract class EventItemBaseBinding
        extends ViewDataBinding {
    public final ConstraintLayout clEventItem;
    public final View clEventItemBg;
    public final AppCompatImageView ivEventIcon;
    public final LinearLayout llEventIconBg;
    public final AppCompatTextView tvEventDate;
    public final AppCompatTextView tvEventSubtitle;
    public final AppCompatTextView tvEventTime;
    public final AppCompatTextView tvEventTitle;

    /**
     * Positional order: the plain View goes to clEventItemBg, then the four text views go to
     * title, subtitle, date and time. Subclasses depend on this order.
     */
    protected EventItemBaseBinding(Object paramObject, View paramView, int paramInt, View paramView1, ConstraintLayout paramConstraintLayout, AppCompatImageView paramAppCompatImageView, LinearLayout paramLinearLayout, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4) {
        super(paramObject, paramView, paramInt);
        clEventItemBg = paramView1;
        clEventItem = paramConstraintLayout;
        ivEventIcon = paramAppCompatImageView;
        llEventIconBg = paramLinearLayout;
        tvEventTitle = paramAppCompatTextView1;
        tvEventSubtitle = paramAppCompatTextView2;
        tvEventDate = paramAppCompatTextView3;
        tvEventTime = paramAppCompatTextView4;
    }
}
