/*
 * Orders asset group references by name with Kotlin's compareValues, which ranks a null name
 * before any non-null one.
 */
package com.callador.android.gsdealer.home

import com.callador.android.gsdealer.core.model.AssetGroupRef

// Sort based on name
class AssetGroupNameComparator : Comparator<AssetGroupRef> {

    override fun compare(asset1: AssetGroupRef, asset2: AssetGroupRef): Int {
        return compareValues(asset1.name, asset2.name)
    }

}
