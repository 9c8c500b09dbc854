/*
 * Starts the app from the launcher intent and follows where the splash screen routes under each
 * outcome of the remote config fetch: answered, failed, held open, late, or asking for an update.
 * Tests that stop the backend restart it in a finally block. The test that changes AppConfig puts
 * the old value back, since both are shared by later tests.
 */
package com.callador.android.gsdealer

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.signin.SigninActivity
import com.callador.android.gsdealer.stubs.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** J1: the launcher screen fetches the remote config and routes. Also the README's start command. */
class AppStartTest : AppTest() {

    @Test
    fun signedOutReachesSignin() {
        startApp()
        val signin = next(SigninActivity::class.java)
        assertNotNull(signin.findViewById(R.id.ed_username))
        assertNotNull(signin.findViewById(R.id.ed_password))
        println("Reached ${signin.javaClass.simpleName}: ${signin.text(R.id.bt_sign_in)}")
    }

    @Test
    fun signedInReachesHome() {
        // Set before launch so the splash sees a signed-in user.
        PreferenceStore(app).putBoolean("isLoggedIn", true)
        startApp()
        println("Reached ${next(HomeActivity::class.java).javaClass.simpleName}")
    }

    @Test
    fun splashMovesOnWhenTheFetchFails() {
        withBackendStopped {
            startApp()
            next(SigninActivity::class.java)
        }
    }

    @Test
    fun backBeforeTheConfigAnswersOpensNothing() {
        // The backend takes the config request and holds its answer while the user leaves
        withBackendStopped {
            // A plain socket bound to the backend's port takes the connection but never answers,
            // which holds the fetch open.
            ServerSocket(server.port, 50, InetAddress.getByName("127.0.0.1")).use { silent ->
                startApp().onBackPressed()
                // Closing the splash controller destroys the screen while the request is still
                // pending.
                controllers.last().close()
                // Ten seconds of looper time let any delayed routing run, and none of it may start
                // a screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                assertNull(shadowOf(app).nextStartedActivity)
                // Accepting and closing the waiting connection ends the held request before the
                // socket closes.
                silent.accept().close()
            }
        }
    }

    @Test
    fun configAnswerAfterTheFallbackRoutesOnce() {
        // A splash timeout of 0 from an earlier start: the fallback routes before the config answers
        server.store.setRemoteConfig("call_support", "8005550177")
        val timeout = AppConfig.splashTimeoutSeconds
        // AppConfig is shared across the process, so the old timeout is restored in finally even
        // if an assertion fails.
        AppConfig.splashTimeoutSeconds = 0
        try {
            startApp()
            next(SigninActivity::class.java)
            waitUntil("the config answer") { FirebaseRemoteConfig.getInstance().getString("call_support") == "8005550177" }
            // After the late answer, running the looper must not start a second screen.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            AppConfig.splashTimeoutSeconds = timeout
        }
    }

    @Test
    fun newerRemoteVersionAsksForTheUpdate() {
        server.store.setRemoteConfig("android_force_upgrade", "true")
        server.store.setRemoteConfig("android_version_code", "1.5.0")
        val splash = startApp()
        var dialog: AlertDialog? = null
        waitUntil("the update dialog") {
            dialog = ShadowDialog.getLatestDialog() as AlertDialog?
            dialog?.isShowing == true
        }
        // Here the positive button is the decline, and it leads on to sign-in.
        assertEquals(splash.getString(R.string.lbl_not_now), dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).text)
        click(dialog!!.getButton(DialogInterface.BUTTON_POSITIVE))
        next(SigninActivity::class.java)

        // A second start asks again, so declining is not remembered. The negative button opens the
        // store page and finishes the splash screen.
        val again = startApp()
        waitUntil("the second update dialog") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        val store = nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(again.isFinishing)
    }

    /** Runs [block] with the backend stand-in stopped, then starts it again. */
    private fun withBackendStopped(block: () -> Unit) {
        BackendServer.stop()
        try {
            block()
        } finally {
            BackendServer.start()
        }
    }
}
