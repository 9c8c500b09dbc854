/*
 * Binds the error flag to the visibility of the root layout. setError stores the value and marks
 * it dirty, and executeBindings later reads it and shows or hides the whole layout. The error text
 * view is looked up by its id into slot 1, while slot 0 is the root. Dirty bits are read and
 * cleared under the object lock, so a change that arrives during a pass sets them again and
 * schedules another pass.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;

public class ErrorTextBindingImpl extends ErrorTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L error, 0x2L invalidate all, 0x4L/0x8L error is false/true
  private long mDirtyFlags = -1L;

  /**
   * Taken from slot 0 of the mapped views; executeBindings sets this view's visibility, not the
   * error text's.
   */
  private final LinearLayout rootLayout;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_error, 1);
  }

  public ErrorTextBindingImpl(  DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ErrorTextBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass applies the current error value even if setError is
    // never called.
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
  public void setError(Boolean Error) {
    this.mError = Error;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean error = mError;
    int visibility = 0;
    boolean hasError = false;

    // Mask 0x3 covers both a changed error and a full invalidation, so either one recomputes the
    // visibility.
    if ((dirtyFlags & 0x3L) != 0) {
            // A null error unboxes to false, so setError(null) hides the layout just as false
            // does.
            hasError = ViewDataBinding.safeUnbox(error);
        if((dirtyFlags & 0x3L) != 0) {
            if(hasError) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // the layout is visible only while an error is set
        visibility = hasError ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.rootLayout.setVisibility(visibility);
    }
  }
}
