/*
 * A mutable command record that links a command and its status to an asset and a device.
 */
package com.callador.android.gsdealer.core.model

class CommandRequest {

    var id: String? = null
    var command: String? = null
    var status: String? = null
    var commandParameters: CommandParameters? = null
    var assetId: String? = null
    var deviceId: String? = null

    /**
     * Leaves commandParameters and deviceId out of the text.
     */
    override fun toString(): String {
        return "{id : $id, command : $command, status : $status, assetId : $assetId}"
    }
}
