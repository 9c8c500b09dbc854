/*
 * Base class for the app tests. It runs screens under Robolectric, starting each one only from an
 * intent the app sent, and keeps every controller so they can be closed after the test. waitUntil
 * acts as the shared clock, stepping the main looper and real time until a condition holds, and
 * the other helpers build on it: nextStarted waits for an intent, next launches it, and signIn
 * chains app start, sign-in and home. Backend data is reset before each test.
 */
package com.callador.android.gsdealer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.remotecommand.VehicleDetailViewModel
import com.callador.android.gsdealer.signin.SigninActivity
import com.callador.android.gsdealer.stubs.BackendServer
import com.callador.android.gsdealer.vehicle.activities.VehicleTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app as the system would, against the backend stand-in started in this process:
 * screens are started from the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Each test instance calls start and keeps the returned server for its store and port.
     */
    protected val server: BackendServer = BackendServer.start()
    /**
     * A getter, so it always reads the application Robolectric set up for the current test.
     */
    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun resetBackend() {
        server.store.reset()
    }

    /** Ends the screens this test started, as the system would, so none outlives its test. */
    @After
    fun closeScreens() {
        controllers.forEach { it.close() }
    }

    /**
     * Runs the main looper (and its delayed tasks, a step at a time) until [done] holds. Without
     * [moveClock] the clock stands still, so no frame lays the views out again meanwhile.
     */
    protected fun waitUntil(what: String, moveClock: Boolean = true, done: () -> Boolean) {
        // The loop runs for up to 20 seconds of real time, then fails with the given description.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The real sleep lets background work such as network calls progress between looper
            // runs, and each pass then moves the looper clock ahead by 100 ms.
            Thread.sleep(15)
            if (moveClock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out waiting for $what")
    }

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T {
        // setup takes the screen through create, start and resume until it is visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** The next intent the app started, once it has been sent. */
    protected fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil("an activity to start") {
            // Reading nextStartedActivity removes the intent, so it is kept here and returned
            // once.
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** Starts the screen the app asked for next, checking it is [type]. */
    protected fun <T : Activity> next(type: Class<T>): T {
        val intent = nextStarted()
        assertEquals(type.name, intent.component?.className)
        // Launching with the app's own intent keeps its extras for the new screen.
        return launch(type, intent)
    }

    /** The vehicle screen the app asked for next, once its refresh is back and its loading dialog gone, as a user waits for it. */
    protected fun vehicleScreen(): VehicleTabActivity {
        val tab = next(VehicleTabActivity::class.java)
        // The provider returns the activity's own view model, so this is the same LiveData the
        // screen fills.
        val refresh = ViewModelProviders.of(tab).get(VehicleDetailViewModel::class.java).platformRefreshAsset
        // Loaded means both that the refresh has a value and that no dialog is showing; either one
        // alone is not enough.
        waitUntil("the vehicle screen loaded") { refresh.value != null && ShadowDialog.getLatestDialog()?.isShowing != true }
        return tab
    }

    /** The launcher activity, as the launcher starts it. */
    protected fun startApp(): SplashActivity =
            launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    protected fun type(view: TextView, text: String) {
        // Sets the text directly, with no key events, and text watchers still see the change.
        view.text = text
    }

    protected fun click(view: View) {
        view.performClick()
        // The click runs its listener at once, and idling then runs any work it posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the credentials into sign-in and taps its button. */
    protected fun SigninActivity.submit(user: String, password: String) {
        type(findViewById(R.id.ed_username), user)
        type(findViewById(R.id.ed_password), password)
        click(findViewById(R.id.bt_sign_in))
    }

    /** From the app's start: sign-in with the given user, up to the home screen. */
    protected fun signIn(user: String = "dealer.admin", password: String = "Admin#2026"): HomeActivity {
        startApp()
        next(SigninActivity::class.java).submit(user, password)
        return next(HomeActivity::class.java)
    }

    /** The laid-out row of the list showing [text], scrolled into view. */
    protected fun rowShowing(rows: RecyclerView, text: String): View {
        var found: View? = null
        waitUntil("a row showing $text") {
            val adapter = rows.adapter ?: return@waitUntil false
            val position = (0 until adapter.itemCount).firstOrNull { position ->
                val holder = adapter.createViewHolder(rows, adapter.getItemViewType(position))
                adapter.bindViewHolder(holder, position)
                texts(holder.itemView).contains(text)
            } ?: return@waitUntil false
            rows.scrollToPosition(position)
            // The holder can be missing until the next layout, so the wait repeats until it is
            // found.
            found = rows.findViewHolderForAdapterPosition(position)?.itemView
            found != null
        }
        return found!!
    }

    /** The texts of every TextView in [view]'s tree. */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
