/*
 * EULA response with nullable count and total, and DataModel items that default to an empty list.
 */
package com.callador.android.gsdealer.core.model

data class EulaResponseModel (val count: Int?, val total: Int?, val content:ArrayList<DataModel> = ArrayList())
