/*
 * Holds a page of groups with its limit, offset, success flag and total.
 */
package com.callador.android.gsdealer.core.model

data class GroupCollection(
    val data: ArrayList<Group>,
    val limit: Int,
    val offset: Int,
    val success: Boolean,
    val total: Int
)
