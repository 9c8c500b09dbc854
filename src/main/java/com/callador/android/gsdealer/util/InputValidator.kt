package com.callador.android.gsdealer.util

/**
 * Helper class to validate user input and related data.
 */
object InputValidator {
    /**
     * Validates the given string is a valid email address.
     *
     * @param email String whose format to be checked.
     * @return true if the given string is in Valid, false otherwise.
     */
    fun isValidEmail(email: String): Boolean {
        return email.length > 0 &&
            android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Formats and returns the given phone number string as a string
     *
     * @param phone Phone number to be formatted
     * @return Formatted phone number string
     */
    fun formatPhone(phone: String): String {
        var phone: String = phone
        var localPhone: String = phone
        // \W strips everything except letters, digits and underscore, so "555-123-4567" becomes
        // "5551234567" and then "(555) 123-4567". Any other length returns the input unchanged.
        localPhone = localPhone.replace("\\W".toRegex(), "")
        if (localPhone.length == 10) {
            localPhone = String.format(
                "(%s) %s-%s",
                localPhone.substring(0, 3),
                localPhone.substring(3, 6),
                localPhone.substring(6, 10)
            )
            phone = localPhone
        }
        return phone
    }

    /**
     * @param currentVersion Current version of the app.
     * @param remoteVersion  Remote version of the app.
     * @return true if the given remote version is greater than the current version of the app, false otherwise.
     */
    fun isRemoteVersionNewer(currentVersion: String, remoteVersion: String): Boolean {
        // Each token in the version is split
        val currentVersionSplit: Array<String> = currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val remoteVersionSplit: Array<String> = remoteVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Calculate the number of times the loop should run
        val limit: Int = Math.max(currentVersionSplit.size, remoteVersionSplit.size)

        // Variable that will hold each Version code before comparison
        var currentVersionPart: Int
        var remoteVersionPart: Int
        var isRemoteGreater: Boolean = false

        // Check each token one by one
        for (i in 0 until limit) {
            // Missing parts count as 0, so "1.2" equals "1.2.0". A non-numeric part such as "1.2b"
            // makes toInt throw NumberFormatException.
            currentVersionPart = if (i < currentVersionSplit.size) currentVersionSplit[i]
                .toInt() else {
                0
            }
            remoteVersionPart = if (i < remoteVersionSplit.size) remoteVersionSplit[i]
                .toInt() else {
                0
            }
            // The first differing part decides, compared as numbers: remote "1.10" is newer than
            // current "1.9" because 10 > 9.
            if (currentVersionPart != remoteVersionPart) {
                if (currentVersionPart < remoteVersionPart) {
                    isRemoteGreater = true
                }
                break
            }
        }
        return isRemoteGreater
    }
}
