/*
 * Immutable pair of an optional enabled flag and a last-modified string, both defaulting to null.
 */
package com.callador.android.gsdealer.core.model

data class StarterInterrupt(
    val isEnabled: Boolean? = null,
    val lastModified: String? = null,
)
