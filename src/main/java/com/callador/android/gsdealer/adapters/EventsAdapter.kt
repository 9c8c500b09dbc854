/*
 * Lists events with one extra row kind: a null entry in events is drawn as a progress row, and any
 * other entry as an event row with title, date, time and icon. updateEvents swaps in a new list
 * and the allLoaded flag, then redraws every row. The progress row hides its spinner once
 * allLoaded is true. A click on an event row passes that row's Event to the OnEventClickListener.
 */
package com.callador.android.gsdealer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.util.EventDateFormatter
import com.callador.android.gsdealer.core.model.Event
import com.callador.android.gsdealer.databinding.EventItemBaseBinding
import com.callador.android.gsdealer.databinding.ProgressBarBinding

class EventsAdapter(private var events: ArrayList<Event?>, private val listener: OnEventClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type ids are returned by getItemViewType and compared in onCreateViewHolder, so
     * the two must differ.
     */
    private val progressViewType = 1
    private var eventViewType = 0
    private var allLoaded = false

    /**
     * The adapter keeps a reference to tempEvents itself, so later changes to that list show only
     * after another notify call.
     */
    fun updateEvents(allLoaded: Boolean, tempEvents: ArrayList<Event?>) {
        this.allLoaded = allLoaded
        events = tempEvents
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only null entries become progress rows, and a null can sit at any index.
        return if (events[position] != null) {
            eventViewType
        } else {
            progressViewType
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            val event = events[position]
            event?.let {
                // name is a string resource id resolved with the row's context. date is turned
                // into text and formatted twice, once as a date and once as a time.
                holder.binding.tvEventTitle.text = holder.binding.root.context.getString(it.name)
                holder.binding.tvEventDate.text = EventDateFormatter.formatDate(event.date.toString())
                holder.binding.tvEventTime.text = EventDateFormatter.formatTime(event.date.toString())
                holder.binding.ivEventIcon.setImageDrawable(ContextCompat.getDrawable(holder.binding.root.context, event.icon))
            }
        } else if (holder is ProgressViewHolder) {
            // Visibility is set on every bind because a recycled progress row may still carry the
            // spinner state from an earlier bind.
            holder.binding.progressBar.visibility = if (allLoaded) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than eventViewType yields a progress row.
        return if (viewType == eventViewType) {
            EventViewHolder(
                DataBindingUtil.inflate<EventItemBaseBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_event, parent, false
                )
            )
        } else {
            ProgressViewHolder(
                DataBindingUtil.inflate<ProgressBarBinding>(
                    LayoutInflater.from(parent.context), R.layout.layout_progress_bar, parent, false
                )
            )
        }
    }

    inner class EventViewHolder(val binding: EventItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.clEventItemBg.setOnClickListener {
                // The position is read when the row is clicked, not when it is bound. A null entry
                // ignores the click, and so does a row with no position (-1) while the list
                // changes.
                val event = events.getOrNull(adapterPosition)
                event?.let {
                    listener.onEventClick(event)
                }
            }
        }
    }

    inner class ProgressViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the screen that owns the list; it receives only non-null events.
     */
    interface OnEventClickListener {
        fun onEventClick(event: Event)
    }
}
