/*
 * Reports whether the active network is connected or connecting; the property yields null when no
 * active network info is returned.
 */
package com.callador.android.gsdealer.core.network

import android.content.Context
import com.callador.android.gsdealer.observe.ConnectivityUtils

open class ConnectivityChecker(private val context: Context) {

    open val isConnected: Boolean?
        get() {
            val info = ConnectivityUtils.getActiveNetworkInfo(context)
            return info?.isConnectedOrConnecting
        }
}
