/*
 * An item with id, name, content and creator; both acceptance flags default to false.
 */
package com.callador.android.gsdealer.core.model

data class DataModel(val accepted: Boolean? = false, val canAccept:Boolean? = false, val id: String? = null, val name: String? = null, val content:String? = null,val createdBy:String? = null)
