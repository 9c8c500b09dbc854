/*
 * Writes the application's dispatching injector and preference store fields from outside the
 * class, one static setter per field, with no checks: each call overwrites the previous value.
 */
package com.callador.android.gsdealer;

import com.callador.android.gsdealer.preferences.PreferenceStore;

import dagger.android.DispatchingAndroidInjector;

public final class ApplicationFieldSetter {
   public static void setInjector(GoldstarDealerApplication application, DispatchingAndroidInjector<Object> injector) {
      application.dispatchingAndroidInjector = injector;
   }

   public static void setPreferences(GoldstarDealerApplication application, PreferenceStore preferences) {
      application.preferences = preferences;
   }
}
