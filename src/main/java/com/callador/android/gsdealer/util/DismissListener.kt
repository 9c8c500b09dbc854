/*
 * Click listener that only dismisses its dialog; showSimpleAlert uses it.
 */
package com.callador.android.gsdealer.util

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
