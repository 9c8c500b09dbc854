/*
 * Assigns a PreferenceStore straight into a MapFragment's preferences field, which therefore
 * cannot be private.
 */
package com.callador.android.gsdealer.core.view.map;

import com.callador.android.gsdealer.preferences.PreferenceStore;

public final class MapFragmentMembersInjector {
  public static void injectPreferences(MapFragment instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }
}
