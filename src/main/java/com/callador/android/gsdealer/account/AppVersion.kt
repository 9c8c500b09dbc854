/*
 * Builds a label from the home title string and a fixed version suffix.
 */
package com.callador.android.gsdealer.account

import android.content.Context
import com.callador.android.gsdealer.R

fun Context.getAppVersion(): String {
  return this.resources.getString(R.string.title_home) + " v1.4.4"
}
