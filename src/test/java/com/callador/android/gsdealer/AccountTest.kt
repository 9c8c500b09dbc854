/*
 * Drives the account screen end to end: openAccount walks from the launcher through sign-in and
 * the home menu, and each test then checks what the screen shows and the intents it sends. Profile
 * rows are read by forcing a full layout of the list. Sign-out goes through the confirm dialog in
 * both directions. The shared next helper starts a screen only from an intent the app sent, so a
 * wrong route fails at the class check.
 */
package com.callador.android.gsdealer

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.account.AccountActivity
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.signin.SigninActivity
import com.callador.android.gsdealer.support.SupportActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J7 (the account screen from the home menu) and J8 (support from it). */
class AccountTest : AppTest() {

    /** From the app's start: sign-in, home, its account menu. */
    private fun openAccount(): AccountActivity {
        val home = signIn()
        // The toolbar menu can appear after the screen is up, so the test waits for the account
        // item before selecting it.
        waitUntil("the home menu") { home.findViewById<Toolbar>(R.id.toolbar_include).menu.findItem(R.id.menu_account) != null }
        home.onOptionsItemSelected(home.findViewById<Toolbar>(R.id.toolbar_include).menu.findItem(R.id.menu_account))
        // Fails unless the intent the app sent names AccountActivity.
        val account = next(AccountActivity::class.java)
        // The system destroys the screens that finished (splash, sign-in); Robolectric leaves them alive,
        // and a night-mode change would recreate them too.
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.close() }
        return account
    }

    /** The texts of each row of [list], laid out in full. */
    private fun rows(list: RecyclerView, vararg ids: Int): List<List<String>> {
        // A fixed 1000 by 5000 pixel box with exact specs makes the list lay out every row that
        // fits; rows below 5000 pixels would be missing from the result.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 5000)
        // Returns one list per row, with its texts in the order of ids, so a title id and an info
        // id give a title and info pair for each row.
        return (0 until list.childCount).map { row -> ids.map { list.getChildAt(row).findViewById<TextView>(it).text.toString() } }
    }

    private fun logout(account: AccountActivity, button: Int) {
        shadowOf(account).clickMenuItem(R.id.menu_logout)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog must show the logout question before the given button is pressed.
        assertEquals(account.getString(R.string.sure_logout_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(dialog.getButton(button))
    }

    @Test
    fun accountJob() {
        var account = openAccount()
        assertEquals("DW", account.text(R.id.tv_profile_name_initial))
        assertEquals("Dana Whitfield", account.text(R.id.tv_profile_name))
        // The version suffix is written into the test, so it has to change together with the app's
        // version name.
        assertEquals(account.getString(R.string.title_home) + " v1.4.4", account.text(R.id.tv_profile_app_version))
        val details = rows(account.findViewById(R.id.rv_profile_user_details), R.id.tv_profile_item_title, R.id.tv_profile_item_info)
        // Titles come from the string-array resource, so renaming a header there keeps this check
        // passing. The info values are fixed and must match the test backend's user.
        assertEquals(account.resources.getStringArray(R.array.user_profile_info_header).toList(), details.map { it[0] })
        assertEquals(listOf("dealer.admin", "dana.whitfield@goldstar-motors.example", "(217) 555-0111"), details.map { it[1] })

        // dark mode on: applied, and a new app start applies it again
        assertFalse(account.findViewById<SwitchCompat>(R.id.switch_dark_mode).isChecked)
        click(account.findViewById(R.id.switch_dark_mode))
        // the new mode recreates the screen
        account = controllers.last { it.get() is AccountActivity }.get() as AccountActivity
        assertTrue(account.findViewById<SwitchCompat>(R.id.switch_dark_mode).isChecked)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(account.getString(R.string.dark_mode_title, account.getString(R.string.lbl_enabled)), account.text(R.id.tv_dark_mode_title))
        // Resetting the mode and running Application.onCreate again acts as a fresh app start,
        // which must restore the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // ... and off again
        click(account.findViewById(R.id.switch_dark_mode))
        account = controllers.last { it.get() is AccountActivity }.get() as AccountActivity
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // sign-out: cancel keeps the session, confirm ends it and shows the welcome screen as the new task's root
        logout(account, DialogInterface.BUTTON_NEGATIVE)
        // Cancel leaves the session stored and starts no screen.
        assertTrue(PreferenceStore(app).getBoolean("isLoggedIn"))
        assertNull(shadowOf(app).nextStartedActivity)
        logout(account, DialogInterface.BUTTON_POSITIVE)
        assertFalse(PreferenceStore(app).getBoolean("isLoggedIn"))
        // The stored user data reads back empty after sign-out.
        assertEquals("", PreferenceStore(app).getString("userData"))
        val welcome = nextStarted()
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        // The flags are compared for equality, so any additional flag on the intent fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.flags)
    }

    /** J2: after a sign-out the welcome screen shows; its button opens sign-in, which it stays under, and sign-in reaches home. */
    @Test
    fun welcomeAfterSignOutOpensSignin() {
        logout(openAccount(), DialogInterface.BUTTON_POSITIVE)
        val welcome = next(WelcomeActivity::class.java)
        click(welcome.findViewById(R.id.bt_wl_signin))
        val signin = next(SigninActivity::class.java)
        // Sign-in opens on top of the welcome screen instead of replacing it.
        assertFalse(welcome.isFinishing)
        signin.submit("dealer.admin", "Admin#2026")
        next(HomeActivity::class.java)
    }

    @Test
    fun supportJob() {
        val account = openAccount()
        // Tapping the header subtitle is the way into support.
        click(account.findViewById(R.id.tv_header_subtitle))
        val support = next(SupportActivity::class.java)
        val list = support.findViewById<RecyclerView>(R.id.rv_support)
        val texts = rows(list, R.id.tv_support_title, R.id.btn_support)
        assertEquals(listOf(listOf("support@goldstar-dealer.example", support.getString(R.string.lbl_email_support)),
                listOf("(800) 555-0142", support.getString(R.string.lbl_phone_support))), texts)

        // The email button sends a chooser, and the mail intent itself travels inside it as
        // EXTRA_INTENT.
        click(list.getChildAt(0).findViewById(R.id.btn_support))
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data?.scheme)
        assertArrayEquals(arrayOf("support@goldstar-dealer.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))

        click(list.getChildAt(1).findViewById(R.id.btn_support))
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI holds digits only, while the row shows the number formatted.
        assertEquals(Uri.parse("tel:8005550142"), dial.data)
    }
}
