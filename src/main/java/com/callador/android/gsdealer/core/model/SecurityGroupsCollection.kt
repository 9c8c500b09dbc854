/*
 * Wraps a list of Content items together with two required integers, count and total.
 */
package com.callador.android.gsdealer.core.model

data class SecurityGroupsCollection(
    val content: ArrayList<Content>,
    val count: Int,
    val total: Int,
)
