/*
 * Shared constants that screens use to pass extras between activities and fragments, to store
 * preferences and to match request results. Each key must be the same string on the side that
 * writes and the side that reads, or the reader finds nothing.
 */
package com.callador.android.gsdealer.core.util.config

/** Keys, request codes and fixed values shared by the screens. */
object AppConstants {
    // Preference keys
    const val themeModeKey = "theme_mode"
    const val themeChangedKey = "theme_changed"
    /**
     * MapView reads and writes the chosen GoogleMap type under this key.
     */
    const val mapTypeKey = "map_type"
    // Preference key under which the account id is kept
    const val accountIdKey = "account_id"

    // Intent extras and bundle keys
    const val vehicleListTypeKey = "vehicle_list_type"
    const val groupNameKey = "group_name"
    const val groupIdKey = "group_id"
    /**
     * ScannerActivity puts the scanned text under this key in its result intent.
     */
    const val scannerResultKey = "scanner_result"
    const val vehicleExtraKey = "vehicle_extra"
    const val vehicleKey = "vehicle"
    const val groupsKey = "groups"
    const val eventKey = "event"
    const val vehicleNameKey = "vehicle_name"
    const val relaySocketQuantityKey = "relay_socket_quantity"
    const val requestedUnitsKey = "requested_units"
    const val requestedWirefreeUnitsKey = "requested_wirefree_units"
    const val decoyQuantityKey = "decoy_quantity"
    const val obdiiQuantityKey = "obdii_quantity"
    const val descriptionKey = "description"

    // Permission and activity request codes
    const val cameraPermissionRequestCode = 101
    /**
     * The request codes run from 101 to 105 with no repeats, so a result handler can tell which
     * request answered.
     */
    const val cameraRequestCode = 102
    const val accountRequestCode = 103
    const val vehicleEditRequestCode = 104
    const val vehicleTabRequestCode = 105

    // How long the sign-in error banner stays up
    const val errorBannerMillis = 4000L

    // Event types asked for in a vehicle's history
    val eventTypes = arrayListOf("GEO_ENTER", "GEO_EXIT", "IGN_ON", "IGN_OFF", "MOVE_STOP", "STIP_EVENT", "USER_LOC",
            "EXT_PWR_ON", "EXT_PWR_OFF", "INT_BAT_LOW", "STARTER_DIS", "STARTER_ENA")

    // Asset fields that a vehicle search matches against
    val assetFieldNames = arrayListOf("name", "vin", "stockNumber", "serialNumber", "make", "model")

    // Battery voltage thresholds used when the backend gives none
    object BatteryThresholdDefaults {
        // The warning value lies below the healthy one, 11.8 against 12.4, leaving a 0.6 band
        // between them.
        const val warningThreshold = 11.8
        const val healthyThreshold = 12.4
    }
}
