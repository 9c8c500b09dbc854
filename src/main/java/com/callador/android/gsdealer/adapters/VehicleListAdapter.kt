package com.callador.android.gsdealer.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.core.model.Vehicle
import com.callador.android.gsdealer.databinding.InfoItemBaseBinding
import com.callador.android.gsdealer.databinding.ProgressBarBinding

/**
 * A null entry in vehicles is shown as a progress row; every non-null entry is shown as a vehicle
 * row.
 */
class VehicleListAdapter(private var vehicles: ArrayList<Vehicle?>, private val listener: OnVehicleClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val progressViewType = 1
    private var vehicleViewType = 0
    private var allLoaded = false
    /**
     * Keeps the given list itself rather than a copy, and redraws every row. The allLoaded flag is
     * only read when a progress row is bound.
     */
    fun updateVehicles(allLoaded: Boolean, tempVehicles: ArrayList<Vehicle?>) {
        this.allLoaded = allLoaded
        this.vehicles = tempVehicles
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return vehicles.size
    }

    /**
     * The view type depends only on whether the entry is null, so callers add a progress row by
     * appending null.
     */
    override fun getItemViewType(position: Int): Int {
        return if (vehicles[position] != null) {
            vehicleViewType
        } else {
            progressViewType
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VehicleViewHolder) {
            holder.binding.tvItemTitle.text = vehicles[position]?.assetName
            holder.binding.tvItemSubtitle.text = vehicles[position]?.serialNumber
        } else if (holder is ProgressViewHolder) {
            holder.binding.progressBar.visibility = if (allLoaded) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == vehicleViewType) {
            val binding: InfoItemBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_vehicle, parent, false
            )
            // This throws ClassCastException unless item_vehicle inflates to
            // InfoItemBaseBinding.
            viewHolder = VehicleViewHolder(binding)
        } else {
            val binding: ProgressBarBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.layout_progress_bar, parent, false
            )
            viewHolder = ProgressViewHolder(binding)
        }
        return viewHolder
    }

    inner class VehicleViewHolder(val binding: InfoItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Only taps on vItemBackground reach the listener. Progress rows get no click handler.
            binding.vItemBackground.setOnClickListener {
                // The position is read at tap time, so it reflects any updates made since binding.
                // A null entry is ignored, and so is a tap while the row has no position (-1)
                // because the list is changing.
                val vehicle = vehicles.getOrNull(adapterPosition) ?: return@setOnClickListener
                listener.onVehicleClick(adapterPosition, vehicle)
            }
        }
    }

    inner class ProgressViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnVehicleClickListener {
        fun onVehicleClick(position: Int, vehicle: Vehicle)
    }
}
