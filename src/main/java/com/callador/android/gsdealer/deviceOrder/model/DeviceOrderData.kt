/*
 * Holds one device order as nullable, mutable strings: contact details, requested unit counts,
 * shipping method, accessory quantities, payment details and shipping address.
 */
package com.callador.android.gsdealer.deviceOrder.model

/**
 * Every field except onlineOrderForm starts as null, and quantities are kept as strings.
 * onlineOrderForm is read-only and is "Mobile" unless another value is passed at construction.
 */
data class DeviceOrderData(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,

    var requestedNumberOfWirefreeUnits: String? = null,
    var requestedNumberOfUnits: String? = null,

    var nspireId: String? = null,
    var description: String? = null,

    var requestedShippingMethod: String? = null,

    /*Accessories*/
    var relaySocketQuantity: String? = null,
    var decoyQuantity: String? = null,
    var obdiiQuantity: String? = null,

    /*Payment details*/
    var paymentMethod: String? = null,
    var ccNumber: String? = null,

    /*address to ship*/
    var street: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var company: String? = null,
    val onlineOrderForm: String = "Mobile"
)
