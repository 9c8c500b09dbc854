/*
 * Sets the fragment's view model factory by plain assignment. A later call replaces the earlier
 * value, and the call must run before the fragment reads the field.
 */
package com.callador.android.gsdealer.vehicle.fragments;

import androidx.lifecycle.ViewModelProvider;

/**
 * Writes VehicleDetailFragment.viewModelFactory directly, so that field must stay non-private.
 */
public final class VehicleDetailFragmentMembersInjector {
  public static void injectViewModelFactory(VehicleDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
