package com.callador.android.gsdealer.core.model

/**
 * Platform assets returned for a list of ids.
 */
data class AssetCollection(
    val content: ArrayList<AssetModel>
)
