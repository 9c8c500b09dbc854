/*
 * Writes the two injected dependencies of ShippingDetailsFragment, one static method per field,
 * each assigning the given value straight into the fragment instance.
 */
package com.callador.android.gsdealer.deviceOrder.view;

import androidx.lifecycle.ViewModelProvider;

import com.callador.android.gsdealer.preferences.PreferenceStore;

/**
 * Sets two ShippingDetailsFragment fields directly; both must stay non-private, and nulls pass
 * through unchecked.
 */
public final class ShippingDetailsFragmentMembersInjector {
  public static void injectViewModelFactory(ShippingDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(ShippingDetailsFragment instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }
}
