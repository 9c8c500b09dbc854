/*
 * Wires one click listener to the call and mail buttons, applies fonts to the buttons and two
 * texts, and drives the included toolbar binding. Listener changes set bit 0x2, while
 * invalidateAll sets 0x4 and also invalidates the toolbar. executeBindings runs the listener block
 * for either bit, runs the font block only for 0x4, and always finishes by executing the toolbar's
 * own pending bindings. The binding reports pending work while its own flags or the toolbar's are
 * set.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class OnboardingBindingImpl extends OnboardingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L toolbar, 0x2L clickListener, 0x4L invalidate all
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static  {
    // Seven slots in all. The root at slot 0 contains an include of toolbar_onboarding whose
    // binding fills slot 5, and the nested scroll view is found by id into slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"toolbar_onboarding"}, new int[] {5}, new int[] {R.layout.toolbar_onboarding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScrollView, 6);
  }

  public OnboardingBindingImpl(  DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OnboardingBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the layout, not the parameter order: title text is 1, message text 2, the
    // buttons 3 and 4. One local field matches the toolbar flag 0x1.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (ToolbarOnlyBindingBase) bindings[5]
        , (NestedScrollView) bindings[6]
        );
    this.callButton.setTag(null);
    this.mailButton.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    // Links the toolbar binding to this one as its container, so the toolbar's rebind requests are
    // routed through this binding.
    setContainedBinding(toolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked after the lock is released; a pending toolbar counts as pending here even when this
    // binding's own flags are zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 4;
    }
    // Invalidates the toolbar first, so the pass requested next also rebinds the child through
    // executeBindingsOn.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    // Stored before the flag is set, so the pass triggered below reads the new listener.
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
    android.content.res.Resources titleTextAndroidResourcesResources = null;
    android.content.res.Resources messageTextAndroidResourcesResources = null;
    java.lang.String titleTextAndroidStringBold = null;
    android.content.res.Resources mailButtonAndroidResourcesResources = null;
    java.lang.String callButtonAndroidStringBold = null;
    java.lang.String messageTextAndroidStringRegular = null;
    java.lang.String mailButtonAndroidStringBold = null;
    android.content.res.Resources callButtonAndroidResourcesResources = null;

    // Mask 0x6 means a changed listener or a full invalidation; the toolbar bit 0x1 alone runs
    // neither block, only the toolbar pass at the end.
    if ((dirtyFlags & 0x6L) != 0) {
                if (clickListener != null) {
                    // read clickListener::setListener
                    clickListenerAndroidViewViewOnClickListener = (((clickListenerObj == null) ? (clickListenerObj = new OnClickListenerImpl()) : clickListenerObj).setListener(clickListener));
                }
    }
    // The fonts come from string resources read per view and are applied only on a full
    // invalidation, for example once after the constructor sets the flags to 4.
    if ((dirtyFlags & 0x4L) != 0) {
            // read callButton.getResources()
            callButtonAndroidResourcesResources = callButton.getResources();
            // read com.callador.android.gsdealer.R.string.bold
            callButtonAndroidStringBold = callButtonAndroidResourcesResources.getString(R.string.bold);
            // read mailButton.getResources()
            mailButtonAndroidResourcesResources = mailButton.getResources();
            // read com.callador.android.gsdealer.R.string.bold
            mailButtonAndroidStringBold = mailButtonAndroidResourcesResources.getString(R.string.bold);
            // read messageText.getResources()
            messageTextAndroidResourcesResources = messageText.getResources();
            // read com.callador.android.gsdealer.R.string.regular
            messageTextAndroidStringRegular = messageTextAndroidResourcesResources.getString(R.string.regular);
            // read titleText.getResources()
            titleTextAndroidResourcesResources = titleText.getResources();
            // read com.callador.android.gsdealer.R.string.bold
            titleTextAndroidStringBold = titleTextAndroidResourcesResources.getString(R.string.bold);
    }
    // With a null listener the wrapper stays null, so both buttons lose any listener set by an
    // earlier pass.
    if ((dirtyFlags & 0x6L) != 0) {
        this.callButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        this.mailButton.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Buttons and title use the bold font string, the message uses the regular one.
        TypefaceHelper.setButtonFont(this.callButton, callButtonAndroidStringBold);
        TypefaceHelper.setButtonFont(this.mailButton, mailButtonAndroidStringBold);
        TypefaceHelper.setTextViewFont(this.messageText, messageTextAndroidStringRegular);
        TypefaceHelper.setTextViewFont(this.titleText, titleTextAndroidStringBold);
    }
    // Runs on every pass, whatever the flags, so pending toolbar changes are applied along with
    // this binding's.
    ViewDataBinding.executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private View.OnClickListener value;
    /**
     * A null target returns null, so the buttons never hold a wrapper with no target; the single
     * instance is reused with its target replaced.
     */
    public OnClickListenerImpl setListener(View.OnClickListener value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0);
    }
}
  /**
   * Created lazily on the first non-null listener, then shared by every later pass.
   */
  private OnClickListenerImpl clickListenerObj;
}
