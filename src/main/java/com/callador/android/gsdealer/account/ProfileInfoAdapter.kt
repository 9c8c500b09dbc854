/*
 * Turns a list of contact detail strings into profile rows, pairing each position with a header
 * string and an icon from resource arrays loaded once at construction. The row count follows the
 * details list. That list is null, giving zero rows, until setDetails is called, and callers have
 * to notify the adapter themselves after setting it.
 */
package com.callador.android.gsdealer.account

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.databinding.AbstractProfileItemBinding
import java.util.ArrayList

class ProfileInfoAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val context: Context
  private var details: ArrayList<String>? = null
  private val icons: TypedArray
  private val headers: Array<String>

  inner class InfoViewHolder(val binding: AbstractProfileItemBinding) : RecyclerView.ViewHolder(
      binding.root
  )

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil.inflate<AbstractProfileItemBinding>(
        LayoutInflater.from(context),
        R.layout.user_profile_info_item, parent, false
    )
    return InfoViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val infoViewHolder: InfoViewHolder = holder as InfoViewHolder
    // The headers array needs at least as many entries as details, or this index throws.
    infoViewHolder.binding.titleLabel.setText(headers[position])

    val value = details?.get(position) ?: ""

    infoViewHolder.binding.valueLabel.setText(value)
    // A position with no icon entry yields -1 as the resource id.
    infoViewHolder.binding.profileIcon.setImageResource(icons.getResourceId(
        position,
        -1
    ))
  }

  override fun getItemCount(): Int {
    return details?.size ?: 0
  }

  fun setDetails(data: ArrayList<String>) {
    details = data
  }

  init {
    this.context = context
    headers = context.resources.getStringArray(R.array.user_profile_info_header)
    icons = context.resources.obtainTypedArray(R.array.icon_user_profile)
  }
}
