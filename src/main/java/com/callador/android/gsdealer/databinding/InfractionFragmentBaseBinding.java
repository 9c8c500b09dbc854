package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the infraction fragment binding: sixteen views and two included bindings,
 * toolbarInclude and assetGroupInclude, all fixed at construction.
 */
public abstract class InfractionFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout overviewLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout metricsLayout;
    @NonNull
    public final androidx.cardview.widget.CardView overviewCard;
    @NonNull
    public final android.widget.LinearLayout infractionLayout;
    @NonNull
    public final androidx.cardview.widget.CardView metricsCard;
    @NonNull
    public final com.callador.android.gsdealer.databinding.ToolbarOnlyBindingBase toolbarInclude;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton searchButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;
    @NonNull
    public final android.widget.TextView headlineText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.callador.android.gsdealer.databinding.AbstractVehicleItemBinding assetGroupInclude;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView assetList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    // variables
        @Nullable
        protected View.OnClickListener mClickListener;

    /**
     * Arguments are positional and must match the subclass's casts. Swapping two arguments of the
     * same type still compiles but binds the wrong views.
     */
    protected InfractionFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout overviewLayout
        , android.widget.TextView titleText
        , android.widget.LinearLayout metricsLayout
        , androidx.cardview.widget.CardView overviewCard
        , android.widget.LinearLayout infractionLayout
        , androidx.cardview.widget.CardView metricsCard
        , com.callador.android.gsdealer.databinding.ToolbarOnlyBindingBase toolbarInclude
        , androidx.appcompat.widget.AppCompatImageButton searchButton
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , androidx.constraintlayout.widget.ConstraintLayout contentRoot
        , android.widget.TextView headlineText
        , android.widget.TextView subtitleText
        , com.callador.android.gsdealer.databinding.AbstractVehicleItemBinding assetGroupInclude
        , androidx.recyclerview.widget.RecyclerView assetList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.AppCompatTextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overviewLayout = overviewLayout;
        this.titleText = titleText;
        this.metricsLayout = metricsLayout;
        this.overviewCard = overviewCard;
        this.infractionLayout = infractionLayout;
        this.metricsCard = metricsCard;
        this.toolbarInclude = toolbarInclude;
        this.searchButton = searchButton;
        this.searchIcon = searchIcon;
        this.contentRoot = contentRoot;
        this.headlineText = headlineText;
        this.subtitleText = subtitleText;
        this.assetGroupInclude = assetGroupInclude;
        this.assetList = assetList;
        this.swipeRefresh = swipeRefresh;
        this.statusText = statusText;
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Subclasses attach the listener to both the search button and the content root.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
