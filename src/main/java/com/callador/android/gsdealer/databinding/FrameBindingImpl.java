/*
 * Binds no values. The single flag only records that a pass is pending, so hasPendingBindings is
 * true from construction until the first executeBindings clears it.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends FrameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L invalidate all
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FrameBindingImpl(  DataBindingComponent bindingComponent, View root) {
    // One slot, the FrameLayout itself, found by its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.frame.setTag(null);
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
        // Value 1 is the invalidate-all bit, the only flag this binding has.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, since there are no variables or fonts to apply.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
