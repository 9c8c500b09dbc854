/*
 * Holds a list of CommandRequest items alongside separate count and total integers.
 */
package com.callador.android.gsdealer.core.model

data class GetCommandRequestListResponse(
    val content: List<CommandRequest>,
    val count: Int,
    val total: Int
)
