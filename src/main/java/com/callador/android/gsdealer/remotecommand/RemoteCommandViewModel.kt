/*
 * Posts a remote command and, when asked to wait, polls its status until the command reaches a
 * final status or the retries run out, publishing each outcome on LiveData. postCommand sets the
 * use case request and commandRequestType. That type is stamped on every published result and
 * failure until resetState clears it. commandInProgress stays true from postCommand until a
 * result, failure or exhausted retry ends the run. Call setVehicle and then updateRetryConfig
 * before posting to get vehicle-specific retry settings; until then the standard AppConfig values
 * from construction apply.
 */
package com.callador.android.gsdealer.remotecommand

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.callador.android.gsdealer.failure.CommandRequestFailure
import com.callador.android.gsdealer.failure.Failure
import com.callador.android.gsdealer.core.model.CommandRequest
import com.callador.android.gsdealer.core.model.CommandRequestWrapper
import com.callador.android.gsdealer.core.model.ErrorBody
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.usecase.GetCommandRequestUseCase
import com.callador.android.gsdealer.usecase.PostCommandRequestUseCase
import com.callador.android.gsdealer.usecase.UseCase
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.viewmodel.BaseViewModel

class RemoteCommandViewModel constructor(private val getCommandRequestUseCase: GetCommandRequestUseCase,
                                         private val postCommandRequestUseCase: PostCommandRequestUseCase)
    : BaseViewModel() {

    /**
     * Every wrapper published here carries the commandRequestType that was active when it was
     * built.
     */
    var getCommandResult = MutableLiveData<CommandRequestWrapper>()
    var postCommandResult = MutableLiveData<CommandRequestWrapper>()
    var failureLiveData = MutableLiveData<CommandRequestFailure>()

    private var retryCount = 0
    /**
     * These start as the standard values; only updateRetryConfig replaces them.
     */
    private var maxRetries = AppConfig.apiCallRetryCount
    private var retryDelayMillis = AppConfig.retryIntervalSeconds * 1000L

    private var vehicle: Vehicle? = null
    private var commandInProgress: Boolean = false
    private var commandRequestType: Int = INVALID_COMMAND

    val isCommandInProgress: Boolean
        get() = commandInProgress

    /**
     * Makes the next non-final poll response the last one, so it is published and the state is
     * reset. A poll already queued on the Handler still runs.
     */
    fun useUpRetries() {
        retryCount = maxRetries
    }

    /**
     * The id is set on the shared use case before execute. The result is folded into the failure
     * handler or the response handler.
     */
    fun pollCommand(id: String) {
        getCommandRequestUseCase.requestId = id
        getCommandRequestUseCase.execute(
                {
                    it.fold(
                            ::handleGetCommandFailure,
                            ::handleGetCommandResponse)
                },
                UseCase.NoParams())
    }

    /**
     * A final status is published at once, whatever retryCount is.
     */
    fun handleGetCommandResponse(responseModel: CommandRequest) {
        if (isFinalStatus(responseModel)) {
            getCommandResult.postValue(CommandRequestWrapper().let {
                it.commandRequest = responseModel
                it.commandRequestType = commandRequestType
                it
            })
            resetState()
            return
        }
        // Each non-final response uses one retry. The next poll runs after retryDelayMillis on the
        // main thread, where UseCase.execute delivers results. A response without an id schedules
        // nothing further.
        if (retryCount < maxRetries) {
            retryCount++
            responseModel.id?.let { commandId ->
                Handler().postDelayed({
                    pollCommand(commandId)
                }, retryDelayMillis)
            }
        } else {
            getCommandResult.postValue(CommandRequestWrapper().let {
                it.commandRequest = responseModel
                it.commandRequestType = commandRequestType
                it
            })
            resetState()
        }
    }

    /**
     * Only the id branch keeps commandInProgress and commandRequestType set, because the polls
     * that follow still need to tag their results.
     */
    fun handlePostCommandResponse(responseModel: CommandRequest) {
        // The config was already applied, so the result is published with shouldRefreshAsset set
        // and no polling.
        if (responseModel.status == COMMAND_STATUS_PREVIOUSLY_SET) {
            postCommandResult.postValue(CommandRequestWrapper().let {
                it.commandRequest = responseModel
                it.commandRequestType = commandRequestType
                it.shouldRefreshAsset = true
                it
            })
            resetState()
        } else if (responseModel.id != null) {
            postCommandResult.postValue(CommandRequestWrapper().let {
                it.commandRequest = responseModel
                it.commandRequestType = commandRequestType
                it
            })
            // The count restarts for each posted command, so an earlier run cannot shorten this
            // one.
            retryCount = 0
            pollCommand(responseModel.id!!) // until the latest status is received for the posted commandModel
        } else {
            // A response with no id and no previously-set status is reported as a NoConnection
            // failure tagged as a POST.
            failureLiveData.postValue(CommandRequestFailure(REQUEST_TYPE_POST, commandRequestType, Failure.NoConnection))
            resetState()
        }
    }

    /**
     * Publishes a result or a failure once, with no polling, and always resets the state at the
     * end.
     */
    fun handlePostCommandResponseWithoutPolling(responseModel: CommandRequest) {
        if (responseModel.id != null || (responseModel.status == COMMAND_STATUS_PREVIOUSLY_SET)) {
            postCommandResult.postValue(CommandRequestWrapper().let {
                it.commandRequest = responseModel
                it.commandRequestType = commandRequestType
                it.shouldRefreshAsset = true
                it
            })
        } else {
            // Anything else is reported as a server error built from the 409 code.
            failureLiveData.postValue(CommandRequestFailure(REQUEST_TYPE_POST, commandRequestType,
                    Failure.ServerError(HTTP_CODE_CONFLICT, ErrorBody("$HTTP_CODE_CONFLICT"))))
        }

        resetState()
    }

    /**
     * Only a vehicle whose isWireFreeDevice is false gets the standard count and interval. A null
     * vehicle gets the wire-free values.
     */
    fun updateRetryConfig() {
        maxRetries = if (vehicle != null && vehicle?.isWireFreeDevice == false) AppConfig.apiCallRetryCount
        else AppConfig.wirefreeRetryCount

        retryDelayMillis = (if (vehicle != null && vehicle?.isWireFreeDevice == false) AppConfig.retryIntervalSeconds
        else AppConfig.wirefreeRetryIntervalSeconds) * 1000L
    }

    /**
     * The comparison is exact and case-sensitive against "Success" and "Failed".
     */
    fun isFinalStatus(commandRequest: CommandRequest): Boolean {
        return COMMAND_STATUS_SUCCESS == commandRequest.status || COMMAND_STATUS_FAILED == commandRequest.status
    }

    fun postCommand(model: CommandRequestWrapper, waitForPoll: Boolean = true) {
        commandInProgress = true
        postCommandRequestUseCase.request = model.commandRequest
        commandRequestType = model.commandRequestType

        postCommandRequestUseCase.execute(
                {
                    // waitForPoll picks the success handler. The default, true, leads into
                    // polling.
                    it.fold(::handlePostCommandFailure, if (waitForPoll) ::handlePostCommandResponse
                    else ::handlePostCommandResponseWithoutPolling)
                }, UseCase.NoParams())
    }

    private fun handleGetCommandFailure(failure: Failure) {
        failureLiveData.postValue(CommandRequestFailure(REQUEST_TYPE_GET, commandRequestType, failure))
        resetState()
    }

    private fun handlePostCommandFailure(failure: Failure) {
        failureLiveData.postValue(CommandRequestFailure(REQUEST_TYPE_POST, commandRequestType, failure))
        resetState()
    }

    /**
     * retryCount is left alone here; handlePostCommandResponse resets it when polling starts.
     */
    fun resetState() {
        commandInProgress = false
        commandRequestType = INVALID_COMMAND
    }

    fun setVehicle(vehicle: Vehicle?) {
        this.vehicle = vehicle
    }

    companion object {
        /**
         * This is the type held while no command is running.
         */
        private const val INVALID_COMMAND = 0

        // Marks whether a failure came from the GET (polling) or the POST request
        private const val REQUEST_TYPE_GET = 1
        private const val REQUEST_TYPE_POST = 2

        private const val COMMAND_STATUS_SUCCESS = "Success"
        private const val COMMAND_STATUS_FAILED = "Failed"
        private const val COMMAND_STATUS_PREVIOUSLY_SET = "REMOTE_CONFIG_PREVIOUSLY_SET"

        private const val HTTP_CODE_CONFLICT = 409
    }
}
