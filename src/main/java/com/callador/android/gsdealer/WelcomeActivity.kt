/*
 * Shows the welcome layout full screen and opens the sign-in screen when its sign-in button is
 * tapped. The activity is the binding's click listener, logs a page view on every start and logs a
 * tap event before starting sign-in. It does not finish itself, so going back from sign-in returns
 * here.
 */
package com.callador.android.gsdealer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.databinding.ActionButtonBaseBinding
import com.callador.android.gsdealer.signin.SigninActivity

/**
 * Login Splash Screen
 * Tapping the sign-in button opens Login Screen
 */
class WelcomeActivity : LaunchActivity(), View.OnClickListener {

  private lateinit var mBinding: ActionButtonBaseBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    mBinding = DataBindingUtil.setContentView(
        this,
        R.layout.activity_welcome
    )

    mBinding.setListener(this)
  }

  override fun onStart() {
    super.onStart()

    Analytics.getInstance()
        .trackPage("SCREEN_WELCOME")
  }

  override fun onClick(v: View?) {
    // A null view and any view other than the sign-in button both fall to the else branch and are
    // ignored.
    when (v?.id) {
      R.id.bt_wl_signin -> openSignin()
      else -> // no need to handle other events
        return
    }
  }

  // region UI helper methods
  private fun openSignin() {
    Analytics.getInstance()
        .trackEvent("TAP_BUTTON_SIGN_IN_WELCOME")
    startActivity(Intent(this, SigninActivity::class.java))
  }
  // endregion
}
