/*
 * Mutable record of an account id and lists of security-group ids and roles, all nullable.
 */
package com.callador.android.gsdealer.core.model

data class UserDetails(
    var accountId: String?,
    var securityGroupGlobalIds: ArrayList<String>?,
    var roles: ArrayList<String>?,
)
