/*
 * Places the given factory into a VehicleListActivity's viewModelFactory field, which must stay
 * visible within this package.
 */
package com.callador.android.gsdealer.vehicle.activities;

import androidx.lifecycle.ViewModelProvider;

public final class VehicleListMembersInjector {
  public static void injectViewModelFactory(VehicleListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
