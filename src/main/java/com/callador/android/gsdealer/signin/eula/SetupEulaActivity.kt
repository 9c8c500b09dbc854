/*
 * Shows EULA HTML passed in the launching intent inside a WebView and lets the user accept it only
 * once the text counts as scrolled to its end. Acceptance is then sent through EulaViewModel, and
 * the activity finishes with RESULT_OK. The inner WebViewClient shows progress while a page loads,
 * enables accepting when the page already fits, and routes links. The view model's acceptResult
 * and failures streams decide the outcome. In onCreate, injection must come before super, and the
 * binding must exist before setupWebView starts the load.
 */
package com.callador.android.gsdealer.signin.eula

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.AcceptEulaRequestModel
import com.callador.android.gsdealer.observe.observe
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.databinding.EulaFragmentBinding
import dagger.android.AndroidInjection
import java.net.HttpURLConnection
import javax.inject.Inject

class SetupEulaActivity : LaunchActivity(), View.OnClickListener {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: EulaFragmentBinding
    private lateinit var viewModel: EulaViewModel
    private val dialogHelper = AppDialogs()
    private var density = 1f
    private lateinit var eulaHtml: String
    private lateinit var invitationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eula)
        // Calling toString on a missing extra yields the text "null", so both fields are always
        // set; the "url" extra is loaded as HTML markup, not fetched as an address.
        eulaHtml = intent.getStringExtra("url").toString()
        invitationId = intent.getStringExtra("invitationId").toString()
        binding.listener = this
        binding.rlEulaRoot.visibility = View.INVISIBLE
        setupWebView()
        viewModel = ViewModelProviders.of(this, viewModelFactory)[EulaViewModel::class.java]
        observe(viewModel.acceptResult, ::onApiSuccess)
        observe(viewModel.failures, ::onApiFailure)
    }

    override fun onStop() {
        if (!isFinishing) dialogHelper.dismissProgress()
        super.onStop()
    }

    override fun onDestroy() {
        viewModel.disposeRequests()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    /**
     * On network loss a network dialog appears; a server error with status 409 (HTTP_CONFLICT) is
     * handled as if acceptance succeeded, and any other server status just closes the progress
     * dialog with no message.
     */
    private fun onApiFailure(failure: Failure?) {
        dialogHelper.dismissProgress()

        when (failure) {
            is Failure.NoConnection -> dialogHelper.showNetworkError(this)
            is Failure.ServerError -> {
                if (failure.statusCode == HttpURLConnection.HTTP_CONFLICT) {
                    onApiSuccess(true)
                }
            }
            else -> dialogHelper.showSimpleAlert(this, R.string.unspecified_error, R.string.unspecified_error_message, R.string.ok)
        }
    }

    /**
     * A null value only closes the progress dialog; any non-null value ends the activity with
     * RESULT_OK and an empty intent.
     */
    private fun onApiSuccess(result: Boolean?) {
        dialogHelper.dismissProgress()
        if (result != null) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun onClick(v: View) {
        // Taps on the accept button do nothing until the WebView's scrolledToEnd flag is true.
        if (v.id == R.id.bt_accept_eula && binding.webviewEula.scrolledToEnd) {
             sendAcceptRequest()
        }
    }

    private fun sendAcceptRequest() {
        if (!isFinishing) dialogHelper.showProgress(this, getString(R.string.please_wait))

        val requestModel = AcceptEulaRequestModel()
        // The invitation id from the intent is sent as the request's ssaId.
        requestModel.ssaId = invitationId
        viewModel.acceptEula(requestModel)
    }

    private inner class EulaWebViewClient : WebViewClient() {

        /**
         * Returning true for every URL keeps the WebView from navigating by itself: tel: links
         * open the dialer, http and https links are loaded explicitly into the same view, and any
         * other scheme is dropped. Zoom settings are reapplied on each link.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            binding.webviewEula.settings.apply {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                binding.webviewEula.loadUrl(url)
            }

            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dialogHelper.dismissProgress()
            val handler = Handler()
            // The check runs 500 ms later with 15 px of slack: for height 1000, a scroll range of
            // 1010 gives 995 and enables accepting, while 1200 gives 1185 and does not.
            handler.postDelayed({
                // Text that fits without scrolling counts as read to the end
                if (binding.webviewEula.getVerticalScrollRange() - 15 <= binding.webviewEula.height) {
                    binding.btnAccept.isEnabled = true
                    binding.webviewEula.scrolledToEnd = true
                }
            }, 500)

        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            if (!isFinishing) {
                dialogHelper.showProgress(this@SetupEulaActivity, resources.getString(R.string.retrieving_eula))
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
            // The new zoom scale replaces the display density stored at setup and is passed back
            // to the WebView's setScale.
            density = newScale

            binding.webviewEula.setScale(density)
            super.onScaleChanged(view, oldScale, newScale)
        }

    }

    private fun setupWebView() {
        binding.webviewEula.webViewClient = EulaWebViewClient()
        binding.webviewEula.settings.setBuiltInZoomControls(true)
        binding.webviewEula.settings.setDisplayZoomControls(false)
        binding.webviewEula.settings.javaScriptEnabled = true
        binding.webviewEula.settings.setGeolocationEnabled(true)
        binding.webviewEula.setButton(binding.btnAccept)

        val displayMetrics = resources.displayMetrics
        // The starting scale is the screen density, for example 2.0 on a 320 dpi screen, until
        // onScaleChanged replaces it.
        density = displayMetrics.density
        binding.webviewEula.setScale(density)
        // The root hidden in onCreate becomes visible just before the content starts loading.
        binding.rlEulaRoot.visibility = View.VISIBLE
        binding.webviewEula.loadDataWithBaseURL(null,eulaHtml, "text/html", "UTF-8", null)
    }
}
