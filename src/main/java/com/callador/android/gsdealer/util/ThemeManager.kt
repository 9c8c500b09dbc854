package com.callador.android.gsdealer.util

import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    fun setNightMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /**
     * Maps mode 1 to MODE_NIGHT_YES and every other mode to MODE_NIGHT_NO.
     */
    fun toNightMode(currentSetting:Int): Int {
        // Any other value, including 0 or negatives, lands on MODE_NIGHT_NO, so a bad stored
        // setting resets rather than throwing.
        return when (currentSetting) {
            1  -> AppCompatDelegate.MODE_NIGHT_YES
            2  -> AppCompatDelegate.MODE_NIGHT_NO
            else              -> AppCompatDelegate.MODE_NIGHT_NO
        }
    }
}
