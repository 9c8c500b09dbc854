/*
 * Click listener that only dismisses its dialog; showNetworkError uses it for its OK button.
 */
package com.callador.android.gsdealer.util

import android.content.DialogInterface

internal object OkDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
