/*
 * Shows a vertical list of support contacts: an email row at position 0 and a phone row at
 * position 1. The list is a RecyclerView fed by SupportAdapter, and the adapter shares the icon
 * TypedArray that this activity loads in onCreate and recycles in onDestroy. When a row's button
 * is tapped, the adapter writes that row's position to its LiveData. This activity observes that
 * LiveData and, for each position, logs an analytics event before opening an email or the dialer.
 * onCreate must inject, bind the layout and load the icons, in that order, before the list is set
 * up.
 */
package com.callador.android.gsdealer.support

import android.content.res.TypedArray
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.AppDialogs
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.databinding.RecyclerBindingBase
import dagger.android.AndroidInjection
import javax.inject.Inject

class SupportActivity : LaunchActivity() {

    private val helper = AppDialogs()
    private lateinit var binding: RecyclerBindingBase
    private lateinit var supportAdapter: SupportAdapter
    /**
     * Holds the icons for the rows; the adapter takes its row count from this array's length.
     */
    private lateinit var supportIcons: TypedArray

    /**
     * Filled by AndroidInjection in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var mPreference: PreferenceStore

    // Row 0 is the email entry, row 1 the phone entry
    private val onSelectionChanged = Observer<Int> { position ->
        when (position) {
            // A position other than 0 or 1 matches no branch, so a tap on any further row does
            // nothing.
            0 -> emailSupport()

            1 -> callSupport()
        }
    }

    private fun callSupport() {
        with(Analytics.getInstance()) {
            trackEventWithProperty("TAP_BUTTON_CALL_SUPPORT", "phone", AppConfig.supportPhoneNumber)
        }
        // Dials the same configured number that was just logged.
        CommonUtils.dialNumber(this, AppConfig.supportPhoneNumber)
    }

    private fun emailSupport() {
        // Read at tap time, so the email reflects whichever identity is stored at that moment.
        val identity = mPreference.identity

        Analytics.getInstance().trackEventWithProperty(
            "TAP_BUTTON_EMAIL_SUPPORT",
            "email", identity.user.email
        )

        CommonUtils.sendSupportEmail(this, identity.user.email)
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager =
                LinearLayoutManager(
                    this@SupportActivity,
                    RecyclerView.VERTICAL,
                    false
                )
            // The adapter is built here rather than in a field initializer because supportIcons
            // only exists after onCreate loads it.
            supportAdapter = SupportAdapter(supportIcons)
            adapter = supportAdapter
        }

        // The activity is the lifecycle owner, so taps reach the observer only while the activity
        // is active.
        supportAdapter.selectionLiveData.observe(this, onSelectionChanged)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any tap can call emailSupport, which reads the injected preference store.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_support
        )
        // This must happen before setupRecyclerView, because that step hands the array to the
        // adapter.
        supportIcons = resources.obtainTypedArray(R.array.support_icons)

        title = getString(R.string.lbl_support)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupRecyclerView()
    }

    override fun onDestroy() {
        // The adapter reads the icons until the screen goes, so the array is released only now.
        supportIcons.recycle()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // The home case also falls through to the superclass, and the superclass's result is what
        // is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Logged in onStart, so the screen view is counted again each time the user comes back
        // from the dialer or the email app.
        Analytics.getInstance().trackPage("SCREEN_SUPPORT")
    }
}
