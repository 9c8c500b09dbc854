/*
 * Wraps a list of Event records together with two integer counts, count and total.
 */
package com.callador.android.gsdealer.core.model

import java.util.ArrayList

data class EventsCollection(
    val content: ArrayList<Event>,
    val count: Int,
    val total: Int
)
