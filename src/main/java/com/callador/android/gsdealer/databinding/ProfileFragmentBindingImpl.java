/*
 * Binds the profile layout, whose only dynamic work is setting typefaces on six text views.
 * mapBindings fills a 13-slot array partly by id and partly by tag. The constructor hands those
 * views to the base class, clears the tagged views' tags and calls invalidateAll. That sets bit 0
 * and requests a rebind, and executeBindings then takes and clears the flags under the lock and
 * applies the fonts.
 */
package com.callador.android.gsdealer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.callador.android.gsdealer.R;
import com.callador.android.gsdealer.util.TypefaceHelper;

public class ProfileFragmentBindingImpl
  extends ProfileFragmentBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    // Slots 7 to 12 are found by id. Slots 0 to 6 are tagged: 0 root details layout, 1 profile
    // name, 2 app version, 3 dark-mode title, 4 need-help title, 5 name initial, 6 contact support.
    sViewsWithIds.put(R.id.profile_app_bar, 7);
    sViewsWithIds.put(R.id.rv_profile_user_details, 8);
    sViewsWithIds.put(R.id.layout_dark_mode, 9);
    sViewsWithIds.put(R.id.iv_dark_mode_icon, 10);
    sViewsWithIds.put(R.id.switch_dark_mode, 11);
    sViewsWithIds.put(R.id.profile_divider, 12);
  }
  
  public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings fills the array before the private constructor runs, so each base field can be
    // final.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Arguments run in base order: icon 10, dark-mode row 9, details layout 0, app bar 7, divider
    // 12, recycler 8, switch 11, dark-mode title 3, then the five text views from slots 6, 4, 2, 1
    // and 5.
    super(bindingComponent, root, 0, (AppCompatImageView)bindings[10], (LinearLayout)bindings[9], (LinearLayout)bindings[0], (AppBarLayout)bindings[7], (View)bindings[12], (RecyclerView)bindings[8], (SwitchCompat)bindings[11], (TextView)bindings[3], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[5]);
    this.mDirtyFlags = -1L;
    // Only views from slots 0 to 6 are cleared; the views found by id are left alone.
    this.layoutProfileDetails.setTag(null);
    this.tvDarkModeTitle.setTag(null);
    this.tvContactSupport.setTag(null);
    this.tvNeedHelpTitle.setTag(null);
    this.tvProfileAppVersion.setTag(null);
    this.tvProfileName.setTag(null);
    this.tvProfileNameInitial.setTag(null);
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
    // Dark-mode title, contact support, help title and version take the regular font; name and
    // initial take medium.
    if ((dirtyFlags & 0x1) != 0L)
    {
      TypefaceHelper.setTextViewFont(this.tvDarkModeTitle, this.tvDarkModeTitle.getResources().getString(R.string.regular));
      TypefaceHelper.setTextViewFont(this.tvContactSupport, this.tvContactSupport.getResources().getString(R.string.regular));
      TypefaceHelper.setTextViewFont(this.tvNeedHelpTitle, this.tvNeedHelpTitle.getResources().getString(R.string.regular));
      TypefaceHelper.setTextViewFont(this.tvProfileAppVersion, this.tvProfileAppVersion.getResources().getString(R.string.regular));
      TypefaceHelper.setTextViewFont(this.tvProfileName, this.tvProfileName.getResources().getString(R.string.medium));
      TypefaceHelper.setTextViewFont(this.tvProfileNameInitial, this.tvProfileNameInitial.getResources().getString(R.string.medium));
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Returns true between construction and the first executeBindings, and again after any later
      // invalidateAll.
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
      // A plain assignment is enough because bit 0 is the only flag in use.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
