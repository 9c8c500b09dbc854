/*
 * Holds a battery warning threshold and a healthy threshold, with Gson reading each from the JSON
 * key of the same name and falling back to shared app defaults.
 */
package com.callador.android.gsdealer.core.model

import com.google.gson.annotations.SerializedName
import com.callador.android.gsdealer.core.util.config.AppConstants

/**
 * Every parameter has a default, so the class can also be built with no arguments.
 */
data class BatteryThreshold(@SerializedName("warningThreshold") var warningThreshold: Double =
                                    AppConstants.BatteryThresholdDefaults.warningThreshold,
                            @SerializedName("healthyThreshold")
                            var healthyThreshold: Double =
                                    AppConstants.BatteryThresholdDefaults.healthyThreshold)
