/*
 * Binds the login layout, which includes a toolbar layout and an error-message layout as child
 * bindings. Each listener setter stores its listener, sets that listener's dirty bit and requests
 * a rebind. executeBindings then wraps the listener in a reused delegating object and attaches it:
 * the click listener goes to the login button and link text, and the editor-action and touch
 * listeners go to the password field. A full rebind, marked by invalidateAll, also applies fonts
 * and the password field's drawable and reattaches all three listeners. Pending checks and
 * invalidation are passed on to both child bindings.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class LoginBinding extends LoginBaseBinding {
    /**
     * Each wrapper is created on the first rebind that has a non-null listener and is then kept,
     * so later rebinds repoint the same object.
     */
    private OnClickListenerImpl clickListenerImpl;
    private OnEditorActionListenerImpl editorActionListenerImpl;
    private OnTouchListenerImpl touchListenerImpl;
    /**
     * Nine slots in all; the static block marks which views host included layouts and which slots
     * receive their bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * With no id map, each bound view is located through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // 0x4, 0x8 and 0x10 mark the touch, editor-action and click listeners; 0x20 marks a full rebind.
    private long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child bindings are asked only when this binding's own flags are clear, and outside
        // this binding's lock.
        return this.toolbarOnboarding.hasPendingBindings() || this.layoutErrorMsg.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only the full bit 32 is set; each listener test in executeBindings also accepts 32,
            // so every listener is reattached.
            this.dirtyFlags = 32L;
        }
        this.toolbarOnboarding.invalidateAll();
        this.layoutErrorMsg.invalidateAll();
        requestRebind();
    }

    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] and bindings[8] hold the included toolbar and error-message bindings, not
        // views.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[5], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[1], (LinearLayout) bindings[4], (ErrorTextBinding) bindings[8], (ConstraintLayout) bindings[0], (ToolbarOnlyBindingBase) bindings[7], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        // These tags were needed only by mapBindings to find the views, and they are cleared here.
        this.loginButton.setTag(null);
        this.passwordField.setTag(null);
        this.usernameField.setTag(null);
        this.headingText.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.layoutErrorMsg);
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarOnboarding);
        this.linkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.callador.android.gsdealer.databinding.LoginBaseBinding
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Example: setting a listener sets bit 16, and the next executeBindings sees 16 & 48
            // as nonzero and attaches the wrapper to both loginButton and linkText.
            this.dirtyFlags |= 16;
        }
        // Observers are told of the change with this property's generated id before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // com.callador.android.gsdealer.databinding.LoginBaseBinding
    public void setEditorActionListener(TextView.OnEditorActionListener EditorActionListener) {
        this.mEditorActionListener = EditorActionListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // com.callador.android.gsdealer.databinding.LoginBaseBinding
    public void setTouchListener(View.OnTouchListener TouchListener) {
        this.mTouchListener = TouchListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl = null;
        OnEditorActionListenerImpl onEditorActionListenerImpl;
        OnTouchListenerImpl onTouchListenerImpl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnTouchListener mTouchListener = this.mTouchListener;
        TextView.OnEditorActionListener mEditorActionListener = this.mEditorActionListener;
        View.OnClickListener mClickListener = this.mClickListener;
        // 36 is the touch bit 4 plus the full bit 32. If either bit is set but the listener is
        // null, the wrapper stays null and the password field's touch listener is cleared.
        if ((dirtyFlags & 36) == 0 || mTouchListener == null) {
            onTouchListenerImpl = null;
        } else {
            OnTouchListenerImpl onTouchListenerImpl3 = this.touchListenerImpl;
            if (onTouchListenerImpl3 == null) {
                onTouchListenerImpl3 = new OnTouchListenerImpl();
                this.touchListenerImpl = onTouchListenerImpl3;
            }
            onTouchListenerImpl = onTouchListenerImpl3.withDelegate(mTouchListener);
        }
        // 40 is the editor-action bit 8 plus 32, and a null listener is handled the same way.
        if ((dirtyFlags & 40) == 0 || mEditorActionListener == null) {
            onEditorActionListenerImpl = null;
        } else {
            OnEditorActionListenerImpl onEditorActionListenerImpl3 = this.editorActionListenerImpl;
            if (onEditorActionListenerImpl3 == null) {
                onEditorActionListenerImpl3 = new OnEditorActionListenerImpl();
                this.editorActionListenerImpl = onEditorActionListenerImpl3;
            }
            onEditorActionListenerImpl = onEditorActionListenerImpl3.withDelegate(mEditorActionListener);
        }
        // 48 is the click bit 16 plus 32; onClickListenerImpl starts as null, so a null listener
        // clears the click listeners on both views.
        if ((dirtyFlags & 48) != 0 && mClickListener != null) {
            OnClickListenerImpl onClickListenerImpl2 = this.clickListenerImpl;
            if (onClickListenerImpl2 == null) {
                onClickListenerImpl2 = new OnClickListenerImpl();
                this.clickListenerImpl = onClickListenerImpl2;
            }
            onClickListenerImpl = onClickListenerImpl2.withDelegate(mClickListener);
        }
        if ((dirtyFlags & 48) != 0) {
            // Both views share one wrapper, so the one listener receives clicks from each and can
            // tell them apart by the View argument.
            this.loginButton.setOnClickListener(onClickListenerImpl);
            this.linkText.setOnClickListener(onClickListenerImpl);
        }
        // Full rebind only: fonts are applied through TypefaceHelper using string resources, and
        // the hide-password drawable is set on the right of the password field, with null on the
        // other three sides.
        if ((dirtyFlags & 32) != 0) {
            TypefaceHelper.setButtonFont(this.loginButton, this.loginButton.getResources().getString(R.string.bold));
            this.passwordField.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this.passwordField.getContext(), R.drawable.ic_hide_password), null);
            TypefaceHelper.setEditTextFont(this.passwordField, this.passwordField.getResources().getString(R.string.regular));
            TypefaceHelper.setEditTextFont(this.usernameField, this.usernameField.getResources().getString(R.string.regular));
            TypefaceHelper.setTextViewFont(this.headingText, this.headingText.getResources().getString(R.string.bold));
            TypefaceHelper.setTextViewFont(this.linkText, this.linkText.getResources().getString(R.string.regular));
        }
        if ((dirtyFlags & 40) != 0) {
            this.passwordField.setOnEditorActionListener(onEditorActionListenerImpl);
        }
        if ((dirtyFlags & 36) != 0) {
            this.passwordField.setOnTouchListener(onTouchListenerImpl);
        }
        // The child bindings are flushed at the end of the same pass, so their pending changes
        // show along with this layout's.
        ViewDataBinding.executeBindingsOn(this.toolbarOnboarding);
        ViewDataBinding.executeBindingsOn(this.layoutErrorMsg);
    }

    static {
        // toolbar_onboarding inside slot 0 fills slot 7, and layout_error_msg inside slot 4, the
        // container, fills slot 8.
        sIncludes.setIncludes(0, new String[]{"toolbar_onboarding"}, new int[]{7}, new int[]{R.layout.toolbar_onboarding});
        sIncludes.setIncludes(4, new String[]{"layout_error_msg"}, new int[]{8}, new int[]{R.layout.layout_error_msg});
    }

    /**
     * Forwards each click to the listener last passed to withDelegate, so executeBindings can keep
     * one instance across rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        /**
         * Returns null for a null delegate, which lets the caller attach null and clear the view's
         * listener; otherwise it returns this.
         */
        public OnClickListenerImpl withDelegate(View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }

    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        private TextView.OnEditorActionListener value;

        public OnEditorActionListenerImpl withDelegate(TextView.OnEditorActionListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.widget.TextView.OnEditorActionListener
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Returns the delegate's result unchanged, so the delegate decides whether the action
            // is handled.
            return this.value.onEditorAction(view, actionId, event);
        }
    }

    public static class OnTouchListenerImpl implements View.OnTouchListener {
        private View.OnTouchListener value;

        public OnTouchListenerImpl withDelegate(View.OnTouchListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent event) {
            return this.value.onTouch(view, event);
        }
    }
}
