/*
 * Sets a HomeActivity's viewModelFactory field to the supplied factory, overwriting any previous
 * value without checks.
 */
package com.callador.android.gsdealer.home;

import androidx.lifecycle.ViewModelProvider;

public final class HomeMembersInjector {
  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
