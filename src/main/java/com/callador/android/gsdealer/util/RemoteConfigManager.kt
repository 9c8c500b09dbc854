/*
 * Seeds Firebase Remote Config with defaults copied from AppConfig, fetches server values,
 * activates them and writes them back into AppConfig's mutable fields. The first call to fetch
 * creates the Firebase instance and registers the defaults. It then starts a fetch whose failure
 * and completion listeners report to whatever RemoteConfigListener attach stored.
 * applyFetchedValues only reads the values currently active, fetched or default. It needs
 * remoteConfig, which only fetch sets, so calling it before any fetch throws
 * UninitializedPropertyAccessException. Calling it after onConfigFetched(true) picks up the newly
 * activated values.
 */
package com.callador.android.gsdealer.util

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.callador.android.gsdealer.BuildConfig
import com.callador.android.gsdealer.config.AppConfig
import java.util.HashMap

class RemoteConfigManager {

    private val TAG = RemoteConfigManager::class.java.simpleName
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Maximum age in seconds that cached values may reach before fetch asks the server again.
     * fetch lowers it to 20 in developer mode and never raises it back, but each new instance
     * starts at 3600.
     */
    private var cacheExpirationSeconds = 3600L

    //Remote config keys
    private val callSupportKey = "call_support"
    private val emailSupportKey = "email_support"
    private val splashScreenTimeoutKey = "splash_screen_timeout_seconds"
    private val playStoreLinkKey = "android_play_store_link"
    private val versionCodeKey = "android_version_code"
    private val forceUpgradeKey = "android_force_upgrade"
    private val showAppBannerKey = "show_app_banner"
    private val showUserSpecificAppBannerKey = "show_user_specific_app_banner"
    private val appBannerMessageKey = "app_banner_message"
    private val appBannerPreferenceKey = "app_banner_preference_key"
    private val forceUpgradeShowContinueKey = "android_force_upgrade_show_continue"
    private val baseUrlKey = "base_url"
    private val identityBaseUrlKey = "identity_base_url"
    private val avsBaseUrlKey = "avs_base_url"
    private val automotiveBaseUrlKey = "automotive_base_url"
    private val salesforceBaseUrlKey = "salesforce_base_url"
    private var platformVinDecoderBaseUrlKey = "platform_vindecoder_base_url"
    private val defaultPaginationLimitKey = "default_pagination_limit"
    private val maxGroupForVehicleCountKey = "max_group_for_vehicle_count"
    private val networkCallTimeoutSecondsKey = "network_call_timeout_seconds"
    private var apiCallRetryCountKey = "api_call_retry_count"
    private var retryApiTimeIntervalSecondsKey = "retry_api_time_interval_seconds"
    private var appTokensKey = "app_tokens"
    private var deviceOrderingSupportedRolesKey = "device_ordering_supported_roles"
    private var wirefreeApiCallRetryCountKey = "wirefree_api_call_retry_count"
    private var wirefreeRetryApiTimeIntervalSecondsKey = "wirefree_retry_api_time_interval_seconds"
    private var wirefreeBatteryThresholdLowKey = "wirefree_battery_threshold_low"
    private var wirefreeBatteryThresholdFairKey = "wirefree_battery_threshold_fair"
    private val deviceOrderClientIdKey = "device_order_client_id"
    private val deviceOrderClientSecretKey = "device_order_client_secret"
    private val deviceOrderUserNameKey = "device_order_user_name"
    private val deviceOrderPasswordKey = "device_order_password"

    /**
     * Set only by attach; both Firebase listeners check isInitialized first, so a fetch without
     * attach completes silently.
     */
    private lateinit var listener: RemoteConfigListener

    /**
     * Called with false by failureListener and with true by completeListener once activation is
     * done; a failed fetch never produces true.
     */
    interface RemoteConfigListener {
        fun onConfigFetched(success : Boolean)
    }

    /**
     * Every key maps to the AppConfig value current at the first fetch of this instance, so later
     * AppConfig changes do not change the defaults. Numbers are stored as numbers but read back by
     * getString and parsed in applyFetchedValues, so a default of 30 round-trips as "30".
     */
    private fun buildDefaults(): Map<String, Any> {
        val defaultValues = HashMap<String, Any>()

        defaultValues[callSupportKey] = AppConfig.supportPhoneNumber
        defaultValues[emailSupportKey] = AppConfig.supportEmail
        defaultValues[forceUpgradeKey] = AppConfig.isUpdateGatingEnabled
        defaultValues[versionCodeKey] = AppConfig.appVersion
        defaultValues[playStoreLinkKey] = AppConfig.playStoreUrl
        defaultValues[forceUpgradeShowContinueKey] = AppConfig.isUpdateContinueAllowed
        defaultValues[splashScreenTimeoutKey] = AppConfig.splashTimeoutSeconds
        defaultValues[baseUrlKey] = AppConfig.servicesBaseUrl
        defaultValues[identityBaseUrlKey] = AppConfig.identityBaseUrl
        defaultValues[avsBaseUrlKey] = AppConfig.avsBaseUrl
        defaultValues[automotiveBaseUrlKey] = AppConfig.automotiveBaseUrl
        defaultValues[platformVinDecoderBaseUrlKey] = AppConfig.vinDecoderBaseUrl
        defaultValues[defaultPaginationLimitKey] = AppConfig.pageSize
        defaultValues[maxGroupForVehicleCountKey] = AppConfig.maxGroupsForVehicleCount
        defaultValues[networkCallTimeoutSecondsKey] = AppConfig.connectTimeoutSeconds
        defaultValues[apiCallRetryCountKey] = AppConfig.apiCallRetryCount
        defaultValues[retryApiTimeIntervalSecondsKey] = AppConfig.retryIntervalSeconds
        defaultValues[appTokensKey] = AppConfig.appTokens
        defaultValues[salesforceBaseUrlKey] = AppConfig.salesforceBaseUrl
        defaultValues[deviceOrderingSupportedRolesKey] = AppConfig.deviceOrderingRoles
        defaultValues[wirefreeApiCallRetryCountKey] = AppConfig.wirefreeRetryCount
        defaultValues[wirefreeRetryApiTimeIntervalSecondsKey] = AppConfig.wirefreeRetryIntervalSeconds
        defaultValues[wirefreeBatteryThresholdLowKey] = AppConfig.wirefreeBatteryThresholdLow
        defaultValues[wirefreeBatteryThresholdFairKey] = AppConfig.wirefreeBatteryThresholdFair
        defaultValues[deviceOrderClientIdKey] = AppConfig.deviceOrderClientId
        defaultValues[deviceOrderClientSecretKey] = AppConfig.deviceOrderClientSecret
        defaultValues[deviceOrderUserNameKey] = AppConfig.deviceOrderUserName
        defaultValues[deviceOrderPasswordKey] = AppConfig.deviceOrderPassword

        defaultValues[showAppBannerKey] = AppConfig.isAppBannerEnabled
        defaultValues[showUserSpecificAppBannerKey] = AppConfig.isUserAppBannerEnabled
        defaultValues[appBannerMessageKey] = AppConfig.appBannerMessage
        defaultValues[appBannerPreferenceKey] = AppConfig.appBannerPreferenceName

        return defaultValues
    }

    private fun initRemoteConfig() {
        // Developer mode is on only for the debug build type, matched ignoring case.
        val isDevelopmentMode = BuildConfig.BUILD_TYPE.equals("debug", ignoreCase = true)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(isDevelopmentMode)
                .build()

        // The tasks returned by both setters are not awaited; fetch runs straight after this
        // method returns.
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Defaults are registered once per instance, because fetch calls this method only while
        // remoteConfig is uninitialized.
        remoteConfig.setDefaultsAsync(buildDefaults())
    }

    /**
     * Apply the values which we received from firebase server.
     */
    fun applyFetchedValues() {
        // String values are assigned without checks, so whatever the active config holds replaces
        // the AppConfig field, including a remote value that differs in format from the default.
        AppConfig.servicesBaseUrl = remoteConfig.getString(baseUrlKey)
        AppConfig.identityBaseUrl = remoteConfig.getString(identityBaseUrlKey)
        AppConfig.avsBaseUrl = remoteConfig.getString(avsBaseUrlKey)
        AppConfig.automotiveBaseUrl = remoteConfig.getString(automotiveBaseUrlKey)
        AppConfig.appTokens = remoteConfig.getString(appTokensKey)
        // Each numeric key is parsed in its own try so one bad value skips only its own field. For
        // example, a remote "30s" or an empty string throws NumberFormatException and
        // splashTimeoutSeconds keeps its previous value.
        try {
            AppConfig.splashTimeoutSeconds = remoteConfig.getString(splashScreenTimeoutKey).toLong()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.pageSize = remoteConfig.getString(defaultPaginationLimitKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.maxGroupsForVehicleCount = remoteConfig.getString(maxGroupForVehicleCountKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.connectTimeoutSeconds = remoteConfig.getString(networkCallTimeoutSecondsKey).toLong()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.apiCallRetryCount = remoteConfig.getString(apiCallRetryCountKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.retryIntervalSeconds = remoteConfig.getString(retryApiTimeIntervalSecondsKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }

        try {
            AppConfig.wirefreeRetryCount = remoteConfig.getString(wirefreeApiCallRetryCountKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.wirefreeRetryIntervalSeconds = remoteConfig.getString(wirefreeRetryApiTimeIntervalSecondsKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.wirefreeBatteryThresholdLow = remoteConfig.getString(wirefreeBatteryThresholdLowKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }
        try {
            AppConfig.wirefreeBatteryThresholdFair = remoteConfig.getString(wirefreeBatteryThresholdFairKey).toInt()
        } catch(e: NumberFormatException) {
            e.printStackTrace()
        }

        // These assignments follow the numeric block, so a bad number above only skips its own
        // field and never stops these strings and booleans from being copied.
        AppConfig.playStoreUrl = remoteConfig.getString(playStoreLinkKey)
        AppConfig.appVersion = remoteConfig.getString(versionCodeKey)
        AppConfig.isUpdateGatingEnabled = remoteConfig.getBoolean(forceUpgradeKey)
        AppConfig.isAppBannerEnabled = remoteConfig.getBoolean(showAppBannerKey)
        AppConfig.isUserAppBannerEnabled = remoteConfig.getBoolean(showUserSpecificAppBannerKey)
        AppConfig.appBannerMessage = remoteConfig.getString(appBannerMessageKey)
        AppConfig.appBannerPreferenceName = remoteConfig.getString(appBannerPreferenceKey)
        AppConfig.isUpdateContinueAllowed = remoteConfig.getBoolean(forceUpgradeShowContinueKey)
        AppConfig.supportEmail = remoteConfig.getString(emailSupportKey)
        AppConfig.supportPhoneNumber = remoteConfig.getString(callSupportKey)
        AppConfig.salesforceBaseUrl = remoteConfig.getString(salesforceBaseUrlKey)
        AppConfig.deviceOrderClientId = remoteConfig.getString(deviceOrderClientIdKey)
        AppConfig.deviceOrderClientSecret = remoteConfig.getString(deviceOrderClientSecretKey)
        AppConfig.deviceOrderUserName = remoteConfig.getString(deviceOrderUserNameKey)
        AppConfig.deviceOrderPassword = remoteConfig.getString(deviceOrderPasswordKey)
        AppConfig.vinDecoderBaseUrl = remoteConfig.getString(platformVinDecoderBaseUrlKey)
        AppConfig.deviceOrderingRoles = remoteConfig.getString(deviceOrderingSupportedRolesKey)

    }

    fun fetch() {

        // The first fetch builds the instance and defaults; later fetches on the same object reuse
        // them.
        if(!this::remoteConfig.isInitialized)
            initRemoteConfig()

        // This reads back the settings applied in initRemoteConfig. In debug builds the cache
        // window drops from 3600 to 20 seconds, so server edits show up on the next fetch about 20
        // seconds later.
        if (remoteConfig.info.configSettings.isDeveloperModeEnabled) {
            cacheExpirationSeconds = 20
        }

        // Both listeners run on failure: failureListener sends false, and completeListener still
        // calls activate but sends nothing because the task was not successful.
        remoteConfig.fetch(cacheExpirationSeconds)
                .addOnFailureListener(failureListener)
                .addOnCompleteListener(completeListener)
    }

    /**
     * Sends false only when attach has stored a listener, then prints the stack trace either way.
     */
    private val failureListener = OnFailureListener { e ->
        if(this::listener.isInitialized)
            listener.onConfigFetched(false)
        e.printStackTrace()
    }

    /**
     * Runs after both success and failure, so activate is attempted either way. The true callback
     * is sent only when the task succeeded, once activation has completed, so the getters return
     * the fetched values; failures are reported by failureListener. Boolean `and` evaluates both
     * sides, which has no side effect here.
     */
    private val completeListener = OnCompleteListener<Void> { task ->
        remoteConfig.activate().addOnCompleteListener {
            // On success this fires only after activate completes, so a listener that calls
            // applyFetchedValues here reads the fetched values rather than the defaults.
            if(task.isSuccessful and this::listener.isInitialized)
                listener.onConfigFetched(true)
        }
    }

    /**
     * The cast throws ClassCastException unless the activity implements RemoteConfigListener. Each
     * call replaces the previous listener, and the activity stays referenced by this object until
     * it is replaced.
     */
    fun attach(activity: Activity) {
        listener = activity as RemoteConfigListener
    }
}
