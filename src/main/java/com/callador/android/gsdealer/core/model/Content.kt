/*
 * Holds a nullable list of asset group references.
 */
package com.callador.android.gsdealer.core.model

data class Content(val assetGroupRefs: ArrayList<AssetGroupRef>?)
