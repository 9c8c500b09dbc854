/*
 * Acceptance record returned by the server; ssa defaults to a fresh Ssa, and the other fields
 * default to null.
 */
package com.callador.android.gsdealer.core.model

data class AcceptEulaResponseModel(
    var id: String? = null,
    var ssa: Ssa = Ssa(),
    var ipSignedFrom: String? = null,
    var userFirstName: String? = null,
    var userLastName: String? = null,
    var accountName: String? = null
)
