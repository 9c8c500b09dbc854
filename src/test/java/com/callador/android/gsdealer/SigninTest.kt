/*
 * Exercises sign-in, sign-in support and EULA acceptance through the real screens against the test
 * server's store. Outcomes are read from PreferenceStore (token, login flag, identity JSON, app
 * token), from the error layout on the sign-in screen, and from the intents each screen starts.
 * The error helpers read the error text only while its layout is visible, and waitForError polls
 * because the requests answer asynchronously. The EULA tests launch the EULA screen from the
 * intent sign-in started, then feed its result back with receiveResult, as the system would. The
 * last test builds JWT payloads directly to check JwtDecoder's expiry check on base64url text.
 */
package com.callador.android.gsdealer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.callador.android.gsdealer.core.model.Identity
import com.callador.android.gsdealer.core.view.SPWebView
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.signin.SigninActivity
import com.callador.android.gsdealer.signin.SigninSupportActivity
import com.callador.android.gsdealer.signin.eula.SetupEulaActivity
import com.callador.android.gsdealer.util.JwtDecoder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J3-J5: sign-in (token, identity, EULA check, errors, password eye), sign-in support, EULA acceptance. */
class SigninTest : AppTest() {

    /**
     * A getter, so each use builds a fresh PreferenceStore on the app context rather than holding
     * one across the test.
     */
    private val prefs get() = PreferenceStore(app)

    private fun signinScreen(): SigninActivity {
        startApp()
        return next(SigninActivity::class.java)
    }

    private fun SigninActivity.error(): String? =
            if (findViewById<View>(R.id.layout_error_msg).visibility == View.VISIBLE) text(R.id.tv_error) else null

    private fun SigninActivity.waitForError(): String {
        waitUntil("the sign-in error") { error() != null }
        return error()!!
    }

    /**
     * False when there is no dialog at all, since a null isShowing does not equal true.
     */
    private fun dialogShowing(): Boolean = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun signInStoresTheSessionAndReachesHome() {
        signIn("dealer.admin", "Admin#2026")
        val token = prefs.getString("X-Nspire-UserToken")
        // The stored session token decodes as not yet expired.
        assertFalse(JwtDecoder.isTokenExpired(token))
        assertTrue(prefs.getBoolean("isLoggedIn"))
        // userData holds the Identity as JSON, read back with Gson.
        val identity = Gson().fromJson(prefs.getString("userData"), Identity::class.java)
        assertEquals("ACC-1001", identity.account.id)
        assertEquals("dealer.admin", identity.user.username)
        // The first app token is not the account's (USER_SCOPE): the app went on with the next one
        assertEquals("gsd-android-dealer-91c24e", prefs.getString("appToken"))
    }

    @Test
    fun signInErrors() {
        val signin = signinScreen()
        // Empty (blank) fields: their message, and no request
        signin.submit("  ", "Admin#2026")
        assertEquals(signin.getString(R.string.please_enter_a_valid_username), signin.error())
        signin.submit("dealer.admin", " ")
        assertEquals(signin.getString(R.string.please_enter_a_valid_password), signin.error())
        assertFalse(dialogShowing())
        // The app token is still empty, so no token request ran for the blank fields.
        assertEquals("", prefs.getString("appToken"))

        // A wrong password goes to the server, so its message is awaited rather than read at once.
        signin.submit("dealer.admin", "wrong")
        assertEquals(signin.getString(R.string.invalid_credentials_message), signin.waitForError())
        assertFalse(dialogShowing())
        assertFalse(prefs.getBoolean("isLoggedIn"))

        // Only app tokens of other accounts: every one answers USER_SCOPE, then the credentials are refused
        server.store.setRemoteConfig("app_tokens", "gsd-android-public-7f3a2c")
        // A new sign-in screen, so the changed config is read.
        val other = signinScreen()
        other.submit("dealer.admin", "Admin#2026")
        assertEquals(other.getString(R.string.invalid_credentials_message), other.waitForError())
        assertFalse(dialogShowing())

        // With no active network the attempt ends in the network message, and no screen is
        // started.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        other.submit("dealer.admin", "Admin#2026")
        assertEquals(other.getString(R.string.network_error_message), other.waitForError())
        assertFalse(dialogShowing())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun identityWithoutAccountShowsTheError() {
        // The user's account is gone: the identity comes without one
        server.store.accounts.clear()
        val signin = signinScreen()
        signin.submit("dealer.admin", "Admin#2026")
        assertEquals(signin.getString(R.string.error_signing_in), signin.waitForError())
        assertFalse(dialogShowing())
        assertFalse(prefs.getBoolean("isLoggedIn"))
        // Failed sign-in leaves no session token behind.
        assertEquals("", prefs.getString("X-Nspire-UserToken"))
    }

    @Test
    fun passwordEyeTogglesVisibility() {
        val signin = signinScreen()
        val password = signin.findViewById<EditText>(R.id.ed_password)
        type(password, "Admin#2026")
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        // An ACTION_UP one pixel inside the right edge lands on the end compound drawable, and the
        // up event alone triggers the toggle.
        val touchEnd = {
            val x = password.right.toFloat() - 1
            password.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        }
        touchEnd()
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        // compoundDrawables[2] is the end drawable; its resource changes with each toggle.
        assertEquals(R.drawable.ic_show_password, shadowOf(password.compoundDrawables[2]).createdFromResId)
        touchEnd()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.ic_hide_password, shadowOf(password.compoundDrawables[2]).createdFromResId)
    }

    @Test
    fun supportFromSigninCallsAndMails() {
        val signin = signinScreen()
        click(signin.findViewById(R.id.txt_app_support))
        val support = next(SigninSupportActivity::class.java)
        // The labels end with the number and address, and the call button dials the digits only.
        assertTrue(support.text(R.id.bt_help_call).endsWith("(800) 555-0142"))
        assertTrue(support.text(R.id.bt_help_mail).endsWith("support@goldstar-dealer.example"))
        click(support.findViewById(R.id.bt_help_call))
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:8005550142"), dial.data)
        click(support.findViewById(R.id.bt_help_mail))
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@goldstar-dealer.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** Signs in up to the EULA screen, as sign-in starts it. */
    private fun SigninActivity.toEula(): Pair<Intent, SetupEulaActivity> {
        // This user has not accepted the SSA, so sign-in starts the EULA screen instead of home.
        submit("sales.rep", "Sales#2026")
        val intent = nextStarted()
        // The EULA screen is launched from the very intent sign-in started, so it gets that
        // request's extras.
        return intent to launch(SetupEulaActivity::class.java, intent)
    }

    @Test
    fun pendingEulaIsAcceptedAfterReadingAndNotAskedAgain() {
        val signin = signinScreen()
        val (request, eula) = signin.toEula()
        val accept = eula.findViewById<View>(R.id.bt_accept_eula)
        val web = eula.findViewById<SPWebView>(R.id.webview_eula)
        // The agreement is loaded as data with loadDataWithBaseURL.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("End User License Agreement"))
        // Accept stays disabled until the text is scrolled, so a click here neither shows a dialog
        // nor closes the screen.
        assertFalse(accept.isEnabled)
        click(accept)
        assertFalse(dialogShowing())
        assertFalse(eula.isFinishing)
        // Scrolled to the end of the text
        web.scrollTo(0, 100_000)
        assertTrue(accept.isEnabled)
        click(accept)
        waitUntil("the EULA screen to close") { eula.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(eula).resultCode)
        // The EULA result is passed back to sign-in against the request it answers.
        shadowOf(signin).receiveResult(request, shadowOf(eula).resultCode, shadowOf(eula).resultIntent)
        next(HomeActivity::class.java)
        assertTrue(prefs.getBoolean("isLoggedIn"))
        // The store now lists the SSA as accepted for this user.
        assertEquals("[\"SSA-2026-01\"]", server.store.user("sales.rep").get("acceptedSsas").toString())

        // With cleared preferences, a second sign-in must reach home without the EULA, since the
        // store keeps the acceptance.
        prefs.clearAll()
        signIn("sales.rep", "Sales#2026")
    }

    @Test
    fun backFromEulaLeavesTheUserSignedOut() {
        val signin = signinScreen()
        val (request, eula) = signin.toEula()
        // Going back finishes the EULA screen without acceptance.
        eula.onBackPressed()
        assertTrue(eula.isFinishing)
        shadowOf(signin).receiveResult(request, shadowOf(eula).resultCode, shadowOf(eula).resultIntent)
        // Idling runs the result handling that sign-in posts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("isLoggedIn"))
        assertEquals("", prefs.getString("X-Nspire-UserToken"))
        assertFalse(signin.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        // A new attempt starts over with the first app token and asks again
        assertEquals(SetupEulaActivity::class.java.name, signin.toEula().first.component?.className)
    }

    @Test
    fun urlSafeTokenPayloadIsRead() {
        // The expiry in epoch seconds, one hour ahead.
        val far = System.currentTimeMillis() / 1000 + 3600
        // A payload whose base64url text holds '-' and '_' (and no padding)
        var claims = "{\"exp\":$far,\"sub\":\"?>?>~~\"}"
        var payload = Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Each pass appends another field, changing the encoded text, until both '-' and '_'
        // appear; only URL-safe decoding reads such text.
        while (!(payload.contains('-') && payload.contains('_'))) {
            claims = claims.replace("}", ",\"n\":\"??~~>>\"}")
            payload = Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }
        assertFalse(JwtDecoder.isTokenExpired("e30.$payload.sig"))
        // This payload has 240 seconds left and keeps its padding, and it still counts as expired,
        // so the check applies a margin longer than that.
        val soon = Base64.encodeToString("{\"exp\":${far - 3600 + 240}}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        assertTrue(JwtDecoder.isTokenExpired("e30.$soon.sig"))
    }
}
