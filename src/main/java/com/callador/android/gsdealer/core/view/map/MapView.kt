/*
 * Dialog fragment that lists the two map types, marks the stored one as chosen and saves a new
 * choice. It shows either as a popup placed from the x and y arguments or as a plain embedded
 * menu. A choice is stored, passed to the optional listener, and then the menu closes. The store
 * is injected in onAttach, before any view is built.
 */
package com.callador.android.gsdealer.core.view.map

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.GoogleMap
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.preferences.PreferenceStore
import com.callador.android.gsdealer.core.util.config.AppConstants
import com.callador.android.gsdealer.databinding.MapOptionsBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Map type menu opened from the map's fab: normal or hybrid. The choice is kept under
 * AppConstants.mapTypeKey and reported to the listener, then the menu closes.
 */
class MapView : DialogFragment(), View.OnClickListener {
    @Inject
    lateinit var preferences: PreferenceStore

    lateinit var binding: MapOptionsBinding

    /**
     * Optional listener; when none is set, a choice is still stored.
     */
    private var listener: OnMapTypeSelectionListener? = null

    interface OnMapTypeSelectionListener {
        fun onMapTypeSelected(mapType: Int)
    }

    companion object {
        // Bundle keys: x (-1 for none) and y screen position, and whether it shows as a popup
        const val xKey = "map_menu_x"
        const val yKey = "map_menu_y"
        const val dialogKey = "map_menu_dialog"
    }

    fun setMapTypeSelectionListener(listener: OnMapTypeSelectionListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so preferences is set before onCreateView reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the popup form drops the title bar; a missing argument counts as false.
        if (arguments?.getBoolean(dialogKey) == true) {
            setStyle(STYLE_NO_TITLE, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_menu, container, false)
        binding.setClickListener(this)

        // A stored type other than hybrid shows the default map as chosen, as MapFragment does.
        val hybrid = preferences.getInt(AppConstants.mapTypeKey) == GoogleMap.MAP_TYPE_HYBRID
        binding.defaultLayout.isSelected = !hybrid
        binding.satelliteLayout.isSelected = hybrid
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // As a popup the menu sits at the given position, at the right edge when x is -1.
        val args = arguments ?: return
        if (!args.getBoolean(dialogKey)) return
        // window is null unless the fragment is showing as a dialog, and then nothing is moved.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            val x = args.getInt(xKey, -1)
            // Example: x = -1 gives TOP|END with offset 0, which pins the menu to the right edge.
            // x = 120 gives TOP|START, 120 pixels from the left. A missing y puts the menu at the
            // top.
            params.gravity = Gravity.TOP or if (x == -1) Gravity.END else Gravity.START
            params.x = if (x == -1) 0 else x
            params.y = args.getInt(yKey)
            window.attributes = params
        }
    }

    override fun onClick(v: View?) {
        // Any other clicked view closes the menu and leaves the stored type unchanged.
        when (v) {
            binding.defaultLayout -> selectMapType(GoogleMap.MAP_TYPE_NORMAL)
            binding.satelliteLayout -> selectMapType(GoogleMap.MAP_TYPE_HYBRID)
            else -> dismiss()
        }
    }

    private fun selectMapType(mapType: Int) {
        // The type is stored before the listener runs, so a listener that reads the preference
        // already sees the new type.
        preferences.putInt(AppConstants.mapTypeKey, mapType)
        listener?.onMapTypeSelected(mapType)
        dismiss()
    }
}
