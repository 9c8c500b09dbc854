/*
 * Bundles a device id and a tracking mode, both empty by default, with code preset to
 * "setTrackingMode".
 */
package com.callador.android.gsdealer.core.model

data class TrackingModeModel(
    var deviceId: String = "",
    var code: String = "setTrackingMode",
    var trackingMode: String = "",
)
