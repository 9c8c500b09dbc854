/*
 * Sends all analytics calls to the Android log under the Analytics tag, through the one instance
 * that getInstance returns. identify stores the username that trackEvent then adds to each event
 * line. Until identify runs, or when the username is null, that shows as user=null.
 */
package com.callador.android.gsdealer.analytics

import android.content.Context
import android.util.Log
import com.callador.android.gsdealer.core.model.Identity

/**
 * The app's analytics: screens, events and errors. Each one is written to the log.
 */
class Analytics private constructor() {

    private var userId: String? = null

    /**
     * Only logs the package name; nothing is set up, so calls made before init behave the same.
     */
    fun init(context: Context) {
        Log.i(TAG, "init ${context.packageName}")
    }

    fun identify(identity: Identity) {
        userId = identity.user.username
        Log.i(TAG, "identify $userId")
    }

    fun trackPage(name: String) = Log.i(TAG, "page $name")

    fun trackPageWithData(name: String, data: Map<String, Any?>) = Log.i(TAG, "page $name $data")

    fun trackEvent(name: String) = Log.i(TAG, "event $name user=$userId")

    fun trackEventWithProperty(name: String, key: String, value: String?) = Log.i(TAG, "event $name {$key=$value}")

    fun trackEventWithData(name: String, data: Map<String, Any?>) = Log.i(TAG, "event $name $data")

    /**
     * Errors are logged at warning level; every other call logs at info.
     */
    fun trackError(name: String, data: Map<String, Any?>) = Log.w(TAG, "error $name $data")

    companion object {
        private const val TAG = "Analytics"
        private val INSTANCE = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE
    }
}
