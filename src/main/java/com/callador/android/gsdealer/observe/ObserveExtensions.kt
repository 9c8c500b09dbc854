package com.callador.android.gsdealer.observe

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import com.callador.android.gsdealer.failure.Failure

/**
 * Extension functions for observing LiveData from a [LifecycleOwner].
 * [observe] does nothing and returns null when the LiveData is null.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(data: L?, body: (T) -> Unit) =
    data?.observe(this, ObserverAdapter(body))

/**
 * Unlike observe, liveData must be non-null. Each call adds a new observer, so calling it twice
 * runs body twice.
 */
fun <L : LiveData<Failure>> LifecycleOwner.failure(liveData: L, body: (Failure) -> Unit) {
    liveData.observe(this, ObserverAdapter(body))
}
