package com.callador.android.gsdealer;

import com.callador.android.gsdealer.preferences.PreferenceStore;

import d.a.c_2;

/**
 * Writes application fields directly, so they must stay visible within this package.
 */
public final class ApplicationFieldSetter {
   public static void setInjector(GoldstarDealerApplication application, c_2<Object> injector) {
      application.dispatchingAndroidInjector = injector;
   }

   public static void setDealerSession(GoldstarDealerApplication application, PreferenceStore preferences) {
      application.preferences = preferences;
   }
}
