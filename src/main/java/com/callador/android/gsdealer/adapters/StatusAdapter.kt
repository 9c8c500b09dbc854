/*
 * Shows a single-choice radio list over plain status strings, with selectedStatus holding the
 * chosen one. filterText preselects the row whose text matches it, ignoring case. A click moves
 * the check to the clicked row, clears filterText and redraws the old, new and matched rows. Each
 * click calls statusChangeHandler first, before the selection changes.
 */
package com.callador.android.gsdealer.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.databinding.RadioItemBinding

class StatusAdapter(
    private var context: Context,
    var filterText: String?,
    val statusList: ArrayList<String>,
        val statusChangeHandler: () -> Unit
) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {

    var selectedStatus: String? = null
        private set
    /**
     * Stays -1 until the first click.
     */
    private var checkedPosition = -1
    /**
     * This is the row last matched by filterText during binding, 0 by default. It is redrawn once
     * the filter is cleared.
     */
    private var matchedPosition: Int = 0

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.binding.tvLabel.text = statusList[position]
        holder.binding.rbItem.isChecked = (checkedPosition == position)
        filterText?.let {
            if (it.equals(statusList[position], true)) {
                matchedPosition = position
                holder.binding.rbItem.isChecked = true
                selectedStatus = statusList[position]
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val binding = DataBindingUtil.inflate<RadioItemBinding>(
                LayoutInflater.from(context),
                R.layout.adapter_radio, parent, false
        )
        return StatusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return statusList.size
    }

    inner class StatusViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rbItem.setOnClickListener {
                // The handler runs before selectedStatus is updated, so reading selectedStatus
                // inside it still gives the previous choice.
                statusChangeHandler()
                if (checkedPosition != -1) {
                    notifyItemChanged(checkedPosition)
                }
                checkedPosition = adapterPosition
                selectedStatus = statusList[adapterPosition]
                notifyItemChanged(checkedPosition)
                if (!TextUtils.isEmpty(filterText)) {
                    filterText = ""
                    notifyItemChanged(matchedPosition)
                }
            }
        }
    }
}
