/*
 * Shows asset group references in a RecyclerView, one row per list entry, labelled with its name.
 * A click on a row goes from its view holder to the listener with the entry at that position. A
 * progress-bar row type also exists, and its visibility follows progressHidden.
 */
package com.callador.android.gsdealer.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.databinding.DetailRowBindingBase
import com.callador.android.gsdealer.databinding.ProgressBarBinding

class AssetGroupAdapter(private var assetGroups: ArrayList<AssetGroupRef>,
                        private val listener: OnAssetGroupClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var assetViewType = 0
    private val progressViewType = 1
    private var progressHidden = false

    interface OnAssetGroupClickListener {
        fun onAssetGroupClick(ref: AssetGroupRef)
    }

    /**
     * Every position reports the asset row type, so onCreateViewHolder takes its first branch for
     * each row.
     */
    override fun getItemViewType(position: Int): Int {

        return assetViewType
    }

    /**
     * The count comes straight from the constructor's list, and binding and clicks index that same
     * list, so it must match what the view shows.
     */
    override fun getItemCount() = assetGroups.count()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is AssetGroupViewHolder -> {
                holder.binding.labelText.text = assetGroups[position].name
            }
            is ProgressViewHolder -> {
                holder.binding.progressBar.visibility = if (progressHidden) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // Only the exact asset type value gets the asset row layout; any other value falls through
        // to the progress bar layout.
        return if (viewType == assetViewType) {
            val binding = DataBindingUtil.inflate<DetailRowBindingBase>(inflater, R.layout.item_asset_group, parent, false)
            AssetGroupViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ProgressBarBinding>(inflater, R.layout.layout_progress_bar, parent, false)
            ProgressViewHolder(binding)
        }
    }

    inner class AssetGroupViewHolder(val binding: DetailRowBindingBase) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and looks the entry up by adapterPosition at
            // click time, so a recycled holder reports the entry it currently shows.
            binding.rowBackground.setOnClickListener {
                listener.onAssetGroupClick(assetGroups[adapterPosition])
            }
        }

    }

    inner class ProgressViewHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root)

}
