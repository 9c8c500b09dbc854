/*
 * Shows a sign-in help screen with one button that dials the support number and one that opens a
 * mail chooser with a prefilled subject and device report. onCreate binds the layout, makes the
 * activity the click listener, sets up the toolbar and puts the contact details into the button
 * labels, while onClick routes taps by view id.
 */
package com.callador.android.gsdealer.signin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.InputValidator
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.databinding.OnboardingBinding

class SigninSupportActivity : LaunchActivity(), View.OnClickListener {

    private lateinit var binding: OnboardingBinding

    /**
     * Views other than the two help buttons reach the empty branch and are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.bt_help_call -> callSupport()
            R.id.bt_help_mail -> sendSupportEmail()
            else -> {
            }
        }
    }

    private fun callSupport() {
        CommonUtils.dialNumber(this, AppConfig.supportPhoneNumber)
    }

    private fun sendSupportEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // set the type to 'email'
        emailIntent.type = "vnd.android.cursor.item/email"
        // EXTRA_EMAIL takes a String array, so the single recipient goes in as a one-element
        // array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConfig.supportEmail))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, buildEmailSubject())
        emailIntent.putExtra(Intent.EXTRA_TEXT, buildEmailBody())
        startActivity(Intent.createChooser(emailIntent, getString(R.string.mail_chooser_title)))
    }

    /**
     * The suppression covers the button labels below, which join a string resource with the phone
     * number or address instead of using a formatted resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_support)
        // Assigning the listener lets the layout's bound click handlers reach onClick.
        binding.clickListener = this
        initComponents()
        setupToolbar()
        // The formatted number follows the resource text directly, with no separator added here.
        binding.callButton.text = getString(R.string.btn_login_support_call) + InputValidator.formatPhone(AppConfig.supportPhoneNumber)
        binding.mailButton.text = (getString(R.string.btn_login_support_email) + AppConfig.supportEmail)
    }

    private fun initComponents() {
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.empty)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity but still falls through to the superclass call, whose result
        // is returned for every item.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun buildEmailSubject(): String {
        // The subject is the localized support word, then a fixed app name and version.
        return "${getString(R.string.support)} GoldStar 1.4.4"
    }

    private fun buildEmailBody(): String {
        // The body is built as titled sections (title, divider, value) separated by blank lines:
        // app version, environment, Android release, device, then the footer.
        val osVersion = Build.VERSION.RELEASE
        // Surrounding whitespace, including the leading line break, is trimmed away; the body
        // puts the device on its own line
        val device = "\n ${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}".trim { it <= ' ' }
        // The build flavour name decides which environment label is reported
        var environment = if ("productionGoldstar".contains("staging")) {
            getString(R.string.lbl_flavour_staging)
        } else {
            // Always reached, since the fixed literal tested above has no "staging" in it.
            getString(R.string.lbl_flavour_release)
        }
        return (("GoldStar ${getString(R.string.lbl_android_title)}")
            + ("\n\n${getString(R.string.lbl_app_version_title)}")
            + ("\n${getString(R.string.mail_divider_long)}")
            + ("\n1.4.4")
            + ("\n\n${getString(R.string.lbl_env_title)}")
            + ("\n${getString(R.string.mail_divider_long)}\n${environment}")
            + ("\n\n${getString(R.string.lbl_os_version_title)}")
            + ("\n${getString(R.string.mail_divider_long)}")
            + ("\n${osVersion}")
            + ("\n\n${getString(R.string.lbl_device_title)}")
            + ("\n${getString(R.string.mail_divider_short)}")
            + ("\n${device}")
            + ("\n\n${getString(R.string.mail_footer)}\n\n"))

    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen counts as another view.
        Analytics.getInstance().trackPage("SCREEN_SIGNIN_SUPPORT")
    }
}
