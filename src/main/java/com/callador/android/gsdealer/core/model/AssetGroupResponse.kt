package com.callador.android.gsdealer.core.model

/**
 * Answer of NSpireApi.getAssetGroups; no caller reads it.
 */
class AssetGroupResponse
