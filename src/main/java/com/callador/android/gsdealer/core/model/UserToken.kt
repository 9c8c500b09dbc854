package com.callador.android.gsdealer.core.model

/**
 * Identity service token answer: token is the JWT, scope tells whether it is an account user's
 * token ("ACCOUNT_USER_SCOPE") or needs another app token ("USER_SCOPE").
 */
data class UserToken(
    val token: String,
    val scope: String?
)
