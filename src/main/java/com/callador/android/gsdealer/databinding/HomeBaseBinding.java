/*
 * Holds typed references to the home screen's views and its two included bindings, plus a click
 * listener variable that a concrete binding applies. A subclass maps the inflated layout into
 * slots, casts each slot and passes them to the constructor, after which every field stays fixed.
 * setClickListener in the subclass stores into mClickListener and pushes it to the views, while
 * getClickListener only reads the stored value back.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the home screen binding: sixteen views and two included bindings,
 * toolbarInclude and noGroupInclude, all fixed at construction.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout appBanner;
    @NonNull
    public final android.widget.TextView bannerMessage;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView listCard;
    @NonNull
    public final android.widget.LinearLayout noGroupLayout;
    @NonNull
    public final androidx.cardview.widget.CardView searchCard;
    /**
     * This is a binding, not a view, so the subclass must register it as a contained binding for
     * invalidation and rebinding to reach the toolbar's own views.
     */
    @NonNull
    public final com.callador.android.gsdealer.databinding.ToolbarOnlyBindingBase toolbarInclude;
    /**
     * This is one of the two views that receive the click listener, through the subclass's shared
     * delegate.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton scannerButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    /**
     * This is the second view that receives the click listener, together with scannerButton.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchBar;
    @NonNull
    public final android.widget.TextView headlineText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * This is the second included binding, and it is registered and executed alongside
     * toolbarInclude.
     */
    @NonNull
    public final com.callador.android.gsdealer.databinding.AbstractNoGroupItemBinding noGroupInclude;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView assetList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupCountText;
    // variables
        @Nullable
        protected View.OnClickListener mClickListener;

    /**
     * Arguments are positional and must match the subclass's casts. Swapping two arguments of the
     * same type still compiles but binds the wrong views.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout appBanner
        , android.widget.TextView bannerMessage
        , android.widget.LinearLayout rootLayout
        , androidx.cardview.widget.CardView listCard
        , android.widget.LinearLayout noGroupLayout
        , androidx.cardview.widget.CardView searchCard
        , com.callador.android.gsdealer.databinding.ToolbarOnlyBindingBase toolbarInclude
        , androidx.appcompat.widget.AppCompatImageButton scannerButton
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , androidx.constraintlayout.widget.ConstraintLayout searchBar
        , android.widget.TextView headlineText
        , android.widget.TextView subtitleText
        , com.callador.android.gsdealer.databinding.AbstractNoGroupItemBinding noGroupInclude
        , androidx.recyclerview.widget.RecyclerView assetList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.AppCompatTextView groupCountText
        ) {
        // The subclass supplies the local field count, and the base ViewDataBinding sizes its
        // per-field observer tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes its argument exactly as given. The @NonNull marks therefore depend on
        // the subclass's slot mapping having found every view.
        this.appBanner = appBanner;
        this.bannerMessage = bannerMessage;
        this.rootLayout = rootLayout;
        this.listCard = listCard;
        this.noGroupLayout = noGroupLayout;
        this.searchCard = searchCard;
        this.toolbarInclude = toolbarInclude;
        this.scannerButton = scannerButton;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.headlineText = headlineText;
        this.subtitleText = subtitleText;
        this.noGroupInclude = noGroupInclude;
        this.assetList = assetList;
        this.swipeRefresh = swipeRefresh;
        this.groupCountText = groupCountText;
    }
    /**
     * Returns whatever setClickListener last stored, or null before the first call. It never reads
     * the listener back from the views.
     */
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Subclasses attach the listener to both the scanner button and the search bar.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
