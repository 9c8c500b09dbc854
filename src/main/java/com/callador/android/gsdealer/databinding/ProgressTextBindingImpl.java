/*
 * Maps the root LinearLayout and the progress text view and binds nothing to them; its only state
 * is a flag that marks whether a pass is still pending.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class ProgressTextBindingImpl extends ProgressTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L invalidate all
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view is found by its id into slot 1, so its tag is left alone while the root's tag
    // is cleared.
    sViewsWithIds.put(R.id.tv_progress, 1);
  }

  public ProgressTextBindingImpl(  DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProgressTextBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // There are no values to apply, so a pass just clears the flag, and hasPendingBindings then
    // returns false until invalidateAll sets it again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
