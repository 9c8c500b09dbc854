/*
 * Request body for accepting an agreement, carrying only its nullable ssaId.
 */
package com.callador.android.gsdealer.core.model

data class AcceptEulaRequestModel(
    var ssaId: String? = null
)
