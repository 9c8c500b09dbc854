/*
 * Carries an optional integer mode for a command; null when unset.
 */
package com.callador.android.gsdealer.core.model

data class CommandParameters(var mode:Int? = null)
