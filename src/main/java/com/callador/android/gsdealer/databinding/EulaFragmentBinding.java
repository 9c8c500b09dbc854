/*
 * Declares the EULA screen's views (an accept button, a footer layout, a relative-layout root and
 * an SPWebView) as public fields. The click listener is exposed through getListener, while
 * setListener is left to a subclass.
 */
package com.callador.android.gsdealer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.core.view.SPWebView;

public abstract class EulaFragmentBinding
        extends ViewDataBinding {
    public final Button btnAccept;
    public final LinearLayout llFooter;
    public final RelativeLayout rlEulaRoot;
    /**
     * Set by the subclass's setListener and read when bindings run; getListener returns it
     * unchanged, which is null until a listener is set.
     */
    protected View.OnClickListener listener;
    public final SPWebView webviewEula;

    protected EulaFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button btnAccept, LinearLayout llFooter, RelativeLayout rlEulaRoot, SPWebView webviewEula) {
        super(bindingComponent, root, localFieldCount);
        this.btnAccept = btnAccept;
        this.llFooter = llFooter;
        this.rlEulaRoot = rlEulaRoot;
        this.webviewEula = webviewEula;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public abstract void setListener(View.OnClickListener onClickListener);
}
