/*
 * Base for the app's fragments: it gives subclasses an empty onSetup hook and lifecycle overrides
 * that only call super. Whenever the fragment's view is destroyed, it empties its map cache.
 */
package com.callador.android.gsdealer.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var cache: HashMap<*, *>? = null

    open fun onSetup() {}

    override fun onStart() {
        super.onStart()

        // Override in concrete instances.
    }

    override fun onStop() {
        super.onStop()
        // Override in concrete instances.
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }
}
