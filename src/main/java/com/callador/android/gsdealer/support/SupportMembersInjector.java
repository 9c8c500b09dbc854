package com.callador.android.gsdealer.support;

import com.callador.android.gsdealer.preferences.PreferenceStore;

/**
 * Stores into mPreference; that field must stay non-private.
 */
public final class SupportMembersInjector {
  public static void injectPreferences(SupportActivity instance, PreferenceStore preferences) {
    instance.mPreference = preferences;
  }
}
