/*
 * Runs a sign-in screen. It checks the username and password, asks SigninViewModel for a user
 * token, then an identity, then a user agreement, and on success stores the session and opens
 * HomeActivity. The view model's four LiveData streams feed the handlers registered in onCreate,
 * so control moves from the token handler to the identity handler, then the agreement handler,
 * then completeLogin, and any failure goes to handleFailure. App tokens from AppConfig are tried
 * in order, and appTokenIndex goes back to 0 whenever the flow ends in an error. Messages appear
 * in a banner that hides itself after a delay.
 */
package com.callador.android.gsdealer.signin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.model.EulaResponseModel
import com.callador.android.gsdealer.core.model.Identity
import com.callador.android.gsdealer.core.model.UserToken
import com.callador.android.gsdealer.databinding.LoginBaseBinding
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.failure.LoginFailure
import com.callador.android.gsdealer.home.HomeActivity
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.signin.eula.SetupEulaActivity
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.UiUtils
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The activity is its own click, touch and editor-action listener; onCreate sets all three on the
 * binding.
 */
@Instrumented
class SigninActivity : LaunchActivity(), View.OnClickListener, View.OnTouchListener,
  TextView.OnEditorActionListener {

  private lateinit var binding: LoginBaseBinding
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private var passwordVisible = false
  private lateinit var viewModel: SigninViewModel
  /**
   * Holds the progress dialog that attemptSignIn opens; every ending of the flow dismisses it.
   */
  private var dialogHelper = AppDialogs()

  private var eulaShown = false
  private var identityReceived = false
  /**
   * These four are filled in step by step during the flow and read together by completeLogin;
   * resetSession blanks them.
   */
  private lateinit var username: String
  private lateinit var authToken: String
  private lateinit var userData: String
  private lateinit var authBearer: String
  // Index of the next app token to try; a USER_SCOPE response retries with the next one
  private var appTokenIndex = 0
  /**
   * The separator must be exactly comma plus space: "a, b" gives ["a", "b"], but "a,b" stays a
   * single entry.
   */
  private var appTokens = AppConfig.appTokens.split(", ")
  private val usernameWatcher = UsernameWatcher()
  private val passwordWatcher = PasswordWatcher()

  private fun openHome() {
    startActivity(Intent(this, HomeActivity::class.java))
  }

  /**
   * clearAll wipes every stored preference, not only the keys that completeLogin writes.
   */
  private fun resetSession() {
    appTokenIndex = 0
    preferences.clearAll()
    username = ""
    userData = ""
    authToken = ""
    authBearer = ""
  }

  /**
   * finishAffinity closes this activity and those below it in the task, so Back from home cannot
   * return to sign-in.
   */
  private fun completeLogin() {
    preferences.putString("userData", userData)
    preferences.putString("X-Nspire-UserToken", authToken)
    preferences.putString("authBearer", authBearer)
    preferences.putBoolean("isLoggedIn", true)
    Analytics.getInstance().identify(preferences.identity)
    openHome()
    finishAffinity()
  }

  /**
   * A null token is ignored. ACCOUNT_USER_SCOPE with a non-blank token stores it and requests the
   * identity. USER_SCOPE retries with the next app token. A blank token or any other scope ends
   * the attempt with a generic error.
   */
  private fun handleApiSuccessGetUserToken(token: UserToken?) {
    if (null != token) {
      if (token.scope == "ACCOUNT_USER_SCOPE") {
        if (token.token.trim().isNotEmpty()) {
          preferences.putString("X-Nspire-UserToken", token.token)
          authToken = token.token
          viewModel.loadIdentity()
        } else {
          dialogHelper.dismissProgress()
          appTokenIndex = 0
          preferences.clearAll()
          // Skips the banner when the activity is already going away.
          if (!isFinishing) {
            showError(R.string.unspecified_error_message)
          }
        }
      } else if (token.scope == "USER_SCOPE") {
        // With two app tokens, the first attempt sends index 0 and moves to 1. USER_SCOPE calls
        // signIn, and since 1 < 2 it tries index 1. A second USER_SCOPE leaves the index at 2,
        // which is not < 2, so signIn shows invalid credentials.
        signIn()
      } else {
        dialogHelper.dismissProgress()
        appTokenIndex = 0
        preferences.clearAll()
        if (!isFinishing) {
          showError(R.string.unspecified_error_message)
        }
      }
    }
  }

  /**
   * An identity with a non-empty account id is saved as JSON in userData for completeLogin, then
   * the agreement is requested. An empty id ends the attempt.
   */
  private fun handleLoginSuccess(identity: Identity?) {
    if (null != identity) {
      identityReceived = true
      if (!identity.account.id.isNullOrEmpty()) {
        userData = GsonInstrumentation.toJson(Gson(), identity)
        fetchEula()
      } else {
        dialogHelper.dismissProgress()
        appTokenIndex = 0
        preferences.clearAll()
        showError(R.string.error_signing_in)
      }
    }
  }

  private fun handleEulaSuccess(model: EulaResponseModel?) {
    if (null != model) {
      // The agreement screen opens only when the first entry has an id and accepted is exactly
      // false. An empty list or a null accepted value goes straight to completeLogin.
      if (model.content.size > 0 && model.content[0].id != null && model.content[0].accepted == false) {
        val intent = Intent(this, SetupEulaActivity::class.java)
        intent.putExtra("url", model.content[0].content)
        intent.putExtra("invitationId", model.content[0].id)
        // Request code 3 is the one onActivityResult matches.
        startActivityForResult(intent, 3)
        markEulaShown()
      } else {
        hideProgress()
        completeLogin()
      }
    }
  }

  /**
   * The progress dialog is dismissed even when failure is null. Otherwise the session is cleared
   * and the failure type picks the message.
   */
  private fun handleFailure(failure: LoginFailure?) {
    dialogHelper.dismissProgress()
    failure?.run {
      resetSession()
      when (this.failure) {
        is Failure.NoConnection -> {
          if (!isFinishing) {
            showError(R.string.network_error_message)
          }
        }
        is Failure.Unauthorized,
        is Failure.ServerError,
        is Failure.ThrowableFailure -> {
          if (!isFinishing) {
            showError(R.string.invalid_credentials_message)
          }
        }
        else -> {
          if (!isFinishing) {
            showError(R.string.unspecified_error_message)
          }
        }
      }
    }
  }

  private fun hideErrorBanner() {
    binding.layoutErrorMsg.isError = false
  }

  /**
   * passwordVisible holds the state before this call and is flipped only at the end, so it picks
   * both the new transformation and the new icon.
   */
  private fun togglePasswordVisibility() {
    val passwordIcon = if (passwordVisible) R.drawable.ic_hide_password else R.drawable.ic_show_password
    if (passwordVisible) {
      binding.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
    } else {
      binding.passwordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
    }
    binding.passwordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, passwordIcon, 0)
    binding.passwordField.requestFocus()
    // Puts the caret back at the end of the text after refocusing.
    val text = binding.passwordField.text
    if (null != text) {
      binding.passwordField.setSelection(text.length)
    }
    passwordVisible = !passwordVisible
  }

  /**
   * Trimming makes whitespace-only input count as empty. The username is checked first, so only
   * one message shows.
   */
  private fun validateInput(): Boolean {
    if (TextUtils.isEmpty(binding.usernameField.text.toString().trim())) {
      showError(R.string.please_enter_a_valid_username)
      return false
    }
    if (TextUtils.isEmpty(binding.passwordField.text.toString().trim())) {
      showError(R.string.please_enter_a_valid_password)
      return false
    }
    return true
  }

  private fun openSupport() {
    startActivity(Intent(this, SigninSupportActivity::class.java))
  }

  /**
   * Stores the current app token before the request and advances the index, so a USER_SCOPE retry
   * uses the next token.
   */
  private fun attemptSignIn() {
    UiUtils.hideKeyboard(this@SigninActivity)
    if (!isFinishing) {
      dialogHelper.showProgress(this@SigninActivity, getString(R.string.signing_in))
    }
    val username = binding.usernameField.text.toString().trim()
    val password = binding.passwordField.text.toString().trim()
    // signIn checks appTokenIndex < appTokens.size before calling here, so the index is in range.
    preferences.putString("appToken", appTokens[appTokenIndex])
    appTokenIndex++
    viewModel.login(CommonUtils.basicAuthHeader(username, password), username)
    this.authBearer = CommonUtils.basicAuthHeader(username, password)
    this.username = username
  }

  private fun markEulaShown() {
    eulaShown = true
    dialogHelper.dismissProgress()
  }

  private fun hideProgress() {
    dialogHelper.dismissProgress()
  }

  /**
   * Entry point for both the button and the USER_SCOPE retry. When the tokens run out, it resets
   * the index and clears preferences.
   */
  private fun signIn() {
    hideErrorBanner()
    if (validateInput()) {
      if (appTokenIndex < appTokens.size) {
        attemptSignIn()
      } else {
        dialogHelper.dismissProgress()
        appTokenIndex = 0
        preferences.clearAll()
        if (!isFinishing) {
          showError(R.string.invalid_credentials_message)
        }
      }
    }
  }

  /**
   * The agreement request runs with no progress dialog showing.
   */
  private fun fetchEula() {
    dialogHelper.dismissProgress()
    viewModel.loadUserAgreement()
  }

  /**
   * Handler() binds to the calling thread's looper, here the main thread, and hides the banner
   * after AppConstants.errorBannerMillis.
   */
  private fun showError(message: Int) {
    binding.layoutErrorMsg.errorText.text = getString(message)
    binding.layoutErrorMsg.isError = true
    Handler().postDelayed({
      hideErrorBanner()
    }, AppConstants.errorBannerMillis)
  }

  /**
   * RESULT_OK finishes login with the values gathered so far. Cancel resets the session. Other
   * result codes are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 3) {
      when (resultCode) {
        Activity.RESULT_OK -> {
          completeLogin()
        }
        Activity.RESULT_CANCELED -> resetSession()
      }
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.txt_app_support -> {
        openSupport()
      }
      R.id.bt_sign_in -> {
        Analytics.getInstance().trackEvent("TAP_BUTTON_SIGNIN_SIGNIN")
        signIn()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidInjection.inject(this)
    binding = DataBindingUtil.setContentView(this@SigninActivity, R.layout.activity_signin)
    binding.clickListener = this
    binding.editorActionListener = this
    binding.touchListener = this
    binding.usernameField.addTextChangedListener(usernameWatcher)
    binding.passwordField.addTextChangedListener(passwordWatcher)
    // Stays disabled until both text watchers see non-empty fields.
    binding.loginButton.isEnabled = false
    setSupportActionBar(binding.toolbarOnboarding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.title = getString(R.string.empty)
    // The handlers are registered against this activity, so results reach them in the order the
    // view model publishes them.
    viewModel = ViewModelProviders.of(this, viewModelFactory)[SigninViewModel::class.java]
    with(viewModel) {
      observe(tokenLiveData, this@SigninActivity::handleApiSuccessGetUserToken)
      observe(identityLiveData, this@SigninActivity::handleLoginSuccess)
      observe(eulaLiveData, this@SigninActivity::handleEulaSuccess)
      observe(failureLiveData, this@SigninActivity::handleFailure)
    }
  }

  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      // Keyboard Done goes through the same onClick path as a tap, including the analytics event.
      binding.loginButton.performClick();true
    } else {
      false
    }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onStart() {
    super.onStart()
    Analytics.getInstance().trackPage("SCREEN_SIGN_IN")
  }

  // A tap on the password field's right-hand drawable toggles password visibility
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    when (v?.id) {
      R.id.ed_password -> {
        if (event?.action == MotionEvent.ACTION_UP) {
          // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
          // drawable.
          val drawableRight = 2
          if (binding.passwordField.getCompoundDrawables()[drawableRight] != null) {
            // The hit area is three drawable widths in from the field's right edge. For example,
            // with right = 1000 and a 48-pixel icon, a release at rawX ≥ 856 toggles.
            if (event.rawX >= binding.passwordField.right - binding.passwordField.getCompoundDrawables()[drawableRight].bounds.width() * 3) {
              togglePasswordVisibility()
              // Returning true consumes the touch, so the field does not also handle it.
              return true
            }
          }
        }
      }
    }
    return false
  }

  /**
   * Only onTextChanged acts. The button is enabled when this field's new text is non-empty and the
   * password field has text.
   */
  private inner class UsernameWatcher : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(
      charSequence: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      charSequence: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
      // The text is not trimmed here, so spaces enable the button; validateInput rejects them
      // later.
      binding.loginButton.isEnabled = charSequence.isNotEmpty()
        && !binding.passwordField.text.isNullOrEmpty()
    }
  }

  /**
   * Mirrors UsernameWatcher from the password side, so either field's edits can enable or disable
   * the button.
   */
  private inner class PasswordWatcher : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}

    override fun beforeTextChanged(
      charSequence: CharSequence,
      start: Int,
      count: Int,
      after: Int
    ) {
    }

    override fun onTextChanged(
      charSequence: CharSequence,
      start: Int,
      before: Int,
      count: Int
    ) {
      // Checks the username field's current text, so clearing either field disables the button
      // again.
      binding.loginButton.isEnabled = charSequence.isNotEmpty()
        && !binding.usernameField.text.isNullOrEmpty()
    }
  }
}
