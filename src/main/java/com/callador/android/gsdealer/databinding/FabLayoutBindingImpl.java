/*
 * Attaches the stored click listener to the floating action button. setClickListener records the
 * listener and sets dirty bit 0x1; the next executeBindings, or any pass after invalidateAll sets
 * 0x2, wraps the listener in a reusable OnClickListenerImpl and installs it on the button. Both
 * views are found by tag, so no id table is needed.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabLayoutBindingImpl extends FabLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L clickListener, 0x2L invalidate all
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FabLayoutBindingImpl(  DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the coordinator layout root and 1 is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FabLayoutBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[0]
        , (FloatingActionButton) bindings[1]
        );
    this.coordinatorLayout.setTag(null);
    this.fab.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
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

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the wrapper stays null, and the button's listener is cleared
            // rather than left pointing at the old one.
            if (clickListener != null) {
                // read clickListener::setListener
                clickListenerAndroidViewViewOnClickListener = (((clickListenerObj == null) ? (clickListenerObj = new OnClickListenerImpl()) : clickListenerObj).setListener(clickListener));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.fab.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private View.OnClickListener value;
    /**
     * Returning null for a null target keeps the button from getting a wrapper that would forward
     * to nothing; one instance is reused across passes, and only its target changes.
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
   * Created lazily on the first non-null listener and kept for the binding's lifetime.
   */
  private OnClickListenerImpl clickListenerObj;
}
