/*
 * Installs the stored click listener on the toggle icon; the barcode view gets no binding.
 * setClickListener sets bit 0x1, invalidateAll sets 0x2, and executeBindings wraps the listener
 * for either bit. Three slots are mapped: the root FrameLayout at 0, the icon at 1 by tag, and the
 * barcode view at 2 by its id.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.callador.android.gsdealer.R;

public class ScannerBindingImpl extends ScannerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L clickListener, 0x2L invalidate all
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barcode_view, 2);
  }

  public ScannerBindingImpl(  DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ScannerBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (DecoratedBarcodeView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    // Only tag-found views are cleared; the barcode view, found by id, keeps its tag.
    this.toggleIcon.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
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
        // Flags are copied and zeroed under the lock, so a listener change during the pass sets
        // its bit again and schedules another pass.
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the wrapper null, which removes any listener the icon had
            // from an earlier pass.
            if (clickListener != null) {
                // read clickListener::setListener
                clickListenerAndroidViewViewOnClickListener = (((clickListenerObj == null) ? (clickListenerObj = new OnClickListenerImpl()) : clickListenerObj).setListener(clickListener));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.toggleIcon.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private View.OnClickListener value;
    public OnClickListenerImpl setListener(View.OnClickListener value) {
        // Returns null for a null target, so no wrapper is installed without a target to forward
        // to; the same instance is reused with each new target.
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0);
    }
}
  /**
   * Built lazily on the first non-null listener and reused on every later pass.
   */
  private OnClickListenerImpl clickListenerObj;
}
