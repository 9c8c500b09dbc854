/*
 * Stores the events list views that a concrete binding supplies as public final fields, with no
 * variables or binding logic.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the events list screen: two cards, the refresh layout, the recycler and the count
 * text, all fixed at construction.
 */
public abstract class EventsListBindingBase extends ViewDataBinding {
    public final CardView eventsListCard;
    public final RecyclerView eventsRecycler;
    public final AppCompatTextView countText;
    public final CardView noEventCard;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The two CardView parameters share a type, so passing the empty card and the list card in
     * swapped order compiles but exchanges the fields.
     */
    protected EventsListBindingBase(Object bindingComponent, View root, int localFieldCount, CardView eventsListCard, CardView noEventCard, SwipeRefreshLayout refreshLayout, RecyclerView eventsRecycler, AppCompatTextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.eventsListCard = eventsListCard;
        this.noEventCard = noEventCard;
        this.refreshLayout = refreshLayout;
        this.eventsRecycler = eventsRecycler;
        this.countText = countText;
    }
}
