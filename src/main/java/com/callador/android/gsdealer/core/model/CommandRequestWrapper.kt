/*
 * Pairs a CommandRequest with a numeric request type and a flag that says whether the asset should
 * be refreshed.
 */
package com.callador.android.gsdealer.core.model

class CommandRequestWrapper {

    /**
     * Codes 1 to 5 are meant for commandRequestType; the three strings are text status values.
     */
    companion object {
        const val COMMAND_REQUEST_TYPE_LAST_KNOWN_LOCATION = 1
        const val COMMAND_REQUEST_TYPE_ENABLE_STARTER = 2
        const val COMMAND_REQUEST_TYPE_DISABLE_STARTER = 3
        const val COMMAND_REQUEST_TYPE_ENABLE_RECOVERY_MODE = 4
        const val COMMAND_REQUEST_TYPE_DISABLE_RECOVERY_MODE = 5
        const val COMMAND_REQUEST_STATUS_PENDING = "Pending"
        const val COMMAND_REQUEST_STATUS_SUCCESS = "Success"
        const val COMMAND_REQUEST_STATUS_FAILED = "Failed"
    }

    /**
     * Starts at 0, which none of the type constants use.
     */
    var commandRequestType = 0

    var shouldRefreshAsset = false

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var commandRequest : CommandRequest
}
