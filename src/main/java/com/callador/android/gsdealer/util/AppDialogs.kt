/*
 * Builds and shows modal AlertDialogs for plain alerts, confirmations, network errors and account
 * errors, plus a separate progress dialog with custom text. Every alert method follows the same
 * steps: it builds a non-cancelable dialog, dismisses any alert still showing, stores the new one
 * in alertDialog, shows it, and then tints its buttons. Tinting reads alertDialog and must run
 * after show(), because getButton returns null until the dialog has been created, and show()
 * creates it. The progress dialog has its own field, so an alert and a progress dialog can be on
 * screen together, and each kind only replaces its own kind.
 */
package com.callador.android.gsdealer.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.callador.android.gsdealer.R

/**
 * One instance holds at most one alert and one progress dialog at a time, so callers should reuse
 * the same instance if a new alert is to close the previous one.
 */
class AppDialogs {

    /**
     * Lets dismissProgress and isProgressShowing reach the dialog created by showProgress; each
     * showProgress call replaces it rather than reusing it.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * The alert most recently created by any show method here; each new alert dismisses this one
     * first if it is still showing, so alerts from one instance never stack.
     */
    private var alertDialog: AlertDialog? = null

    // ── Button tinting ────────────────────────────────────────────────────────

    private fun tintButtons(context: Context?) {
        if (alertDialog == null) return
        alertDialog?.apply {
            getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(context!!, R.color.color_dialog_button_text)
            )
            getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(context!!, R.color.color_dialog_button_text)
            )
            getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(
                ContextCompat.getColor(context!!, R.color.color_dialog_button_text)
            )
        }
    }

    /**
     * True only while a progress dialog exists and is on screen, so it is false before the first
     * showProgress call.
     */
    val isProgressShowing: Boolean
        get() = progressDialog != null && progressDialog!!.isShowing

    /**
     * The field keeps pointing at the dismissed dialog afterwards, and the next showProgress call
     * replaces it.
     */
    fun dismissProgress() {
        progressDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Shows a fixed account error alert whose only button dismisses it and then calls
     * CommonUtils.signOut with the same context; a null context shows nothing.
     */
    fun showAccountError(context: Context?) {
        if (context == null) return
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(context.resources.getString(R.string.account_error))
            .setMessage(context.resources.getString(R.string.account_error_msg))
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                CommonUtils.signOut(context)
            }
        // Dismissing before reassigning keeps the old dialog from staying on screen with no field
        // left to close it.
        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()
        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }
        tintButtons(context)
    }

    /**
     * Takes string resource ids, not text, and returns the shown dialog so the caller can close it
     * or check it later. Because the dialog is not cancelable, back presses and outside taps are
     * ignored and the positive button is the only way to close it.
     */
    fun showAlert(
        context: Context,
        titleResource: Int,
        msg: Int,
        positiveButtonText: Int,
        buttonClickListener: DialogInterface.OnClickListener
    ): AlertDialog? {

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, buttonClickListener)

        // A title resource of 0 means no title.
        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
        return alertDialog
    }


    /**
     * Same flow as showAlert, but the button handler is a Kotlin lambda that setPositiveButton
     * accepts as an OnClickListener through SAM conversion.
     */
    fun showCallbackAlert(
        context: Context,
        titleResource: Int,
        msg: Int,
        positive: Int,
        buttonClickListener: (dialog: DialogInterface, which: Int) -> Unit
    ): AlertDialog? {
        val alertBuilder = AlertDialog.Builder(context)

        alertBuilder
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(positive, buttonClickListener)

        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
        return alertDialog
    }

    /**
     * Positive and negative buttons get separate listeners. With a null context nothing is built,
     * and the current alertDialog is returned, which may be null or already dismissed.
     */
    fun showConfirmAlert(
        context: Context?,
        titleResource: Int,
        msg: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        positiveButtonClickListener: DialogInterface.OnClickListener,
        negativeButtonClickListener: DialogInterface.OnClickListener
    ): AlertDialog? {
        if (context == null) return alertDialog

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, positiveButtonClickListener)
            .setNegativeButton(negativeButtonText, negativeButtonClickListener)

        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
        return alertDialog
    }

    /**
     * One listener serves both buttons, so it has to tell them apart by its which argument,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE; unlike showConfirmAlert, it returns nothing.
     */
    fun showDualActionAlert(
        context: Context?,
        titleResource: Int,
        msg: Int,
        positiveButtonText: Int,
        negativeButtonText: Int,
        buttonClickListener: DialogInterface.OnClickListener
    ) {
        if (context == null) return
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, buttonClickListener)
            .setNegativeButton(negativeButtonText, buttonClickListener)

        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
    }

    /**
     * Like showDualActionAlert, but the message is ready-made text rather than a resource id, so
     * messages built at run time can be shown.
     */
    fun showMessageAlert(
        context: Context?,
        titleResource: Int,
        message: String,
        positiveButtonText: Int,
        negativeButtonText: Int,
        buttonClickListener: DialogInterface.OnClickListener
    ) {
        if (context == null) return

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, buttonClickListener)
            .setNegativeButton(negativeButtonText, buttonClickListener)

        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
    }

    /**
     * Single-button alert whose button only dismisses the dialog, through the shared
     * DismissListener object.
     */
    fun showSimpleAlert(
        context: Context?,
        titleResource: Int,
        msg: Int,
        positiveButtonText: Int
    ) {
        if (context == null) return
        showAlertWithListener(
            context,
            titleResource,
            msg,
            positiveButtonText,
            DismissListener
        )
    }

    /**
     * Unlike showAlert, it accepts a null context, in which case it shows nothing, and it returns
     * no dialog.
     */
    fun showAlertWithListener(
        context: Context?,
        titleResource: Int,
        msg: Int,
        positiveButtonText: Int,
        buttonClickListener: DialogInterface.OnClickListener
    ) {
        if (context == null) return

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, buttonClickListener)

        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
    }

    /**
     * Text-message variant of showAlertWithListener, for messages that are not string resources.
     */
    fun showMessageWithListener(
        context: Context?,
        titleResource: Int,
        message: String,
        positiveButtonText: Int,
        buttonClickListener: DialogInterface.OnClickListener
    ) {
        if (context == null) return

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveButtonText, buttonClickListener)

        if (titleResource != 0) alertBuilder.setTitle(titleResource)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
    }

    /**
     * Title, message and OK text all come from fixed resources, and the OK button only dismisses
     * the dialog.
     */
    fun showNetworkError(context: Context?) {
        if (context == null) return
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setTitle(context.resources.getString(R.string.network_error))
            .setMessage(context.resources.getString(R.string.network_error_message))
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.ok), OkDismissListener)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }

        tintButtons(context)
    }

    /**
     * Cancel is placed on the positive button and Retry on the negative one; the supplied
     * retryListener decides what retrying does.
     */
    fun showNetworkErrorWithRetry(
        context: Context?,
        retryListener: DialogInterface.OnClickListener
    ) {
        if (context == null) return

        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setTitle(context.resources.getString(R.string.network_error))
            .setMessage(context.resources.getString(R.string.network_error_message))
            .setCancelable(false)
            .setPositiveButton(context.resources.getString(R.string.cancel), CancelDismissListener)
            .setNegativeButton(context.resources.getString(R.string.retry), retryListener)

        if (alertDialog != null && alertDialog!!.isShowing) alertDialog!!.dismiss()

        alertDialog = alertBuilder.create()
        alertDialog?.apply { show() }
        tintButtons(context)
    }

    /**
     * Inflates the progress layout, puts msg into tv_progress and shows the dialog non-cancelable,
     * after dismissing any progress dialog still showing. A null context does nothing. The user
     * cannot close this dialog, so callers must call dismissProgress.
     */
    fun showProgress(context: Context?, msg: String) {
        if (context != null) {

            val builder = AlertDialog.Builder(context)
            val dialogView: View =
                View.inflate(context, R.layout.layout_my_progress_dialog, null)
            builder.setCancelable(false).setView(dialogView)
            val progressText = dialogView.findViewById<TextView>(R.id.tv_progress)
            progressText.text = msg

            progressDialog?.apply { if (isShowing) dismiss() }

            progressDialog = builder.create()
            // The !! holds because progressDialog was assigned on the line above.
            progressDialog!!.show()
        }
    }
}
