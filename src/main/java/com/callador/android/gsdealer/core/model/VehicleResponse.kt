package com.callador.android.gsdealer.core.model

/**
 * One page of AVS vehicles; total counts every match, not just this page.
 */
data class VehicleResponse(
    val data: ArrayList<Vehicle>,
    val total: Int
)
