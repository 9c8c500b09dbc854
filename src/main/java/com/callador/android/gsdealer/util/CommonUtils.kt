/*
 * Stateless helpers that hand work to the platform: each builds an Intent or asks a system
 * service, then returns at once, and no state is kept between calls. basicAuthHeader only builds a
 * string. signOut is the only helper that changes stored data, clearing preferences before it
 * opens the welcome screen.
 */
package com.callador.android.gsdealer.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.WelcomeActivity
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.preferences.PreferenceStore

object CommonUtils {

    /** Value of the Authorization header that asks the identity service for a token. */
    @JvmStatic
    fun basicAuthHeader(username: String, password: String): String =
            "Basic " + Base64.encodeToString("$username:$password".toByteArray(), Base64.NO_WRAP)

    @JvmStatic
    fun dialNumber(context: Context, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. The number goes into the tel: URI as given.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Opens a new e-mail to support; the user's address goes into the text so support can answer. */
    @JvmStatic
    fun sendSupportEmail(context: Context, email: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConfig.supportEmail))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, email.orEmpty())
        // The chooser has no title and lets the user pick the mail app. The bare mailto: URI
        // limits the choices to mail apps, while EXTRA_EMAIL carries the recipient. A null email
        // becomes empty body text.
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Ends the session and opens the welcome screen as the only screen. */
    @JvmStatic
    fun signOut(context: Context) {
        // Preferences are cleared before the new screen starts, so that screen never sees the old
        // session.
        PreferenceStore(context).clearAll()
        context.startActivity(Intent(context, WelcomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @JvmStatic
    fun hideKeyboardFromView(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The pixel value is truncated, not rounded: 10 dp at density 2.625 gives 26.25 and returns
     * 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** Shows the point in a maps app. */
    @JvmStatic
    fun openMapsLocation(context: Context, lat: Double?, lng: Double?) {
        // A missing coordinate ends the call silently, and no activity starts.
        if (lat == null || lng == null) return
        // The point appears both in the path and in the q parameter, so maps apps drop a marker
        // there.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")))
    }
}
