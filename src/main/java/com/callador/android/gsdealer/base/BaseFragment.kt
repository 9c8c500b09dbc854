package com.callador.android.gsdealer.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    private var cache: HashMap<*, *>? = null

    open fun onSetup() {}

    override fun F0() {
        super.F0()

        // Override in concrete instances.
    }

    override fun G0() {
        super.G0()
        // Override in concrete instances.
    }

    /**
     * clearCache does nothing while cache is still null.
     */
    override fun p0() {
        super.p0()
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }
}
