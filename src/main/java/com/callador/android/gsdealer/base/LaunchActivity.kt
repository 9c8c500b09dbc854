/*
 * Base activity for the launch flow, which sends the user to home or sign-in based on a stored
 * login flag. That step can be gated behind an update dialog: isUpdateRequired and
 * showUpdateDialog are protected for subclasses, and the dialog's buttons lead either to
 * continueToNextScreen or to the store listing. The activity also offers a one-time rating prompt
 * per condition and white-text snackbars, and reports start and stop to the New Relic state
 * monitor. preferences and appRater are field-injected, so they must be set before any method that
 * uses them runs.
 */
package com.callador.android.gsdealer.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.signin.SigninActivity
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.AppRatingPrompt
import com.callador.android.gsdealer.util.InputValidator
import javax.inject.Inject

@SuppressLint("Registered")
open class LaunchActivity : AppCompatActivity() {
    private var updateDialog: AlertDialog? = null

    @Inject
    lateinit var preferences: PreferenceStore

    @Inject
    lateinit var appRater: AppRatingPrompt

    /**
     * A missing isLoggedIn key reads as false, so a fresh install goes to sign-in.
     */
    private fun continueToNextScreen() {
        if (preferences.getBoolean("isLoggedIn")) {
            openHome()
        } else {
            openSignin()
        }
    }

    private fun openHome() {
        // Setup analytics identification.
        val identity = preferences.identity
        // Runs before HomeActivity starts. The identity comes from the stored user JSON, or is an
        // empty Identity if nothing parses.
        Analytics.getInstance().identify(identity)
        startActivity(Intent(this, HomeActivity::class.java))
        // finish() removes this activity from the back stack, so Back from home (or from sign-in
        // below) does not return here.
        finish()
    }

    private fun openSignin() {
        startActivity(Intent(this, SigninActivity::class.java))
        finish()
    }

    /**
     * True only when gating is on in config and InputValidator reports the fixed version string as
     * newer than the running appVersion. With gating off, short-circuiting skips the version check
     * entirely.
     */
    protected fun isUpdateRequired(): Boolean {
        return AppConfig.isUpdateGatingEnabled &&
            InputValidator.isRemoteVersionNewer("1.4.4", AppConfig.appVersion)
    }

    /**
     * Only the vehicle_locate condition is handled; any other id does nothing. The flag is removed
     * before the prompt is requested, so later calls show nothing until something sets the flag
     * true again.
     */
    fun onRateConditionMet(conditionId: String) {
        when (conditionId) {
            "vehicle_locate" -> {
                if (preferences.getBoolean("vehicle_locate_app_rater")) {
                    preferences.remove("vehicle_locate_app_rater")
                    appRater.maybeShowRating(conditionId, this)
                }
            }
        }
    }

    protected fun showUpdateDialog() {
        // Returns early while a dialog from an earlier call is still on screen, so repeated calls
        // don't stack dialogs. Once that dialog is dismissed, the next call builds a new one.
        if (updateDialog != null && updateDialog!!.isShowing) {
            // Check if the update dialog is already displayed.
            return
        }
        // With continuing allowed, "Not now" lets the user continue to home or sign-in. Otherwise
        // the only button opens the store listing.
        if (AppConfig.isUpdateContinueAllowed) {
            updateDialog = AppDialogs().showConfirmAlert(
                this,
                R.string.new_update,
                R.string.message_new_version_available,
                R.string.lbl_not_now,
                R.string.get_the_update,
                { _, _ -> continueToNextScreen() },
                { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreUrl)))
                    // Ends this activity after handing off to the store, so returning to the app
                    // does not land back on this dialog.
                    finish()
                }
            )
        } else {
            updateDialog = AppDialogs().showCallbackAlert(
                this,
                R.string.new_update,
                R.string.message_new_version_available,
                R.string.get_the_update
            ) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreUrl)))
                finish()
            }
        }
    }

    /**
     * A null view is ignored silently. The text colour is forced to white by looking up the
     * Material snackbar's text view by its id.
     */
    protected fun showSnackbar(view: View?, message: String) {
        if (view != null) {
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)

            val sbView = snackbar.view
            val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            snackbar.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reported after super for every subclass, and onStop reports the matching stop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
