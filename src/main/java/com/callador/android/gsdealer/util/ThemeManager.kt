package com.callador.android.gsdealer.util

import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Maps mode 1 to 2 and every other mode to 1.
     */
    fun toggleMode(currentSetting:Int): Int {
        // Any other value, including 0 or negatives, lands on 1, so a bad stored setting resets
        // rather than throwing.
        return when (currentSetting) {
            1  -> 2
            2  -> 1
            else              -> 1
        }
    }
}
