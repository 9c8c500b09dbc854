/*
 * Decides whether to show an in-app rating prompt and runs its three-step dialog. maybeShowRating
 * is the entry point: it checks the stored rated flag, the trigger string, a per-year show counter
 * and a 30-day gap, then calls showRatingDialog. showRatingDialog bumps the counter and records
 * the time through markTimeOfRating before showing anything. The dialog's two button listeners
 * share currentStep to move between an opening question, a feedback form and a store-link step.
 */
package com.callador.android.gsdealer.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.databinding.ViewFlipperBaseBinding
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.config.AppConfig

/**
 * Open, so maybeShowRating can be overridden; persistent state lives in preferences, and only
 * currentStep is held in memory, for the dialog on screen.
 */
open class AppRatingPrompt(val preferences: PreferenceStore) {
    val storeUrl: String
    private val RATING_TIME_KEY: String = "previous_rating_time"
    
    private val RATED_KEY: String = "rated"
    private val RATING_SHOWN_COUNTER: String = "rating_shown_counter"
    
    private val YEAR_START_DATE: String = "year_start_date"
    /**
     * Shared by both button listeners. The step values below double as child indices of the
     * layout's flipper, so their order must match the flipper's children.
     */
    private var currentStep: Int = 0
    private val FEEDBACK_STEP: Int = 1
    private val FIRST_STEP: Int = 0
    private val RATE_STEP: Int = 2

    init {
        storeUrl = AppConfig.playStoreUrl
    }

    // True when no rating was shown yet or the last one is more than 30 days old.
    private fun isTimeToShowRating(): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        var timeToShowRating: Boolean = false
        val previousRatingTime: Long = preferences.getLong(RATING_TIME_KEY)
        if (previousRatingTime != 0L) {
            // Whole days since the last show, truncated at 86,400,000 ms per day: 30 days and 23
            // hours gives 30, which is not above 30, so a new show needs at least 31 full days.
            val dif: Int = ((currentTime - previousRatingTime) / (3600 * 1000 * 24)).toInt()
            if (dif > 30) {
                timeToShowRating = true
            }
        } else {
            timeToShowRating = true
        }
        return timeToShowRating
    }

    

    /**
     * Returns true only when the dialog was actually shown: not rated, condition equals
     * vehicle_locate, fewer than 3 shows in the year window and the 30-day gap met. Any other
     * condition string returns false without touching preferences.
     */
    open fun maybeShowRating(
            condition: String,
            context: Context
        ): Boolean {
        var shouldShowRatingDialog: Boolean = false
        if (!preferences.getBoolean(RATED_KEY)) {
            shouldShowRatingDialog = condition == "vehicle_locate"
            if (shouldShowRatingDialog) {
                // Runs before the counter is read so an expired window starts again at 0; for
                // example, a counter of 3 whose window began 400 days ago is zeroed and allows a
                // show.
                resetYearlyCounter()
            }
            if (shouldShowRatingDialog) {
                shouldShowRatingDialog = preferences.getInt(RATING_SHOWN_COUNTER) < 3
            }
            if (shouldShowRatingDialog && isTimeToShowRating()) {
                showRatingDialog(context)
            } else {
                shouldShowRatingDialog = false
            }
        }
        return shouldShowRatingDialog
    }

    /**
     * Zeroes the counter when no window start is stored or the stored one is over 365 whole days
     * old. The window start itself is renewed later in markTimeOfRating with the same 365-day
     * test.
     */
    private fun resetYearlyCounter() {
        val yearStartDate: Long = preferences.getLong(YEAR_START_DATE)
        val date: Long = System.currentTimeMillis()
        if (yearStartDate == 0L) {
            preferences.putInt(RATING_SHOWN_COUNTER, 0)
        } else if (((date - yearStartDate) / (3600 * 1000 * 24)).toInt() > 365) {
            preferences.putInt(RATING_SHOWN_COUNTER, 0)
        }
    }

    private fun showRatingDialog(context: Context) {
        var ratingShownCounter: Int = preferences.getInt(RATING_SHOWN_COUNTER)
        ratingShownCounter++
        if (ratingShownCounter > 3) {
            return
        }
        // Counter and time are stored before the dialog appears, so each prompt counts toward the
        // cap and the 30-day gap whatever the user answers.
        preferences.putInt(RATING_SHOWN_COUNTER, ratingShownCounter)
        markTimeOfRating()
        // Each new dialog starts on the first flipper child.
        currentStep = FIRST_STEP
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val rootBinding: ViewFlipperBaseBinding = DataBindingUtil.inflate<ViewFlipperBaseBinding>(
                inflater, R.layout.layout_app_rating, null, false
        )
        rootBinding.experienceTitleView.text = String.format(
                context.resources.getString(R.string.experience_title),
                "GoldStar"
        )
        rootBinding.experienceTextView.text = String.format(
                context.resources.getString(R.string.experience_text),
                "GoldStar"
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setView(rootBinding.root)
        // Not cancelable, so the two buttons are the only way to close it.
        builder.setCancelable(false)
        // Buttons get null listeners here and real ones after show(), because getButton returns
        // the buttons only once the dialog is shown. Replacing a button's own click listener also
        // stops the dialog from closing on each tap, so the steps can advance.
        builder.setPositiveButton(R.string.yes, null)
        builder.setNegativeButton(R.string.not_really, null)
        val alertDialog: AlertDialog = builder.create()
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(context, R.color.color_dialog_button_text)
        )
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(context, R.color.color_dialog_button_text)
        )
        // Yes on the first step skips feedback and goes straight to RATE_STEP.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (currentStep == FIRST_STEP) {
                    Analytics.getInstance().trackEvent("FEEDBACK_ENJOYING_YES")
                    currentStep = RATE_STEP
                    // The cast requires context to be an Activity; the keyboard is hidden because
                    // the editText sits on the feedback page.
                    CommonUtils.hideKeyboardFromView(context as Activity, rootBinding.editText)
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.ok_sure)
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.not_now)
                    rootBinding.flipper.displayedChild = currentStep
                } else if (currentStep == FEEDBACK_STEP) {
                    CommonUtils.hideKeyboardFromView(context as Activity, rootBinding.editText)
                    // Trimmed, so whitespace-only input counts as empty and is tracked as a
                    // decline.
                    val feedback: String = rootBinding.editText.text.toString().trim()
                    if (TextUtils.isEmpty(feedback)) {
                        Analytics.getInstance().trackEvent("FEEDBACK_ENJOYING_NOT_REALLY")
                    } else {
                        Analytics.getInstance().trackEventWithProperty(
                                "FEEDBACK",
                                "feedback",
                                feedback
                        )
                    }
                    alertDialog.dismiss()
                } else if (currentStep == RATE_STEP) {
                    try {
                        // The flag is saved before the launch, so the prompt stops appearing even
                        // when no activity can open the URL and the toast path runs.
                        preferences.putBoolean(RATED_KEY, true)
                        val intent: Intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(storeUrl)
                        )
                        context.startActivity(intent)
                        alertDialog.dismiss()
                    } catch (e: ActivityNotFoundException) {
                        alertDialog.dismiss()
                        Toast.makeText(
                                context,
                                context.getString(R.string.msg_activity_not_found),
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (currentStep == FIRST_STEP) {
                    currentStep = FEEDBACK_STEP
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.send)
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.no_thanks)
                    rootBinding.flipper.displayedChild = currentStep
                } else if (currentStep == FEEDBACK_STEP) {
                    Analytics.getInstance().trackEvent("FEEDBACK_ENJOYING_NOT_REALLY")
                    alertDialog.dismiss()
                } else {
                    // Only RATE_STEP reaches here: closing without setting the rated flag lets the
                    // prompt return after the 30-day gap.
                    alertDialog.dismiss()
                }
            }
        })
    }

    /**
     * Records the show time for isTimeToShowRating and opens a new year window when none exists or
     * the old one is over 365 days.
     */
    private fun markTimeOfRating() {
        val currentTime: Long = System.currentTimeMillis()
        preferences.putLong(RATING_TIME_KEY, currentTime)
        val yearStartDate: Long = preferences.getLong(YEAR_START_DATE)
        if (yearStartDate == 0L) {
            preferences.putLong(YEAR_START_DATE, currentTime)
        } else if (((currentTime - yearStartDate) / (3600 * 1000 * 24)).toInt() > 365) {
            preferences.putLong(YEAR_START_DATE, currentTime)
        }
    }
}
