package com.callador.android.gsdealer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates view models from their registered providers, falling back to the first
 * provider whose class is a subtype of the requested one.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    /**
     * Exact class match first, then the first registered subtype, in the map's iteration order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only a registered provider is used; nothing is built by reflection.
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            // No exact match and no subtype registered.
            throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        }
        try {
            // The cast is unchecked, so a provider of the wrong type fails at the caller, not
            // inside this try.
            return creator.get() as T
        } catch (e: Exception) {
            // Provider errors are wrapped unchecked so create keeps the Factory signature.
            throw RuntimeException(e)
        }
    }
}
