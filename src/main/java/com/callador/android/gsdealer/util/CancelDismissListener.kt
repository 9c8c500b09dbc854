/*
 * Click listener that only dismisses its dialog; the network retry alert uses it for its Cancel
 * button.
 */
package com.callador.android.gsdealer.util

import android.content.DialogInterface

internal object CancelDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
