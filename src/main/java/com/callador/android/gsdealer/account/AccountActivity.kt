/*
 * Shows the signed-in user's profile with initials, full name, app version, a list of contact
 * details, a dark mode switch, a support link and a logout menu item. Profile values come from
 * AccountViewModel, which is built with the injected factory, so injection has to run before the
 * view model is requested. The switch stores the theme mode and applies night mode right away.
 * When the user leaves with back or up, the result tells the caller whether the theme was changed.
 */
package com.callador.android.gsdealer.account

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.ThemeManager
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.viewmodel.ViewModelFactory
import com.callador.android.gsdealer.databinding.ProfileFragmentBinding
import com.callador.android.gsdealer.support.SupportActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * User details screen
 */
class AccountActivity : LaunchActivity() {

  private lateinit var mBinding: ProfileFragmentBinding
  private lateinit var mAdapter: ProfileInfoAdapter

  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  private lateinit var viewModel: AccountViewModel

  private val dialogHelper: AppDialogs = AppDialogs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidInjection.inject(this)

    mBinding = DataBindingUtil.setContentView(
        this,
        R.layout.activity_account
    )

    viewModel = ViewModelProviders.of(this, viewModelFactory)
        .get(AccountViewModel::class.java)

    title = "Account"
    supportActionBar
        ?.setDisplayHomeAsUpEnabled(true)
    supportActionBar
        ?.setElevation(0f)

    setupDarkModeSwitch()

    mBinding.tvContactSupport.setOnClickListener {
      openSupport()
    }
  }

  override fun onStart() {
    super.onStart()

    Analytics.getInstance()
        .trackPage("SCREEN_PROFILE")
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.account, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up is routed through onBackPressed, so it sets the same theme result and logs the same
    // cancel event as the back key.
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
      R.id.menu_logout -> {
        confirmLogout()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  // region UI helper methods
  private fun setupDarkModeSwitch() {
    // Any stored mode other than 0 checks the switch.
    val currentMode = preferences.getInt(AppConstants.themeModeKey)
    mBinding.switchDarkMode.setChecked(currentMode != 0)

    // This runs before the listener is attached, so restoring the saved state does not set
    // themeChangedKey or log a tap. It also rewrites the stored mode as 0 or 1; for example, a
    // stored 2 is saved back as 1.
    applyDarkMode(mBinding.switchDarkMode.isChecked)
    mBinding.switchDarkMode.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
      val lbl = if (isChecked) "dark" else "light"
      preferences.putBoolean(AppConstants.themeChangedKey, true)
      Analytics.getInstance()
          .trackEventWithProperty("TAP_UPDATE_DISPLAY_MODE_PROFILE", "mode", lbl)
      applyDarkMode(isChecked)
    }
    // The profile views are bound here, after the view model has been created in onCreate.
    bindProfileInitial()
    bindProfileName()
    bindAppVersion()
    setupUserDetailsList()
    refreshProfileDetails()
  }

  private fun applyDarkMode(isChecked: Boolean) {
    mBinding.tvDarkModeTitle.setText(getString(R.string.dark_mode_title, getString(if (isChecked) R.string.lbl_enabled else R.string.lbl_disabled)))
    preferences.putInt(AppConstants.themeModeKey, if (isChecked) 1 else 0)
    ThemeManager.setNightMode(ThemeManager.toNightMode(if (isChecked) 1 else 0))
  }

  private fun confirmLogout() {
    Analytics.getInstance()
        .trackEvent("TAP_BUTTON_LOGOUT_PROFILE")

    // Only the positive button triggers logout; any other button does nothing here.
    dialogHelper.showDualActionAlert(this,
        0,
        R.string.sure_logout_message,
        R.string.confirm,
        R.string.cancel,
        DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
          when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
              logout()
              Analytics.getInstance()
                  .trackEvent("TAP_BUTTON_LOGOUT_SUCCESS")
            }
          }
        })
  }
  // endregion

  private fun logout() {
    // If the switch is on, unchecking it fires its listener, which stores light mode, sets
    // themeChangedKey and logs a display mode event before sign-out.
    mBinding.switchDarkMode.setChecked(false)
    CommonUtils.signOut(this)
  }

  // region UI helper methods
  private fun openSupport() {
    Analytics.getInstance()
        .trackEvent("TAP_BUTTON_CONTACT_SUPPORT_PROFILE")
    startActivity(Intent(this@AccountActivity, SupportActivity::class.java))
  }

  private fun bindProfileInitial() {
    mBinding.tvProfileNameInitial.setText(viewModel.getInitials())
  }

  private fun bindProfileName() {
    mBinding.tvProfileName.setText(viewModel.getFullName())
  }

  private fun bindAppVersion() {
    mBinding.tvProfileAppVersion.setText(getAppVersion())
  }

  private fun setupUserDetailsList() {
    mBinding.rvProfileUserDetails.setLayoutManager(LinearLayoutManager(this))
    mAdapter = ProfileInfoAdapter(this@AccountActivity)
    mBinding.rvProfileUserDetails.setAdapter(mAdapter)
  }

  private fun refreshProfileDetails() {
    // The adapter's row count follows this list, so notifying it afterwards shows one row for each
    // contact entry.
    mAdapter.setDetails(viewModel.getContactDetails(this))
    mAdapter.notifyDataSetChanged()
  }

  override fun onBackPressed() {
    // themeChangedKey is only ever set to true in this class, so after one switch it also yields
    // RESULT_OK on later visits.
    setResult(if (preferences.getBoolean(AppConstants.themeChangedKey)) RESULT_OK else RESULT_CANCELED)
    Analytics.getInstance()
        .trackEvent("TAP_BUTTON_CANCEL_PROFILE")
    super.onBackPressed()
  }
  // endregion
}
