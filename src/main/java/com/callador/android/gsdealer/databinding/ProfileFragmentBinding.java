/*
 * Declares the profile screen's views as public final fields: an app bar, a details layout, a
 * user-details recycler view, a dark-mode row with icon, switch and title, a divider, and text
 * views for the name, its initial, the app version, the help title and contact support. The
 * constructor only stores each argument in its field. No variable or listener is declared here, so
 * any dynamic behavior lives in a subclass.
 */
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

public abstract class ProfileFragmentBinding
        extends ViewDataBinding {
    public final AppCompatImageView ivDarkModeIcon;
    public final LinearLayout layoutDarkMode;
    public final LinearLayout layoutProfileDetails;
    public final AppBarLayout profileAppBar;
    public final View profileDivider;
    public final RecyclerView rvProfileUserDetails;
    public final SwitchCompat switchDarkMode;
    public final TextView tvDarkModeTitle;
    public final AppCompatTextView tvNeedHelpTitle;
    public final AppCompatTextView tvProfileNameInitial;
    public final AppCompatTextView tvProfileName;
    public final AppCompatTextView tvProfileAppVersion;
    public final AppCompatTextView tvContactSupport;

    /**
     * Arguments are positional. The five AppCompatTextView parameters go, in order, to
     * tvContactSupport, tvNeedHelpTitle, tvProfileAppVersion, tvProfileName and
     * tvProfileNameInitial, which is not field order. A subclass
     * must pass them in that order or the wrong views get the wrong fields.
     */
    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivDarkModeIcon, LinearLayout layoutDarkMode, LinearLayout layoutProfileDetails, AppBarLayout profileAppBar, View profileDivider, RecyclerView rvProfileUserDetails, SwitchCompat switchDarkMode, TextView tvDarkModeTitle, AppCompatTextView tvContactSupport, AppCompatTextView tvNeedHelpTitle, AppCompatTextView tvProfileAppVersion, AppCompatTextView tvProfileName, AppCompatTextView tvProfileNameInitial) {
        // ProfileFragmentBindingImpl passes 0 for localFieldCount, so no observable fields are
        // tracked.
        super(bindingComponent, root, localFieldCount);
        this.ivDarkModeIcon = ivDarkModeIcon;
        this.layoutDarkMode = layoutDarkMode;
        this.layoutProfileDetails = layoutProfileDetails;
        this.profileAppBar = profileAppBar;
        this.profileDivider = profileDivider;
        this.rvProfileUserDetails = rvProfileUserDetails;
        this.switchDarkMode = switchDarkMode;
        // tvDarkModeTitle is a plain TextView, unlike the other text fields, so a subclass may
        // pass any TextView there.
        this.tvDarkModeTitle = tvDarkModeTitle;
        this.tvContactSupport = tvContactSupport;
        this.tvNeedHelpTitle = tvNeedHelpTitle;
        this.tvProfileAppVersion = tvProfileAppVersion;
        this.tvProfileName = tvProfileName;
        this.tvProfileNameInitial = tvProfileNameInitial;
    }
}
