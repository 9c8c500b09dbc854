/*
 * Binds the EULA layout. The web view and footer are found by id, and the button and root by tag.
 * A dirty-flag word tells executeBindings whether to reapply the accept-button listener, the
 * button font, or both. setListener sets bit 0 and invalidateAll sets bit 1, and each requests a
 * rebind. executeBindings snapshots and clears the flags under the lock before it touches any
 * view.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;
import com.callador.android.gsdealer.core.view.SPWebView;

public class EulaFragmentBindingImpl
  extends EulaFragmentBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private EulaButtonClickListener cachedClickListener;
  // bit 0: listener changed, bit 1: fonts pending
  private long mDirtyFlags = -1L;
  
  static
  {
    // Slots 2 and 3 are filled by id; slots 0 and 1, the root and the accept button, come from
    // view tags.
    sViewsWithIds.put(R.id.webview_eula, 2);
    sViewsWithIds.put(R.id.ll_footer, 3);
  }
  
  public EulaFragmentBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private EulaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Arguments follow the base constructor's order: button, footer, root, web view.
    super(bindingComponent, root, 0, (Button)bindings[1], (LinearLayout)bindings[3], (RelativeLayout)bindings[0], (SPWebView)bindings[2]);
    this.mDirtyFlags = -1L;
    // Only the two tagged views have their tags cleared; the web view and footer, found by id, are
    // not touched.
    this.btnAccept.setTag(null);
    this.rlEulaRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EulaButtonClickListener wrappedListener = null;
    View.OnClickListener clickListener = this.listener;
    // Mask 3 covers both bits, so a full invalidation (flags 2) also reinstalls the listener.
    long listenerFlags = dirtyFlags & 0x3;
    if ((listenerFlags != 0L) && (clickListener != null))
    {
      if (this.cachedClickListener == null) {
        this.cachedClickListener = new EulaButtonClickListener();
      }
      wrappedListener = this.cachedClickListener.setDelegate(clickListener);
    }
    // Applies null as well, which removes the button's handler when no listener is set.
    if (listenerFlags != 0L) {
      this.btnAccept.setOnClickListener(wrappedListener);
    }
    if ((dirtyFlags & 0x2) != 0L) {
      // Font work depends on bit 1 only, so a listener change alone (flags 1) leaves the font
      // untouched.
      TypefaceHelper.setButtonFont(this.btnAccept, this.btnAccept.getResources().getString(R.string.regular));
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public void setListener(View.OnClickListener onClickListener)
  {
    this.listener = onClickListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  public static class EulaButtonClickListener
    implements View.OnClickListener
  {
    private View.OnClickListener delegate;
    
    public EulaButtonClickListener setDelegate(View.OnClickListener onClickListener)
    {
      this.delegate = onClickListener;
      if (onClickListener == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      this.delegate.onClick(view);
    }
  }
}
