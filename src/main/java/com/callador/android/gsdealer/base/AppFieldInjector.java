/*
 * Two independent static setters write a PreferenceStore and an AppRatingPrompt into fields of a
 * LaunchActivity. Neither setter depends on the other, so they may run in any order, and each one
 * overwrites whatever the field held before.
 */
package com.callador.android.gsdealer.base;

import com.callador.android.gsdealer.preferences.PreferenceStore;
import com.callador.android.gsdealer.util.AppRatingPrompt;

public final class AppFieldInjector {

    public static void setPreferences(LaunchActivity launchActivity,
                                   PreferenceStore preferences) {
        launchActivity.preferences = preferences;
    }

    public static void setAppRater(LaunchActivity launchActivity,
                                    AppRatingPrompt appRatingPrompt) {
        launchActivity.appRater = appRatingPrompt;
    }
}
