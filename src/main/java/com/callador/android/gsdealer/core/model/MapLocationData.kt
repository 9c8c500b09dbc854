/*
 * Pairs a list of map coordinates with an icon id, which defaults to -1.
 */
package com.callador.android.gsdealer.core.model

import com.google.android.gms.maps.model.LatLng

data class MapLocationData(
    val latLongList: ArrayList<LatLng> = arrayListOf(),
    val iconId: Int = -1
)
