/*
 * Stores the supplied factory in a VehicleTabActivity's viewModelFactory field; nothing is
 * validated before the assignment.
 */
package com.callador.android.gsdealer.vehicle.activities;

import androidx.lifecycle.ViewModelProvider;

public final class VehicleTabMembersInjector {
  public static void injectViewModelFactory(VehicleTabActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
