/*
 * Fills the view model factory and the preference store of a VehicleLocationFragment through two
 * independent setters that can be called in either order. Each setter replaces the value it
 * writes, and both must run before the fragment reads those fields.
 */
package com.callador.android.gsdealer.vehicle.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.callador.android.gsdealer.preferences.PreferenceStore;

/**
 * Sets both VehicleLocationFragment fields directly; they must stay non-private, and nulls are
 * stored unchecked.
 */
public final class VehicleLocationFragmentMembersInjector {
  public static void injectViewModelFactory(VehicleLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(VehicleLocationFragment instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }
}
