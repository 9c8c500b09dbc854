/*
 * Small view helpers: closing the soft keyboard for whatever has focus, loading fonts from assets
 * once per process, and turning a drawable into a map marker image.
 */
package com.callador.android.gsdealer.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object UiUtils {

    /**
     * Keyed by the type string, so each font file is read once and kept for the life of the
     * process.
     */
    private val fonts = HashMap<String, Typeface>()

    /**
     * When nothing has focus, a new View that is not attached to any window is passed, so the call
     * still has a view.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) =
            CommonUtils.hideKeyboardFromView(activity, activity.currentFocus ?: View(activity))

    /** The font named by type (R.string.regular, medium or bold), from assets/fonts/<type>.ttf. */
    @JvmStatic
    fun loadFont(resources: Resources, type: String): Typeface =
            fonts.getOrPut(type) { Typeface.createFromAsset(resources.assets, "fonts/$type.ttf") }

    @JvmStatic
    fun drawableToBitmapDescriptor(drawable: Drawable): BitmapDescriptor {
        // The drawable must report a positive intrinsic size, because createBitmap rejects zero or
        // negative dimensions. The bitmap is drawn at exactly that size.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
