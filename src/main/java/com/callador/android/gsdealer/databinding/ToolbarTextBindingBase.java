/*
 * Holds a toolbar and its title, subtitle and status texts as public final fields set by a
 * subclass; VehicleScreenBindingBase also types its toolbar include as this class.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * All three texts share one type, so passing them in other than toolbar, title, subtitle,
     * status order compiles but fills the wrong fields.
     */
    protected ToolbarTextBindingBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
}
