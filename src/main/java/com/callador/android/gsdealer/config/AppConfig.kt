/*
 * Holds the app's settings as mutable globals that start at built-in defaults. Every var is read
 * when it is used, so code that reads a value before it is overwritten gets the default. Code that
 * reads it afterwards gets the new value.
 */
package com.callador.android.gsdealer.config

import com.callador.android.gsdealer.BuildConfig

/**
 * The app's settings. Each starts at its built-in default and RemoteConfigManager overwrites it with
 * the fetched remote value (see the key next to each member there). The base URLs default to the
 * backends the build points at (BuildConfig.BACKEND_URL, from pom.xml).
 */
object AppConfig {
    var supportPhoneNumber = "8005550100"
    var supportEmail = "support@example.com"
    // Splash timeout in seconds (remote key splash_screen_timeout_seconds)
    var splashTimeoutSeconds = 3L
    /**
     * Store link built from this build's own application id.
     */
    var playStoreUrl = "market://details?id=" + BuildConfig.APPLICATION_ID
    var appVersion = BuildConfig.VERSION_NAME
    var isUpdateGatingEnabled = false
    var isAppBannerEnabled = false
    var isUserAppBannerEnabled = false
    var appBannerMessage = ""
    var appBannerPreferenceName = ""
    var isUpdateContinueAllowed = true
    var servicesBaseUrl = BuildConfig.BACKEND_URL + "/services"
    var identityBaseUrl = BuildConfig.BACKEND_URL + "/identity"
    var avsBaseUrl = BuildConfig.BACKEND_URL + "/avs"
    var automotiveBaseUrl = BuildConfig.BACKEND_URL + "/automotive"
    var salesforceBaseUrl = BuildConfig.BACKEND_URL + "/salesforce"
    var vinDecoderBaseUrl = BuildConfig.BACKEND_URL + "/vindecoder"
    var pageSize = 10
    var maxGroupsForVehicleCount = 5
    var connectTimeoutSeconds = 30L
    var apiCallRetryCount = 10
    var retryIntervalSeconds = 5
    var appTokens = ""
    var deviceOrderingRoles = ""
    var wirefreeRetryCount = 10
    var wirefreeRetryIntervalSeconds = 10
    var wirefreeBatteryThresholdLow = 20
    var wirefreeBatteryThresholdFair = 50
    var deviceOrderClientId = ""
    var deviceOrderClientSecret = ""
    var deviceOrderUserName = ""
    var deviceOrderPassword = ""
}
