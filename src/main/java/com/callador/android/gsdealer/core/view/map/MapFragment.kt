/*
 * Shows one location marker on a Google map and lets the user switch between normal and hybrid map
 * types from a floating button. onCreateView injects dependencies, inflates the layout and asks
 * the child SupportMapFragment for the map asynchronously. onMapReady then stores the map, applies
 * the dark style and the saved map type, and marks the map ready. showLocation may be called
 * before that: it keeps the data, and onMapReady replays it once the map exists. The map type is
 * shared through PreferenceStore under AppConstants.mapTypeKey; onMapTypeSelected writes it, and
 * onMapReady and onResume read it back.
 */
package com.callador.android.gsdealer.core.view.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.base.BaseFragment
import com.callador.android.gsdealer.core.model.MapLocationData
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.util.UiUtils
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.FabLayoutBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment that shows the map
 */
class MapFragment : BaseFragment(),
    OnMapReadyCallback,
    View.OnClickListener,
    MapView.OnMapTypeSelectionListener {
    @Inject
    lateinit var preferences: PreferenceStore

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FabLayoutBinding

    /**
     * Null until onMapReady, so every map call uses a safe call and is skipped before then.
     */
    private var map: GoogleMap? = null
    private var latLngs: ArrayList<LatLng>? = null
    private var marker: Marker? = null
    /**
     * Becomes true only in onMapReady; while it is false, showLocation stores the data and draws
     * nothing.
     */
    private var mapReady = false
    private val zoomLevel = 15f
    private var locationData: MapLocationData? = null

    /**
     * Opens the MapView dialog with screen coordinates and a dialog flag passed through its
     * arguments, and registers this fragment to receive the chosen type. Nothing is shown when the
     * fragment has no fragmentManager.
     */
    private fun showMapTypeMenu(x: Int, y: Int) {
        val dialog = MapView()

        val arguments = Bundle()
        arguments.putInt(MapView.xKey, x)
        arguments.putInt(MapView.yKey, y)
        arguments.putBoolean(MapView.dialogKey, true)
        dialog.arguments = arguments

        dialog.setMapTypeSelectionListener(this)
        this.fragmentManager?.let { fragmentManager ->
            dialog.show(fragmentManager, "locationMapActivity")
        }
    }

    /**
     * Moves one marker to the first point of latLongList, so the list must hold at least one
     * point. The first call adds the marker and zooms to level 15. Later calls move the same
     * marker and pan the camera without changing the zoom.
     */
    fun showLocation(mapLocationData: MapLocationData) {
        this.locationData = mapLocationData
        when (mapReady) {
            true -> {}
            else -> return
        }
        latLngs = mapLocationData.latLongList

        // Stops without drawing when context is null; the data stays stored for a later call.
        val context = context ?: return
        val iconDrawable = ContextCompat.getDrawable(context, mapLocationData.iconId)
        // Stays null when the drawable cannot be loaded, and is then passed to MarkerOptions as
        // null.
        var icon: BitmapDescriptor? = null
        iconDrawable?.let {
            icon = UiUtils.drawableToBitmapDescriptor(iconDrawable)
        }

        when (marker == null) {
            true -> {
                marker = map?.addMarker(
                    MarkerOptions()
                        .icon(icon).position(mapLocationData.latLongList[0])
                )
                CameraUpdateFactory.newLatLngZoom(mapLocationData.latLongList[0], zoomLevel)
            }
            else -> {
                marker?.position = mapLocationData.latLongList[0]
                CameraUpdateFactory.newLatLng(mapLocationData.latLongList[0])
            }
        }?.let {
            map?.moveCamera(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the stored type when the screen returns. Values other than normal and hybrid
        // leave the map as it is, and nothing happens before the map is ready.
        preferences.getInt(AppConstants.mapTypeKey).let { mapType ->
            when (mapType) {
                GoogleMap.MAP_TYPE_NORMAL -> {
                    map?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                }
                GoogleMap.MAP_TYPE_HYBRID -> {
                    map?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                }
            }
        }
    }

    /**
     * Listen for when the user selects a new map type.
     */
    override fun onMapTypeSelected(mapType: Int) {
        // Returns early when map?.mapType already equals the chosen type, so the preference is not
        // rewritten.
        if (map?.mapType == mapType) return

        when(mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                map?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            }           GoogleMap.MAP_TYPE_HYBRID -> {
                map?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            }
        }

        // Stored for any value, even a type that the when above did not apply to the map.
        preferences.putInt(AppConstants.mapTypeKey, mapType)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap
        // Uses the activity as the context for reading the raw style resource.
        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_dark))

        when (preferences.getInt(AppConstants.mapTypeKey)) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                map?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            }
            GoogleMap.MAP_TYPE_HYBRID -> {
                map?.setMapType(GoogleMap.MAP_TYPE_HYBRID)
            }
        }

        map?.setIndoorEnabled(false)

        mapReady = true
        // Replays a location that arrived before the map was ready; mapReady must already be true
        // here, or showLocation would return early again.
        locationData?.let {
            showLocation(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AndroidSupportInjection.inject(this)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_map, container, false
        )

        val mapFragment = childFragmentManager.findFragmentById(R.id.f_map) as SupportMapFragment

        mapFragment.getMapAsync(this)
        binding.clickListener = this
        return binding.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fabStack -> {
                val fabLocation = IntArray(2)
                binding.fab.getLocationOnScreen(fabLocation)
                // x is passed as -1 and y as the fab's top edge on screen plus 24; for example, a
                // fab at y=1800 gives 1824.
                showMapTypeMenu(-1, fabLocation[1] + 24)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
