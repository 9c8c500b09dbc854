/*
 * Mutable record of optional text fields, all null by default, plus ttlDays, which defaults to
 * zero.
 */
package com.callador.android.gsdealer.core.model

data class Ssa(
    var id: String? = null,
    var name: String? = null,
    var content: String? = null,
    var createdBy: String? = null,
    var dateCreated: String? = null,
    var lastUpdated: String? = null,
    var ttlDays: Int = 0,
)
