package com.callador.android.gsdealer.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Class to hold helper methods for date
 */
object DateFormatter {
    /**
     * Display format for date and time.
     */
    val displayFormat: String
        get() {
            return DISPLAY_FORMAT
        }

    private val DISPLAY_FORMAT = "MMM dd yyyy, h:mm a"

    /**
     * Format the input date in the given format.
     *
     * @param date         Date to be formatted.
     * @param targetFormat Format for the date.
     * @return Formatted date.
     */
    fun formatDate(date: String?, targetFormat: String): String {
        // Null or empty input yields "--".
        var outputDate: String = "--"
        if (null == date || date.isEmpty()) {
            return outputDate
        }
        var inputDate: Date? = null
        try {
            val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            inputDate = inputFormat.parse(date)
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // The fallback pattern is read in the default time zone, and month names must
                // match the default locale.
                inputDate = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).parse(date)
            } catch (ex: Exception) {
                // Input that neither pattern parses is returned unchanged.
                return date
            }
        }
        try {
            val target: SimpleDateFormat = SimpleDateFormat(targetFormat, Locale.getDefault())
            // Output is shown in the device's default time zone.
            target.setTimeZone(TimeZone.getDefault())
            outputDate = target.format(inputDate ?: "")
        } catch (e: Exception) {
            // An invalid targetFormat pattern throws here, and the raw input is returned.
            outputDate = date
        }
        return outputDate
    }
}
