/*
 * Holds the eight view references and the two variables shared by the plain and alternate support
 * item bindings. A subclass resolves the views from its layout and passes them to the constructor
 * in a fixed parameter order. It also implements the two setters, marking its own dirty flags. The
 * getters return the stored fields unchanged.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SupportItemBaseBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it stays tied to the views of
     * the root it was built from.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final View itemBackground;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bgRootLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.LinearLayout iconBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView regularText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mediumText;
    // variables
        @Nullable
        protected View.OnClickListener mClickListener;
        /**
         * Written by setPosition and returned by getPosition. No binding pass in these classes
         * reads it.
         */
        protected int mPosition;

    protected SupportItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , View itemBackground
        , androidx.constraintlayout.widget.ConstraintLayout bgRootLayout
        , androidx.cardview.widget.CardView cardRoot
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.LinearLayout iconBackground
        , androidx.appcompat.widget.AppCompatTextView regularText
        , androidx.appcompat.widget.AppCompatTextView mediumText
        ) {
        // The subclasses here pass 0 as the local field count, since they observe no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.itemBackground = itemBackground;
        this.bgRootLayout = bgRootLayout;
        this.cardRoot = cardRoot;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.regularText = regularText;
        this.mediumText = mediumText;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Implementations store the listener, set a dirty bit and request a rebind, so the action
     * button picks it up on the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public int getPosition() {
        return mPosition;
    }

    /**
     * Implementations store the value without requesting a rebind.
     */
    public abstract void setPosition(int Position);
}
