/*
 * Decides whether a JWT has expired or will expire within the next five minutes. It URL-safe
 * Base64-decodes the payload segment and reads its exp claim, in seconds, from the JSON.
 */
package com.callador.android.gsdealer.util

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONObject

object JwtDecoder {

    @Throws(UnsupportedEncodingException::class)
    private fun decodeBase64(enc: String): String {
        val body = Base64.decode(enc, Base64.URL_SAFE or Base64.NO_WRAP)
        return String(body, Charsets.UTF_8)
    }

    fun isTokenExpired(jwtEncoded: String): Boolean {
        try {
            val parts = jwtEncoded.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val payload = JSONObject(decodeBase64(parts[1]))

            val exp = payload.getLong("exp")

            val tzCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            tzCal.timeInMillis = exp * 1000
            val expDate = tzCal.time

            // With exp = 1000 s, a current time of 701 s gives 1001 s, so the token counts as
            // expired 299 s before its real expiry.
            tzCal.setTimeInMillis(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5))
            val systemDate = tzCal.time

            return expDate.before(systemDate)

        } catch (e: Exception) {
            // Any failure counts as expired: fewer than two segments, bad Base64, bad JSON or a
            // missing exp.
            return true
        }
    }
}
