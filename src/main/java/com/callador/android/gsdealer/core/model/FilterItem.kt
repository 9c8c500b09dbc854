/*
 * Pairs a mutable property name with a value, both non-null strings.
 */
package com.callador.android.gsdealer.core.model

data class FilterItem(
    var property: String,
    var value: String
)
