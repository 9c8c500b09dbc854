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
    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivDarkModeIcon, LinearLayout layoutDarkMode, LinearLayout layoutProfileDetails, AppBarLayout profileAppBar, View profileDivider, RecyclerView rvProfileUserDetails, SwitchCompat switchDarkMode, TextView tvAccountType, AppCompatTextView tvPhone, AppCompatTextView tvEmail, AppCompatTextView tvName, AppCompatTextView tvHeaderTitle, AppCompatTextView tvHeaderSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivDarkModeIcon = ivDarkModeIcon;
        this.layoutDarkMode = layoutDarkMode;
        this.layoutProfileDetails = layoutProfileDetails;
        this.profileAppBar = profileAppBar;
        this.profileDivider = profileDivider;
        this.rvProfileUserDetails = rvProfileUserDetails;
        this.switchDarkMode = switchDarkMode;
        this.tvAccountType = tvAccountType;
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
    }
}
