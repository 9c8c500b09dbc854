/*
 * Installs one click listener on the map icon and on the default and satellite rows, and applies a
 * font to the three labels. Listener changes set bit 0x1 and rebind only the listener. The fonts
 * depend on nothing that changes, so they are applied only when invalidateAll sets bit 0x2, which
 * the constructor does once. Ten slots are mapped: slot 0 is the root FrameLayout, slots 7 to 9
 * are found by id, and the rest are found by tag.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class MapOptionsBindingImpl extends MapOptionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // dirty flags: 0x1L clickListener, 0x2L invalidate all
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id keep their tags; only the tagged views are cleared in the constructor.
    sViewsWithIds.put(R.id.llMapView, 7);
    sViewsWithIds.put(R.id.defaultIcon, 8);
    sViewsWithIds.put(R.id.satelliteIcon, 9);
  }

  public MapOptionsBindingImpl(  DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MapOptionsBindingImpl(  DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 1 satelliteLabel, 2 mapIcon, 3 defaultLayout, 4 defaultLabel, 5
    // satelliteLayout, 6 mapLabel, 7 mapContainer, 8 defaultIcon, 9 satelliteIcon.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[5]
        , (AppCompatImageView) bindings[9]
        , (AppCompatTextView) bindings[6]
        );
    this.mapIcon.setTag(null);
    this.defaultLabel.setTag(null);
    this.satelliteLabel.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.defaultLayout.setTag(null);
    this.satelliteLayout.setTag(null);
    this.mapLabel.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first pass runs both the listener block and the font block.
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
        // Snapshot and clear under the lock, so a setClickListener call racing with this pass sets
        // its bit again and triggers another pass.
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    android.content.res.Resources defaultLabelAndroidResourcesResources = null;
    java.lang.String defaultLabelAndroidStringMedium = null;
    android.content.res.Resources satelliteLabelAndroidResourcesResources = null;
    android.content.res.Resources mapLabelAndroidResourcesResources = null;
    java.lang.String satelliteLabelAndroidStringMedium = null;
    java.lang.String mapLabelAndroidStringMedium = null;
    OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

    // Mask 0x3 means a changed listener or a full invalidation. For example, setClickListener
    // after the first pass leaves the flags at 0x1, so only this block and the listener assignment
    // run, and the fonts are left as they are.
    if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // read clickListener::setListener
                clickListenerAndroidViewViewOnClickListener = (((clickListenerObj == null) ? (clickListenerObj = new OnClickListenerImpl()) : clickListenerObj).setListener(clickListener));
            }
    }
    // Each label reads R.string.medium from its own Resources, and that string is passed to
    // TypefaceHelper as the font argument.
    if ((dirtyFlags & 0x2L) != 0) {
            // read defaultLabel.getResources()
            defaultLabelAndroidResourcesResources = defaultLabel.getResources();
            // read com.callador.android.gsdealer.R.string.medium
            defaultLabelAndroidStringMedium = defaultLabelAndroidResourcesResources.getString(R.string.medium);
            // read satelliteLabel.getResources()
            satelliteLabelAndroidResourcesResources = satelliteLabel.getResources();
            // read com.callador.android.gsdealer.R.string.medium
            satelliteLabelAndroidStringMedium = satelliteLabelAndroidResourcesResources.getString(R.string.medium);
            // read mapLabel.getResources()
            mapLabelAndroidResourcesResources = mapLabel.getResources();
            // read com.callador.android.gsdealer.R.string.medium
            mapLabelAndroidStringMedium = mapLabelAndroidResourcesResources.getString(R.string.medium);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null listener clears the listeners of all three views, since the wrapper is only built
        // for a non-null one.
        this.mapIcon.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        this.defaultLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        this.satelliteLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        TypefaceHelper.setTextViewFont(this.defaultLabel, defaultLabelAndroidStringMedium);
        TypefaceHelper.setTextViewFont(this.satelliteLabel, satelliteLabelAndroidStringMedium);
        TypefaceHelper.setTextViewFont(this.mapLabel, mapLabelAndroidStringMedium);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private View.OnClickListener value;
    /**
     * Returns null for a null target, so the views get a null listener rather than a wrapper;
     * otherwise the same instance is returned with its new target.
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
   * Built on the first non-null listener and reused by every later pass.
   */
  private OnClickListenerImpl clickListenerObj;
}
