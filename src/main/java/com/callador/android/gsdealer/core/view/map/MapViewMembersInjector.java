/*
 * Writes the given PreferenceStore directly into a MapView's preferences field, replacing any
 * earlier value unchecked.
 */
package com.callador.android.gsdealer.core.view.map;

import com.callador.android.gsdealer.preferences.PreferenceStore;

public final class MapViewMembersInjector {
  public static void injectPreferences(MapView instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }
}
