package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the profile layout. The generated subclass supplies every view through the
 * constructor.
 */
public abstract class ProfileFragmentBinding
        extends ViewDataBinding {
    public final AppCompatImageView ivDarkModeIcon;
    public final LinearLayout layoutDarkMode;
    public final LinearLayout layoutProfileDetails;
    public final AppBarLayout profileAppBar;
    public final View profileDivider;
    public final RecyclerView rvProfileUserDetails;
    public final SwitchCompat switchDarkMode;
    public final TextView tvAccountType;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView tvHeaderSubtitle;
    public final AppCompatTextView tvHeaderTitle;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvPhone;

    /**
     * Arguments are positional. The five AppCompatTextView parameters go, in order, to tvPhone,
     * tvEmail, tvName, tvHeaderTitle and tvHeaderSubtitle, which is not field order. A subclass
     * must pass them in that order or the wrong views get the wrong fields.
     */
    protected ProfileFragmentBinding(Object paramObject, View paramView, int paramInt, AppCompatImageView paramAppCompatImageView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, AppBarLayout paramAppBarLayout, View paramView1, RecyclerView paramRecyclerView, SwitchCompat paramSwitchCompat, TextView paramTextView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, AppCompatTextView paramAppCompatTextView3, AppCompatTextView paramAppCompatTextView4, AppCompatTextView paramAppCompatTextView5) {
        super(paramObject, paramView, paramInt);
        ivDarkModeIcon = paramAppCompatImageView;
        layoutDarkMode = paramLinearLayout1;
        layoutProfileDetails = paramLinearLayout2;
        profileAppBar = paramAppBarLayout;
        profileDivider = paramView1;
        rvProfileUserDetails = paramRecyclerView;
        switchDarkMode = paramSwitchCompat;
        tvAccountType = paramTextView;
        tvPhone = paramAppCompatTextView1;
        tvEmail = paramAppCompatTextView2;
        tvName = paramAppCompatTextView3;
        tvHeaderTitle = paramAppCompatTextView4;
        tvHeaderSubtitle = paramAppCompatTextView5;
    }
}
