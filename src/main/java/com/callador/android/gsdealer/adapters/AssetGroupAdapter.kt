/*
 * Shows asset groups as single-choice radio rows and keeps the chosen AssetGroupRef in
 * selectedGroup. A preselection comes from filterText: when a row whose name matches it, ignoring
 * case, is bound, that row is checked and its group is selected. A click moves the check to that
 * row through checkedPosition and rebinds the old and new rows. It also empties filterText, so the
 * preselected row redraws unchecked.
 */
package com.callador.android.gsdealer.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.core.model.AssetGroupRef
import com.callador.android.gsdealer.databinding.RadioItemBinding

class AssetGroupAdapter(
    private var context: Context,
    var filterText: String?,
    val assetGroupList: ArrayList<AssetGroupRef>
) : RecyclerView.Adapter<AssetGroupAdapter.AssetGroupViewHolder>() {

    var selectedGroup: AssetGroupRef? = null
        private set
    /**
     * -1 means no row has been clicked yet, so binding checks no row because of a click.
     */
    private var checkedPosition= -1
    /**
     * This is the last row whose name matched filterText during binding. It stays 0 if no row
     * matched.
     */
    private var matchedPosition: Int = 0

    override fun onBindViewHolder(holder: AssetGroupViewHolder, position: Int) {
        holder.binding.tvLabel.text = assetGroupList[position]?.name
        holder.binding.rbItem.isChecked = (checkedPosition == position)
        filterText?.let {
            // The comparison ignores case, so a filterText of "north" matches a group named
            // "North". A match overrides the click state set just above.
            if (it.equals(assetGroupList[position]?.name, true)) {
                matchedPosition = position
                holder.binding.rbItem.isChecked = true
                selectedGroup = assetGroupList[position]
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetGroupViewHolder {
        val binding = DataBindingUtil.inflate<RadioItemBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_radio, parent, false
        )
        return AssetGroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return assetGroupList.size
    }

    inner class AssetGroupViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rbItem.setOnClickListener {
                if (checkedPosition != -1) {
                    notifyItemChanged(checkedPosition)
                }
                checkedPosition = adapterPosition
                selectedGroup = assetGroupList[adapterPosition]
                notifyItemChanged(checkedPosition)
                // Clearing filterText stops the preselected row from being checked again on
                // rebind, so only the clicked row stays checked.
                if (!TextUtils.isEmpty(filterText)) {
                    filterText = ""
                    notifyItemChanged(matchedPosition)
                }
            }
        }
    }
}
