/*
 * Turns UTC timestamp strings into display text in the device's zone and language, in three
 * shapes: date, date with time, and time alone. Each function builds its own parser and printer on
 * every call. It parses the text to an instant, prints that instant, and returns an empty string
 * when parsing fails.
 */
package com.callador.android.gsdealer.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object EventDateFormatter {

    fun formatDate(date: String): String {

        // The +0000 suffix is matched literally and the zone is forced to UTC. Input must carry
        // milliseconds and end in +0000; anything else yields an empty string.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0000", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        val outputFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        // Output uses the device zone, so the shown day can differ from the UTC day.
        outputFormat.timeZone = TimeZone.getDefault()

        return try {
            // The parser reads the input as UTC and the printer shows the same instant in the
            // device zone, so a value at 23:30 UTC shown at UTC+2 lands on the following day.
            inputFormat.parse(date)?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            // A parse failure prints its stack trace, and an empty input string takes this path
            // too.
            e.printStackTrace()
            ""
        }
    }

    fun formatDateTime(date: String): String {

        // Formats are built per call because SimpleDateFormat is not thread-safe.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0000", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Locale.getDefault sets the month names and the AM/PM markers, so the text changes with
        // the device language.
        val outputFormat = SimpleDateFormat("MMM dd yyyy, h:mm a", Locale.getDefault())
        outputFormat.timeZone = TimeZone.getDefault()

        return try {
            inputFormat.parse(date)?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun formatTime(date: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+0000", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        // hh pads the hour to two digits, unlike the h in formatDateTime.
        val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        outputFormat.timeZone = TimeZone.getDefault()

        return try {
            // For example, 14:05 UTC shown at UTC+1 prints as 03:05 PM in an English locale.
            inputFormat.parse(date)?.let { outputFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
