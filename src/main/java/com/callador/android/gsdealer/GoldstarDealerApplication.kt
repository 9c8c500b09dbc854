package com.callador.android.gsdealer

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import androidx.multidex.MultiDexApplication
import com.callador.android.gsdealer.di.component.DaggerAppComponent
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.ThemeManager
import com.callador.android.gsdealer.core.util.config.AppConstants
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class GoldstarDealerApplication : MultiDexApplication(), HasAndroidInjector, LifecycleObserver {

  @Inject
  lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

  @Inject
  lateinit var preferences: PreferenceStore

  private var wasBackgrounded = false
  var isReloadRequired = false
  private var reloadSuppressed = false

  override fun androidInjector(): AndroidInjector<Any> {
    return dispatchingAndroidInjector
  }

  val isReloadSuppressed: Boolean
    get() = reloadSuppressed

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onAppBackgrounded() {
    wasBackgrounded = true
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onAppForegrounded() {
    // A logged-in user coming back from the background gets fresh data on the screen it returns to
    val loggedIn = preferences.getBoolean("isLoggedIn")
    // The reload is only armed for a logged-in user after a stop. wasBackgrounded is cleared only
    // here, so a return while logged out or suppressed keeps it true for the next start.
    if (loggedIn && wasBackgrounded && !reloadSuppressed) {
      isReloadRequired = true
      wasBackgrounded = false
    }
  }

  override fun onCreate() {
    super.onCreate()
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
    // With nothing saved the mode reads as 0.
    val savedMode = prefs.getInt(AppConstants.themeModeKey, 0)
    ThemeManager.setNightMode(ThemeManager.toNightMode(savedMode))

    // Injection must come before the observer is added, because onAppForegrounded reads the
    // lateinit preferences.
    DaggerAppComponent.builder().application(this).build()
      .inject(this)

    // The whole process is observed, so ON_STOP and ON_START fire when the app as a whole leaves
    // or re-enters the foreground, not for each activity.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }
}
