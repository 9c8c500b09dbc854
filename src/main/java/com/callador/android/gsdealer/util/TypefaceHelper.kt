/*
 * Static helpers, callable from Java through @JvmStatic, that load a font by name via
 * UiUtils.loadFont with the view's own resources and set it as the typeface on a Button, EditText
 * or TextView.
 */
package com.callador.android.gsdealer.util

import android.widget.Button
import android.widget.EditText
import android.widget.TextView

class TypefaceHelper {
    companion object {
        // Applies the font named by type to the given view.
        @JvmStatic
        fun setButtonFont(view: Button, type: String) {
            val fontFace = UiUtils.loadFont(view.context.resources, type)
            view.setTypeface(fontFace)
        }

        /**
         * Button and EditText both extend TextView, so setTextViewFont would accept them too; this
         * overload repeats the same steps.
         */
        @JvmStatic
        fun setEditTextFont(view: EditText, type: String) {
            val fontFace = UiUtils.loadFont(view.context.resources, type)
            view.setTypeface(fontFace)
        }

        @JvmStatic
        fun setTextViewFont(view: TextView, type: String) {
            val fontFace = UiUtils.loadFont(view.context.resources, type)
            view.setTypeface(fontFace)
        }
    }
}
