/*
 * Fetches the system ConnectivityManager through the given Context and returns its active network
 * info, which is null when no network is active.
 */
package com.callador.android.gsdealer.observe

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object ConnectivityUtils {

    @JvmStatic
    fun getActiveNetworkInfo(context: Context): NetworkInfo? =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
}
