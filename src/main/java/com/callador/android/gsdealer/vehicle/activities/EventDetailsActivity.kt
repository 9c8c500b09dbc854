/*
 * Shows one Event that arrives as a Parcelable intent extra. The screen title comes from a second
 * extra. A bottom panel shows the event's name, address and formatted date. The map fragment
 * places a single marker when the event's location has coordinates and reports that a location is
 * available. An external-link icon opens the coordinates in a maps app and is shown only when both
 * latitude and longitude are present. onStart logs the screen view with the event's id and type.
 */
package com.callador.android.gsdealer.vehicle.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.model.LatLng
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.analytics.Analytics
import com.callador.android.gsdealer.base.LaunchActivity
import com.callador.android.gsdealer.util.CommonUtils
import com.callador.android.gsdealer.util.EventDateFormatter
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.core.model.Event
import com.callador.android.gsdealer.core.model.MapLocationData
import com.callador.android.gsdealer.core.view.map.MapFragment
import com.callador.android.gsdealer.databinding.EventDetailsBaseBinding
import java.util.ArrayList
import java.util.HashMap

class EventDetailsActivity : LaunchActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; onStart reads it, which relies on onCreate having run first.
     */
    private lateinit var event: Event
    private lateinit var binding: EventDetailsBaseBinding

    private fun openExternalMap() {
        // Only latitude is checked here, but the click listener is attached in onCreate only when
        // both latitude and longitude are non-null.
        if (event.location?.lat != null) {
            CommonUtils.openMapsLocation(binding.root.context, event.location?.lat, event.location?.lng)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_external_link -> {
                openExternalMap()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_event_details
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(intent) {
            // The !! operator throws a NullPointerException if the intent has no event extra, so
            // the screen cannot be created without one.
            event = getParcelableExtra(AppConstants.eventKey)!!
            title = getStringExtra(AppConstants.vehicleNameKey)
            // Intent has no getString method, so this call resolves to the activity's
            // getString(Int); event.name is therefore a string resource id.
            binding.mapBottomDetails.titleText.text = getString(event.name)
            binding.mapBottomDetails.addressText.text = event.address
            // The event date is turned into a string, formatted by EventDateFormatter, and then
            // placed into the lbl_lkl_time template.
            binding.mapBottomDetails.footerText.text =
                String.format(getString(R.string.lbl_lkl_time), EventDateFormatter.formatDateTime(event.date.toString()))
        }

        // This is a plain cast, so the layout must hold a MapFragment with this id or the cast
        // throws.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_map) as MapFragment

        if (event.location?.lat != null && event.location?.lng != null) {
            binding.mapBottomDetails.externalLinkIcon.visibility = View.VISIBLE
            binding.mapBottomDetails.externalLinkIcon.setOnClickListener(this)
        } else {
            // INVISIBLE keeps the icon's space, so the panel layout does not shift.
            binding.mapBottomDetails.externalLinkIcon.visibility = View.INVISIBLE
        }

        event.location?.also {
            val coords: ArrayList<LatLng> = ArrayList()

            // This also requires isLocationAvailable(), so the link icon can appear while the map
            // shows no marker.
            if (it.lat != null && it.lng != null && it.isLocationAvailable()) {
                // The !! operators are needed because the null check above does not smart-cast
                // these properties.
                coords.add(LatLng(it.lat!!, it.lng!!))
                mapFragment.showLocation(MapLocationData(coords, event.mapIcon))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // Returning true for every item means the superclass never handles menu items on this
        // screen.
        return true
    }

    override fun onStart() {
        super.onStart()
        val params = HashMap<String, Any>()
        // A null id or type is logged as an empty string, since the map's values are of type Any
        // and cannot hold null.
        params["eventId"] = event.id ?: ""
        params["eventType"] = event.type ?: ""
        Analytics.getInstance().trackPageWithData(
            "SCREEN_EVENT_LOCATION",
            params
        )
    }
}
