/*
 * Builds a table indexed by DeviceTrackingMode ordinal that gives four modes the case numbers 1 to
 * 4.
 */
package com.callador.android.gsdealer.vehicle.fragments;

import com.callador.android.gsdealer.core.model.DeviceTrackingMode;

public final class TrackingModeSwitchMap {
  // Ordinal-to-case lookup table for switches over DeviceTrackingMode.
  public static final int[] DEVICE_TRACKING_MODE = new int[DeviceTrackingMode.values().length];

  static {
    // The array has one slot per enum constant, so any mode's ordinal is in range, and unlisted
    // modes read 0.
    DEVICE_TRACKING_MODE[DeviceTrackingMode.DAILY_TRACK_MODE.ordinal()] = 1;
    DEVICE_TRACKING_MODE[DeviceTrackingMode.DAILY_PENDING_RECOVERY.ordinal()] = 2;
    DEVICE_TRACKING_MODE[DeviceTrackingMode.QUICK_TRACK_MODE.ordinal()] = 3;
    DEVICE_TRACKING_MODE[DeviceTrackingMode.QUICK_PENDING_RECOVERY.ordinal()] = 4;
  }
}
