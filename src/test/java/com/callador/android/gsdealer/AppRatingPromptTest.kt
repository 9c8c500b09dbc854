/*
 * Steps one signed-in home screen through the rating prompt's rules by writing the stored counters
 * and times directly, then asking the screen to offer the prompt. offer raises the one-shot locate
 * flag each time, so each step tests only the time, count, year and rated rules. Dialog state is
 * reset before each offer, so a true result always means a new prompt opened.
 */
package com.callador.android.gsdealer

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J11: the rules of the rating prompt a screen offers once a locate was requested ("vehicle_locate"). */
class AppRatingPromptTest : AppTest() {
    /**
     * One day in milliseconds, 86,400,000, kept as a Long; 366 days is 31,622,400,000, far beyond
     * the Int range.
     */
    private val day = 24 * 3600 * 1000L
    private val preferences by lazy { PreferenceStore(app) }

    /** Raises the locate flag and asks the screen; true when the prompt opened. */
    private fun offer(screen: HomeActivity): Boolean {
        // Without the reset, a prompt left over from an earlier step could make the result true.
        ShadowDialog.reset()
        preferences.putBoolean("vehicle_locate_app_rater", true)
        screen.onRateConditionMet("vehicle_locate")
        assertFalse("the flag is used once", preferences.getBoolean("vehicle_locate_app_rater"))
        return ShadowDialog.getLatestDialog()?.isShowing == true
    }

    private fun prompt() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun button(which: Int) = prompt().getButton(which)

    @Test
    fun promptRulesAndAnswers() {
        val home = signIn()
        ShadowDialog.reset()
        // Without a requested locate, or for another condition, nothing is offered
        home.onRateConditionMet("vehicle_locate")
        // A different condition name is turned down outright.
        assertFalse(home.appRater.maybeShowRating("vehicle_edit", home))
        assertNull(ShadowDialog.getLatestDialog())

        // First offer: shown and counted; "Not really" asks for feedback, which is sent
        assertTrue(offer(home))
        assertEquals(1, preferences.getInt("rating_shown_counter"))
        // The assertions after each click read whichever dialog is now the latest, whether the
        // same one or a new one.
        click(button(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(home.getString(R.string.send), button(DialogInterface.BUTTON_POSITIVE).text)
        assertEquals(home.getString(R.string.no_thanks), button(DialogInterface.BUTTON_NEGATIVE).text)
        prompt().findViewById<EditText>(R.id.ed_feedback)!!.setText("Map loads slowly")
        click(button(DialogInterface.BUTTON_POSITIVE))
        assertFalse(prompt().isShowing)

        // Within 30 days of the last prompt it is not offered again
        preferences.putLong("previous_rating_time", System.currentTimeMillis() - 30 * day)
        assertFalse(offer(home))

        // After 31 days it is; "Not really" then "No, thanks" just closes it
        preferences.putLong("previous_rating_time", System.currentTimeMillis() - 31 * day)
        assertTrue(offer(home))
        assertEquals(2, preferences.getInt("rating_shown_counter"))
        click(button(DialogInterface.BUTTON_NEGATIVE))
        click(button(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(prompt().isShowing)

        // Three prompts in the current year are the limit; a year later the count starts again
        preferences.putInt("rating_shown_counter", 3)
        preferences.putLong("previous_rating_time", System.currentTimeMillis() - 60 * day)
        // Three prompts already counted block it, even 60 days after the last one.
        assertFalse(offer(home))
        preferences.putLong("year_start_date", System.currentTimeMillis() - 366 * day)
        assertTrue(offer(home))
        // Once the year start is more than a year old, the count restarts and this prompt makes it
        // 1.
        assertEquals(1, preferences.getInt("rating_shown_counter"))
        // "Yes" then "Not now" closes it without marking the app rated
        click(button(DialogInterface.BUTTON_POSITIVE))
        click(button(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(prompt().isShowing)
        assertFalse(preferences.getBoolean("rated"))
        // No activity starts, so no store page was opened.
        assertNull(shadowOf(app).nextStartedActivity)

        // Once rated, it is never offered again
        preferences.putBoolean("rated", true)
        preferences.putLong("previous_rating_time", System.currentTimeMillis() - 60 * day)
        // A rated app gets no prompt, even when the waiting time has passed.
        assertFalse(offer(home))
    }
}
