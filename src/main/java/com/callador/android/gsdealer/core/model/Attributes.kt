/*
 * Five nullable string attributes, stock number through device status, all default to null.
 */
package com.callador.android.gsdealer.core.model

data class Attributes(var stockNumber : String? = null, var color : String? = null, var licensePlate: String? = null, var licensePlateState: String? = null, var deviceStatus: String? = null)
