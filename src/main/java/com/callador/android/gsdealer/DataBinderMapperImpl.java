/*
 * Turns a layout resource id plus an inflated root view into the matching data-binding object. A
 * static table maps each of 36 layout ids to a local id from 1 to 36. The single-view
 * getDataBinder reads that local id, requires the view's tag, and picks the binding class by an
 * exact match on the tag string. Some layouts accept a second, night-qualified tag that yields a
 * different class. collectDependencies supplies one further mapper from the data-binding base
 * adapters library, and the array overload only checks its input and builds nothing.
 */
package com.callador.android.gsdealer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callador.android.gsdealer.databinding.ActionButtonBindingImpl;
import com.callador.android.gsdealer.databinding.ConstraintLayoutBinding;
import com.callador.android.gsdealer.databinding.DeviceDetailsBinding;
import com.callador.android.gsdealer.databinding.EulaFragmentBindingImpl;
import com.callador.android.gsdealer.databinding.EventItemBindingImpl;
import com.callador.android.gsdealer.databinding.EventItemCardBindingImpl;
import com.callador.android.gsdealer.databinding.EventsListBinding;
import com.callador.android.gsdealer.databinding.FabBinding;
import com.callador.android.gsdealer.databinding.FabLayoutBindingImpl;
import com.callador.android.gsdealer.databinding.FragmentVehicleDetailBinding;
import com.callador.android.gsdealer.databinding.FrameBindingImpl;
import com.callador.android.gsdealer.databinding.HomeBinding;
import com.callador.android.gsdealer.databinding.LoginBinding;
import com.callador.android.gsdealer.databinding.EventDetailsBinding;
import com.callador.android.gsdealer.databinding.MapOptionsBindingImpl;
import com.callador.android.gsdealer.databinding.OnboardingBindingImpl;
import com.callador.android.gsdealer.databinding.ProfileFragmentBindingImpl;
import com.callador.android.gsdealer.databinding.ProfileItemBinding;
import com.callador.android.gsdealer.databinding.ProgressBinding;
import com.callador.android.gsdealer.databinding.ProgressTextBindingImpl;
import com.callador.android.gsdealer.databinding.RadioItemBindingImpl;
import com.callador.android.gsdealer.databinding.RecoveryStatusBinding;
import com.callador.android.gsdealer.databinding.RecyclerBinding;
import com.callador.android.gsdealer.databinding.ScannerBindingImpl;
import com.callador.android.gsdealer.databinding.ShippingDetailsBinding;
import com.callador.android.gsdealer.databinding.SupportItemAltBinding;
import com.callador.android.gsdealer.databinding.SupportItemBinding;
import com.callador.android.gsdealer.databinding.ToolbarBinding;
import com.callador.android.gsdealer.databinding.ToolbarOnlyBinding;
import com.callador.android.gsdealer.databinding.ToolbarTextBinding;
import com.callador.android.gsdealer.databinding.NoGroupItemBinding;
import com.callador.android.gsdealer.databinding.VehicleEditFormBinding;
import com.callador.android.gsdealer.databinding.VehicleEditorBinding;
import com.callador.android.gsdealer.databinding.VehicleItemAltBindingImpl;
import com.callador.android.gsdealer.databinding.AssetGroupItemBinding;
import com.callador.android.gsdealer.databinding.VehicleItemBindingImpl;
import com.callador.android.gsdealer.databinding.VehicleListFragmentBindingImpl;
import com.callador.android.gsdealer.databinding.VehicleScreenBinding;
import com.callador.android.gsdealer.databinding.ViewFlipperBinding;
import com.callador.android.gsdealer.databinding.ErrorTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every lookup goes through the shared static layoutIds table, which the
 * static initializer fills once before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local ids used in getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(36);
  
  static {
    // Local ids run from 1 to 36 with no gaps and follow the layout names in alphabetical order.
    // Each value here needs a matching case in getDataBinder, or a known layout falls through to
    // the default branch and yields null. Adding a layout means a put with the next free number,
    // 37, plus its case.
    layoutIds.put(R.layout.activity_account, 1);
    layoutIds.put(R.layout.activity_eula, 2);
    layoutIds.put(R.layout.activity_event_details, 3);
    layoutIds.put(R.layout.activity_home, 4);
    layoutIds.put(R.layout.activity_login_support, 5);
    layoutIds.put(R.layout.activity_order, 6);
    layoutIds.put(R.layout.activity_scanner, 7);
    layoutIds.put(R.layout.activity_signin, 8);
    layoutIds.put(R.layout.activity_splash, 9);
    layoutIds.put(R.layout.activity_support, 10);
    layoutIds.put(R.layout.activity_vehicle, 11);
    layoutIds.put(R.layout.activity_vehicle_edit, 12);
    layoutIds.put(R.layout.activity_vehicle_list, 13);
    layoutIds.put(R.layout.activity_welcome, 14);
    layoutIds.put(R.layout.adapter_radio, 15);
    layoutIds.put(R.layout.adapter_support_item, 16);
    layoutIds.put(R.layout.fragment_map, 17);
    layoutIds.put(R.layout.fragment_map_menu, 18);
    layoutIds.put(R.layout.fragment_order_details, 19);
    layoutIds.put(R.layout.fragment_shipping_details, 20);
    layoutIds.put(R.layout.fragment_vehicle_detail, 21);
    layoutIds.put(R.layout.fragment_vehicle_history, 22);
    layoutIds.put(R.layout.fragment_vehicle_location, 23);
    layoutIds.put(R.layout.item_asset_group, 24);
    layoutIds.put(R.layout.item_asset_no_group, 25);
    layoutIds.put(R.layout.item_event, 26);
    layoutIds.put(R.layout.item_vehicle, 27);
    layoutIds.put(R.layout.layout_app_rating, 28);
    layoutIds.put(R.layout.layout_error_msg, 29);
    layoutIds.put(R.layout.layout_my_progress_dialog, 30);
    layoutIds.put(R.layout.layout_progress_bar, 31);
    layoutIds.put(R.layout.map_bottom_details, 32);
    layoutIds.put(R.layout.toolbar_home, 33);
    layoutIds.put(R.layout.toolbar_onboarding, 34);
    layoutIds.put(R.layout.toolbar_vehicle, 35);
    layoutIds.put(R.layout.user_profile_info_item, 36);
  }
  
  /**
   * Lists the further mappers the data-binding framework should consult. Here there is exactly
   * one, the base adapters mapper, in a list sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * Returns the binding for one root view, or null when the layout id is not in the table. It
   * throws when the view has no tag, or has a tag that none of the layout's variants accepts.
   * Example: R.layout.activity_home gives local id 4, and a tag of "layout/activity_home_0"
   * produces a HomeBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no layout is stored under 0. So
    // an unknown layout id gives 0 here and skips straight to the final return null.
    int localId = layoutIds.get(layoutId);
    if (localId > 0) {
      // The tag is read only after the id is known to be in the table, so views of unrelated
      // layouts never need a tag. A known layout with a null tag fails at once instead of
      // returning null.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Each case calls equals on the string literal, so a tag of any type can be compared; a
      // non-matching tag reaches the IllegalArgumentException naming the layout and the received
      // tag. Binding class names do not follow the layout names (toolbar_vehicle gives
      // ToolbarTextBinding), so this switch is the only link between them.
      switch (localId) {
        // Every local id from 1 to 36 has a case, so this branch is reached only when layoutIds
        // holds a value that lacks one.
        default:
          return null;
        case 36:
          if ("layout/user_profile_info_item_0".equals(tag))
            return new ProfileItemBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for user_profile_info_item is invalid. Received: " + tag);
        case 35:
          if ("layout/toolbar_vehicle_0".equals(tag))
            return new ToolbarTextBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for toolbar_vehicle is invalid. Received: " + tag);
        case 34:
          if ("layout/toolbar_onboarding_0".equals(tag))
            return new ToolbarOnlyBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for toolbar_onboarding is invalid. Received: " + tag);
        case 33:
          if ("layout/toolbar_home_0".equals(tag))
            return new ToolbarBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
        case 32:
          if ("layout/map_bottom_details_0".equals(tag))
            return new RecoveryStatusBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for map_bottom_details is invalid. Received: " + tag);
        case 31:
          if ("layout/layout_progress_bar_0".equals(tag))
            return new ProgressBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
        // Only the layout-v21 qualified tag is accepted for this layout. A tag such as
        // "layout/layout_my_progress_dialog_0" throws here, so the accepted string has to match
        // the resource folder that holds the file.
        case 30:
          if ("layout-v21/layout_my_progress_dialog_0".equals(tag))
            return new ProgressTextBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_my_progress_dialog is invalid. Received: " + tag);
        case 29:
          if ("layout/layout_error_msg_0".equals(tag))
            return new ErrorTextBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_error_msg is invalid. Received: " + tag);
        case 28:
          if ("layout/layout_app_rating_0".equals(tag))
            return new ViewFlipperBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for layout_app_rating is invalid. Received: " + tag);
        // For item_vehicle the night-qualified tag yields VehicleItemAltBindingImpl and the
        // default tag yields VehicleItemBindingImpl. The tags are distinct exact strings, so the
        // order of the two checks does not change the result.
        case 27:
          if ("layout-night/item_vehicle_0".equals(tag))
            return new VehicleItemAltBindingImpl(bindingComponent, view); 
          if ("layout/item_vehicle_0".equals(tag))
            return new VehicleItemBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        // Same two-variant pattern as item_vehicle, with the checks in the other order. The
        // default tag gives EventItemBindingImpl and "layout-night/item_event_0" gives
        // EventItemCardBindingImpl.
        case 26:
          if ("layout/item_event_0".equals(tag))
            return new EventItemBindingImpl(bindingComponent, view); 
          if ("layout-night/item_event_0".equals(tag))
            return new EventItemCardBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        case 25:
          if ("layout/item_asset_no_group_0".equals(tag))
            return new NoGroupItemBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_asset_no_group is invalid. Received: " + tag);
        case 24:
          if ("layout/item_asset_group_0".equals(tag))
            return new AssetGroupItemBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_asset_group is invalid. Received: " + tag);
        case 23:
          if ("layout/fragment_vehicle_location_0".equals(tag))
            return new FabBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_vehicle_location is invalid. Received: " + tag);
        case 22:
          if ("layout/fragment_vehicle_history_0".equals(tag))
            return new EventsListBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_vehicle_history is invalid. Received: " + tag);
        case 21:
          if ("layout/fragment_vehicle_detail_0".equals(tag))
            return new FragmentVehicleDetailBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_vehicle_detail is invalid. Received: " + tag);
        case 20:
          if ("layout/fragment_shipping_details_0".equals(tag))
            return new ShippingDetailsBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_shipping_details is invalid. Received: " + tag);
        case 19:
          if ("layout/fragment_order_details_0".equals(tag))
            return new DeviceDetailsBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        case 18:
          if ("layout/fragment_map_menu_0".equals(tag))
            return new MapOptionsBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_map_menu is invalid. Received: " + tag);
        case 17:
          if ("layout/fragment_map_0".equals(tag))
            return new FabLayoutBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        // adapter_support_item also accepts a night-qualified tag, bound with
        // SupportItemAltBinding. A tag from any qualifier not listed here throws.
        case 16:
          if ("layout/adapter_support_item_0".equals(tag))
            return new SupportItemBinding(bindingComponent, view); 
          if ("layout-night/adapter_support_item_0".equals(tag))
            return new SupportItemAltBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for adapter_support_item is invalid. Received: " + tag);
        case 15:
          if ("layout/adapter_radio_0".equals(tag))
            return new RadioItemBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for adapter_radio is invalid. Received: " + tag);
        case 14:
          if ("layout/activity_welcome_0".equals(tag))
            return new ActionButtonBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        case 13:
          if ("layout/activity_vehicle_list_0".equals(tag))
            return new VehicleListFragmentBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_vehicle_list is invalid. Received: " + tag);
        // For activity_vehicle_edit the night tag selects VehicleEditFormBinding and the default
        // tag selects VehicleEditorBinding. Code that receives this binding may get either class,
        // depending on which tag the inflated view carries.
        case 12:
          if ("layout-night/activity_vehicle_edit_0".equals(tag))
            return new VehicleEditFormBinding(bindingComponent, view); 
          if ("layout/activity_vehicle_edit_0".equals(tag))
            return new VehicleEditorBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_vehicle_edit is invalid. Received: " + tag);
        case 11:
          if ("layout/activity_vehicle_0".equals(tag))
            return new VehicleScreenBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_vehicle is invalid. Received: " + tag);
        case 10:
          if ("layout/activity_support_0".equals(tag))
            return new RecyclerBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        case 9:
          if ("layout/activity_splash_0".equals(tag))
            return new ConstraintLayoutBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        case 8:
          if ("layout/activity_signin_0".equals(tag))
            return new LoginBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        case 7:
          if ("layout/activity_scanner_0".equals(tag))
            return new ScannerBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        case 6:
          if ("layout/activity_order_0".equals(tag))
            return new FrameBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        case 5:
          if ("layout/activity_login_support_0".equals(tag))
            return new OnboardingBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_login_support is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_home_0".equals(tag))
            return new HomeBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_event_details_0".equals(tag))
            return new EventDetailsBinding(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_eula_0".equals(tag))
            return new EulaFragmentBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_eula is invalid. Received: " + tag);
        // Local id 1, activity_account, binds through ProfileFragmentBindingImpl. Like every other
        // case it either returns or throws, so no case falls through to the next one.
        case 1:
          if ("layout/activity_account_0".equals(tag))
            return new ProfileFragmentBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      } 
    } 
    // Reached only when the layout id is absent from layoutIds, so this mapper has no binding for
    // it.
    return null;
  }
  
  /**
   * Overload for a layout whose root is several views. Every path returns null, except when the
   * first view lacks a tag, which throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array, or a layout id missing from layoutIds (get gives 0), returns null
    // before any view is read. So views[0] is touched only when at least one element exists.
    if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0)
      return null; 
    // Only the first view's tag is checked. A null element at index 0 would make getTag throw a
    // NullPointerException.
    if (views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    // None of the 36 layouts has a case here, so even a tagged first view produces no binding.
    return null;
  }
}
