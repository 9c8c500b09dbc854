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
    // Splash timeout, in seconds despite the name (remote key splash_screen_timeout_seconds)
    var pollIntervalMinutes = 3L
    var playStoreUrl = "market://details?id=" + BuildConfig.APPLICATION_ID
    var appVersion = BuildConfig.VERSION_NAME
    var isUpdateGatingEnabled = false
    var isOfflineMode = false
    var isUpdateRequired = false
    var userToken = ""
    var refreshToken = ""
    var isAnalyticsEnabled = true
    var servicesBaseUrl = BuildConfig.BACKEND_URL + "/services"
    var identityBaseUrl = BuildConfig.BACKEND_URL + "/identity"
    var avsBaseUrl = BuildConfig.BACKEND_URL + "/avs"
    var automotiveBaseUrl = BuildConfig.BACKEND_URL + "/automotive"
    var salesforceBaseUrl = BuildConfig.BACKEND_URL + "/salesforce"
    var vinDecoderBaseUrl = BuildConfig.BACKEND_URL + "/vindecoder"
    var pageSize = 10
    var maxRetries = 5
    var connectTimeoutSeconds = 30L
    var readTimeoutSeconds = 10
    var sessionTimeoutMinutes = 5
    var appIdentifiers = ""
    var defaultUsername = ""
    var syncIntervalMinutes = 10
    var listLimit = 10
    var refreshIntervalSeconds = 20
    var distanceFilterMeters = 50
    var clientKey = ""
    var apiSecret = ""
    var webserviceUsername = ""
    var restServiceApiKey = ""
}
