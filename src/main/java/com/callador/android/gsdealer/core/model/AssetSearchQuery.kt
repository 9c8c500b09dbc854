/*
 * Bundles an asset search's text, chosen asset groups and field names; queryFields defaults to
 * AppConstants.assetFieldNames, notInAssetGroup to false.
 */
package com.callador.android.gsdealer.core.model

import com.callador.android.gsdealer.core.util.config.AppConstants
import java.util.ArrayList

data class AssetSearchQuery(
        var assetSearchText: String,
        var selectedAssetGroups: ArrayList<AssetGroupRef>,
        var queryFields: ArrayList<String> = AppConstants.assetFieldNames,
        val notInAssetGroup: Boolean = false
)
