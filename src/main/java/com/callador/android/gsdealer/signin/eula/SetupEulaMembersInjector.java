/*
 * Places the given factory into a SetupEulaActivity's viewModelFactory field, which must stay
 * visible within this package.
 */
package com.callador.android.gsdealer.signin.eula;

import androidx.lifecycle.ViewModelProvider;

public final class SetupEulaMembersInjector {
  public static void injectViewModelFactory(SetupEulaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
