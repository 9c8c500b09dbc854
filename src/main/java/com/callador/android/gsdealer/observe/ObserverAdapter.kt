package com.callador.android.gsdealer.observe

import androidx.lifecycle.Observer

/**
 * @param body The body will be called with every value emitted by the observed LiveData
 */
internal class ObserverAdapter<T>(
    private val body: (T) -> Unit
) : Observer<T> {

    /**
     * Forwards every emitted value as is, including null when T allows it.
     */
    override fun onChanged(data: T) {
            body(data)
    }
}
