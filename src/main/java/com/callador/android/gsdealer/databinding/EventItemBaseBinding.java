/*
 * Declares the views of an event list item as public final fields: a root constraint layout, a
 * background view, an icon with its background layout, and four text views for title, subtitle,
 * date and time. It declares no bound variables. EventItemBindingImpl and EventItemCardBindingImpl
 * both extend it and supply the views.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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
     * Parameters are positional and do not follow field order: background view, root, icon, icon
     * background, title, subtitle, date, time.
     */
    protected EventItemBaseBinding(Object bindingComponent, View root, int localFieldCount, View clEventItemBg, ConstraintLayout clEventItem, AppCompatImageView ivEventIcon, LinearLayout llEventIconBg, AppCompatTextView tvEventTitle, AppCompatTextView tvEventSubtitle, AppCompatTextView tvEventDate, AppCompatTextView tvEventTime) {
        super(bindingComponent, root, localFieldCount);
        this.clEventItemBg = clEventItemBg;
        this.clEventItem = clEventItem;
        this.ivEventIcon = ivEventIcon;
        this.llEventIconBg = llEventIconBg;
        this.tvEventTitle = tvEventTitle;
        this.tvEventSubtitle = tvEventSubtitle;
        this.tvEventDate = tvEventDate;
        this.tvEventTime = tvEventTime;
    }
}
