/*
 * Assigns the supplied factory to a VehicleEditActivity's viewModelFactory field, replacing
 * whatever reference it held before.
 */
package com.callador.android.gsdealer.vehicle.activities;

import androidx.lifecycle.ViewModelProvider;

public final class VehicleEditMembersInjector {
  public static void injectViewModelFactory(VehicleEditActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
