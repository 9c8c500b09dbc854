/*
 * Stores the supplied factory in a SigninActivity's viewModelFactory field; a null argument is
 * stored as is.
 */
package com.callador.android.gsdealer.signin;

import androidx.lifecycle.ViewModelProvider;

public final class SigninMembersInjector {
  public static void injectViewModelFactory(SigninActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
