package com.callador.android.gsdealer

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjection
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.util.RemoteConfigManager
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.databinding.ContentBaseBinding
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.signin.SigninActivity

/**
 * Shown on launch for a set number of seconds
 * Fetches the remote config
 * Goes to Login screen or Home screen based on the login state
 */
class SplashActivity : LaunchActivity(), RemoteConfigManager.RemoteConfigListener {

  private lateinit var binding: ContentBaseBinding
  private lateinit var handler: Handler

  private lateinit var remoteConfigManager: RemoteConfigManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidInjection.inject(this)
    this.window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    binding = DataBindingUtil.setContentView(
        this,
        R.layout.activity_splash
    )

    if (FirebaseApp.getApps(this).isEmpty()) {
      FirebaseApp.initializeApp(this)
    }

    Analytics.getInstance().init(this)

    initFirebase()

    handler = Handler()
    // This is the fallback if the config answer never comes, so the screen still moves on. A value
    // of 3 gives a 3000 ms wait.
    handler.postDelayed(
        { proceedToNextScreen() },
        AppConfig.splashTimeoutSeconds * 1000
    )
  }

  override fun onStart() {
    super.onStart()

    Analytics.getInstance()
        .trackPage("SCREEN_SPLASH")
  }

  override fun onConfigFetched(isFetched: Boolean) {
    // The fetch can answer after the activity is gone, or after the fallback timer has already
    // routed and finished it, and routing again is skipped.
    if (isDestroyed || isFinishing) {
      return
    }

    // This drops the pending timed advance so it does not route a second time after this call.
    handler.removeCallbacksAndMessages(null)
    proceedToNextScreen()
  }

  override fun onDestroy() {
    // Left with back before the delay ends: the fallback must not route from the closed screen.
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  private fun initFirebase() {
    remoteConfigManager = RemoteConfigManager()
    remoteConfigManager.attach(this)
    remoteConfigManager.fetch()
  }

  private fun openSignin() {
    val intent = Intent(this, SigninActivity::class.java)
    startActivity(intent)
    // finish() removes the splash, so back from the next screen does not return here.
    finish()
  }

  private fun openHome() {
    val identity = preferences.identity
    Analytics.getInstance().identify(identity)

    val intent = Intent(this, HomeActivity::class.java)
    startActivity(intent)
    finish()
  }

  private fun proceedToNextScreen() {
    // Fetched values are applied before the update check and the login routing below.
    remoteConfigManager.applyFetchedValues()
    if (isUpdateRequired()) {
      showUpdateDialog()
    } else if (preferences.getBoolean("isLoggedIn")) {
      openHome()
    } else {
      openSignin()
    }
  }
}
