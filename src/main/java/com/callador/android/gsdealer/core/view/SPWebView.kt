package com.callador.android.gsdealer.core.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.Button

/**
 * WebView that selects and enables its button once the content has been scrolled to the end.
 */
class SPWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {
    /**
     * The button calls are skipped until setButton has been called.
     */
    private var button: Button? = null
    private var scaleFactor = 1.0f
    var scrolledToEnd = false

    fun getVerticalScrollRange(): Int {
        return computeVerticalScrollRange()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Scaled content height; the end counts as reached within 10px of the bottom
        val scaledContentHeight = Math.floor((contentHeight * getScale()).toDouble()).toInt()
        // t is the top scroll offset. With contentHeight 1000, scale 2.0 and a view height of 800,
        // the end counts as reached once t >= 1190.
        if (t >= scaledContentHeight - getHeight() - 10) {
            button?.setSelected(true)
            button?.setEnabled(true)
            // This is never reset to false, so the button stays enabled after scrolling back up.
            scrolledToEnd = true
        }
    }

    fun setButton(button: Button) {
        this.button = button
    }

    fun setScale(scale: Float) {
        scaleFactor = scale
    }
}
