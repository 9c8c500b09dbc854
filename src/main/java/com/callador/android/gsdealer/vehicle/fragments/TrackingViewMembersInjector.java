package com.callador.android.gsdealer.vehicle.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.callador.android.gsdealer.preferences.PreferenceStore;

/**
 * Sets both VehicleLocationFragment fields directly; they must stay non-private, and nulls are
 * stored unchecked.
 */
public final class TrackingViewMembersInjector {
  public static void injectViewModelFactory(VehicleLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPresenter(VehicleLocationFragment instance, PreferenceStore presenter) {
    instance.preferences = presenter;
  }
}
