/*
 * Holds one event record as a Parcelable data class, where every constructor field is nullable,
 * and turns its raw type string and location into display values. Three when-lookups match type
 * against the EventType constants: name gives a string resource, icon gives a list drawable and
 * mapIcon gives a map-marker drawable. Each lookup falls back to a generic resource when the type
 * is unknown or null. address joins the trimmed address parts through addString, which shares one
 * StringBuilder across its calls. Every derived value is computed again on each read, so nothing
 * is cached and no call order is needed.
 */
package com.callador.android.gsdealer.core.model

import android.os.Parcelable
import com.callador.android.gsdealer.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Event(
    val batteryVoltage: Double?,
    val date: String?,
    val distanceDriven: Double?,
    val engineHours: Double?,
    val heading: Double?,
    val id: String?,
    val location: LocationModel?,
    val odometer: Double?,
    val recordedEngineHours: Double?,
    val speed: Int?,
    val type: String?
) : Parcelable {

    /**
     * The lookups compare these raw codes with type by exact, case-sensitive string equality, and
     * a Kotlin name does not always match its value, e.g. MOVEMENT_STOP is "MOVE_STOP" and
     * LOWPOWER is "EXT_PWR_LOW", so a new code must be added here and in each lookup that should
     * handle it.
     */
    object EventType {
        // movement start
        const val TRIP_START = "TRIP_START"
        // movement stop
        const val TRIP_STOP = "TRIP_STOP"
        const val MOTION = "MOTION"
        // movement stop
        const val MOVEMENT_STOP = "MOVE_STOP"
        const val AUTO_LOC = "AUTO_LOC"

        const val IGN_ON = "IGN_ON"
        const val IGN_OFF = "IGN_OFF"
        const val MAINTENANCE = "MAINTENANCE"
        const val GEO_ENTER = "GEO_ENTER"
        const val GEO_EXIT = "GEO_EXIT"
        const val ODOMETER_TRIP = "ODM_TRIP"
        const val STIP_EVENT = "STIP_EVENT"
        const val USER_LOCATE = "USER_LOC"
        const val SPEED = "SPEED"
        const val DECELERATION = "DECEL"
        const val ACCELERATION = "ACCEL"
        const val RESET = "RESET"
        const val POWER_ON = "EXT_PWR_ON"
        const val POWER_OFF = "EXT_PWR_OFF"
        const val LOW_BATTERY = "INT_BAT_LOW"
        const val BUB = "INT_BAT_ON"
        const val DOOR_LOCK = "Door lock"
        const val DOOR_UNLOCK = "Door Unlock"
        const val TAMPER = "TAMPER"
        const val TEMPERATURE = "TEMPERATURE"
        const val FRIDGE_ON = "FRIDGE_ON"
        const val FRIDGE_OFF = "FRIDGE_OFF"
        const val STARTER_DISABLED = "STARTER_DIS"
        const val STARTER_ENABLE = "STARTER_ENA"
        const val SEAT_BELT_ON = "SEATBELT_ON"
        const val SEAT_BELT_OFF = "SEATBELT_OFF"
        const val IDLE_START = "IDLE_START"
        const val IDLE_STOP = "IDLE_STOP"
        // configuration response
        const val CFG_RESP = "CFG_RESP"
        const val SLEEP_ENTER = "SLEEP_ENTER"
        const val SLEEP_EXIT = "SLEEP_EXIT"
        const val POWER_SAVE_ON = "POWER_SAVE_ON"
        const val MOVEMENT_START = "MOVE_START"
        const val MOVEMENT = "MOVE_PER"
        const val IDLE = "IDLE_PER"
        const val EXT_BAT_GOOD = "EXT_BAT_GOOD"
        // ODOMETER reading event of type "ODOMETER_READING"
        const val ODOMETER_READING = "ODOMETER_READING"
        const val LOWPOWER = "EXT_PWR_LOW"
        /**
         * NONE has no branch in name, icon or mapIcon, so it gets the generic label and the
         * generic icons.
         */
        const val NONE = "NONE"
    }

    /**
     * Puts ", " in front of item only when sb already holds text, so null parts are skipped
     * without stray separators; an empty item is not filtered and is appended as is.
     */
    private fun addString(item: String?, sb: StringBuilder) {
        if (item != null) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(item)
        }
    }

    /**
     * Built anew on each read, e.g. line1 " 12 Main St ", city null, stateOrProvince "ON" and
     * postalCode "K1A" give "12 Main St, ON, K1A".
     */
    val address: String get() {
        val sb = StringBuilder()
        // run makes the address the receiver, so line1, city and the others resolve on it while
        // addString still resolves to Event; a null location or address skips the whole block.
        location?.address?.run {
            addString(line1?.trim(), sb)
            addString(city?.trim(), sb)
            addString(stateOrProvince?.trim(), sb)
            addString(postalCode?.trim(), sb)
        }
        // Gives "--" when location or address is null, or when every part is null or trims to an
        // empty string, because none of those cases adds text to sb.
        if (sb.isEmpty()) {
            sb.append("--")
        }
        return sb.toString()
    }

    /**
     * Returns a string resource id rather than text, so callers must resolve it through resources;
     * any unlisted or null type gives lbl_generic.
     */
    val name: Int get() {
        return when (type) {
            EventType.GEO_ENTER -> R.string.lbl_geozone_enter
            EventType.GEO_EXIT -> R.string.lbl_geozone_exit
            EventType.ODOMETER_TRIP -> R.string.lbl_odometer_trip
            EventType.IGN_ON -> R.string.lbl_ign_on
            EventType.IGN_OFF -> R.string.lbl_ign_off
            EventType.MOVEMENT_STOP -> R.string.lbl_movement_stop
            EventType.MAINTENANCE -> R.string.lbl_maintenance
            EventType.STIP_EVENT -> R.string.lbl_stipulation
            EventType.SPEED -> R.string.lbl_speed
            EventType.DECELERATION -> R.string.lbl_deceleration
            EventType.ACCELERATION -> R.string.lbl_acceleration
            EventType.POWER_ON -> R.string.lbl_power_connected
            EventType.POWER_OFF -> R.string.lbl_power_disconnected
            EventType.LOW_BATTERY -> R.string.lbl_low_battery
            EventType.BUB -> R.string.lbl_bub
            EventType.DOOR_LOCK -> R.string.lbl_door_lock
            EventType.DOOR_UNLOCK -> R.string.lbl_door_unlock
            EventType.MOTION -> R.string.lbl_motion
            // TRIP_STOP reuses the MOVEMENT_STOP label, so both codes show the same text.
            EventType.TRIP_STOP -> R.string.lbl_movement_stop
            EventType.TAMPER -> R.string.lbl_tamper
            EventType.TEMPERATURE -> R.string.lbl_temperature
            EventType.FRIDGE_ON -> R.string.lbl_fridge_on
            EventType.FRIDGE_OFF -> R.string.lbl_fridge_off
            EventType.STARTER_DISABLED -> R.string.lbl_starter_disabled
            EventType.STARTER_ENABLE -> R.string.lbl_starter_enabled
            EventType.SEAT_BELT_ON -> R.string.lbl_seatbelt_on
            EventType.SEAT_BELT_OFF -> R.string.lbl_seatbelt_off
            EventType.IDLE_START -> R.string.lbl_idle_start
            EventType.IDLE_STOP -> R.string.lbl_idle_stop
            EventType.CFG_RESP -> R.string.lbl_config_response
            EventType.SLEEP_ENTER -> R.string.lbl_sleep_enter
            EventType.SLEEP_EXIT -> R.string.lbl_sleep_exit
            EventType.POWER_SAVE_ON -> R.string.lbl_power_save_on
            EventType.RESET -> R.string.lbl_power_up
            EventType.MOVEMENT -> R.string.lbl_movement
            EventType.USER_LOCATE -> R.string.lbl_user_locate
            EventType.IDLE -> R.string.lbl_idle
            EventType.ODOMETER_READING -> R.string.lbl_odometer_reading
            EventType.AUTO_LOC -> R.string.lbl_auto_locate
            EventType.EXT_BAT_GOOD -> R.string.lbl_power_normal
            EventType.LOWPOWER -> R.string.lbl_low_power
            // movement start - TRIP_START or MOVE_START
            EventType.TRIP_START, EventType.MOVEMENT_START -> R.string.lbl_movement_start
            else -> R.string.lbl_generic
        }
    }

    /**
     * Returns a drawable resource id, and only the listed types get a specific icon; all other
     * types, including null, get ic_vehicle. MOTION, TRIP_START, MOVEMENT_START and MOVEMENT share
     * ic_motion_detected, and BUB and LOWPOWER share ic_low_battery.
     */
    val icon: Int get() {
        return when (type) {
            EventType.GEO_ENTER -> R.drawable.ic_geozone_enter
            EventType.GEO_EXIT -> R.drawable.ic_geofence_exit
            EventType.IGN_ON -> R.drawable.ic_ignition_on
            EventType.IGN_OFF -> R.drawable.ic_ignition_off
            EventType.STIP_EVENT -> R.drawable.ic_stop
            EventType.SPEED -> R.drawable.ic_max_speed
            EventType.USER_LOCATE -> R.drawable.ic_locate
            EventType.BUB -> R.drawable.ic_low_battery
            EventType.MOTION -> R.drawable.ic_motion_detected
            EventType.TRIP_START -> R.drawable.ic_motion_detected
            EventType.STARTER_DISABLED -> R.drawable.ic_starter_disable
            EventType.STARTER_ENABLE -> R.drawable.ic_starter_enable
            EventType.MOVEMENT_START -> R.drawable.ic_motion_detected
            EventType.MOVEMENT -> R.drawable.ic_motion_detected
            EventType.AUTO_LOC -> R.drawable.ic_auto_report
            EventType.RESET -> R.drawable.ic_power_up_gps
            EventType.LOWPOWER -> R.drawable.ic_low_battery
            else -> R.drawable.ic_vehicle
        }
    }

    /**
     * Map-marker version of icon. It covers the same set of types, so changes to one belong
     * in the other.
     */
    val mapIcon: Int get() {
        // Uses the same sharing as icon: the four movement codes share the motion marker, BUB and
        // LOWPOWER share ic_map_power_low, and anything else gets ic_map_generic_event.
        return when (type) {
            EventType.GEO_ENTER -> R.drawable.ic_map_geofence_enter
            EventType.GEO_EXIT -> R.drawable.ic_map_geofence_exit
            EventType.IGN_ON -> R.drawable.ic_map_ign_on
            EventType.IGN_OFF -> R.drawable.ic_map_ign_off
            EventType.STIP_EVENT -> R.drawable.ic_map_stipulation
            EventType.SPEED -> R.drawable.ic_map_speed
            EventType.USER_LOCATE -> R.drawable.ic_map_user_locate
            EventType.BUB -> R.drawable.ic_map_power_low
            EventType.MOTION -> R.drawable.ic_map_motion_detected
            EventType.TRIP_START -> R.drawable.ic_map_motion_detected
            EventType.STARTER_DISABLED -> R.drawable.ic_map_starter_disable
            EventType.STARTER_ENABLE -> R.drawable.ic_map_starter_enable
            EventType.MOVEMENT -> R.drawable.ic_map_motion_detected
            EventType.MOVEMENT_START -> R.drawable.ic_map_motion_detected
            EventType.AUTO_LOC -> R.drawable.ic_map_auto_report
            EventType.RESET -> R.drawable.ic_map_power_up_gps
            EventType.LOWPOWER -> R.drawable.ic_map_power_low
            else -> R.drawable.ic_map_generic_event
        }
    }
}
