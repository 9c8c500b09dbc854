/*
 * Binds one row per entry in the icon TypedArray, using the adapter_support_item layout for each
 * row. Position 0 gets the support email texts and position 1 gets the formatted support phone
 * texts. Each holder sets itself as the click listener in its layout binding. A click on the
 * btn_support view publishes the holder's current position through selectionLiveData, which
 * SupportActivity observes to start email or a call.
 */
package com.callador.android.gsdealer.support

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.callador.android.gsdealer.R
import com.callador.android.gsdealer.util.InputValidator
import com.callador.android.gsdealer.config.AppConfig
import com.callador.android.gsdealer.databinding.SupportItemBaseBinding

class SupportAdapter(
    private val supportIcons: TypedArray
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Carries the position of the last tapped row; it is set through value, so it is written on
     * the main thread that handles clicks.
     */
    val selectionLiveData: MutableLiveData<Int> =
        MutableLiveData()

    /**
     * The row count comes from the icon array alone, not from the number of text cases below.
     */
    override fun getItemCount(): Int =
        supportIcons.length()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SupportViewHolder is ever created by onCreateViewHolder, so any other holder is
        // skipped.
        val itemViewHolder = (holder as? SupportViewHolder) ?: return

        with(itemViewHolder.binding) {
            // Passes the row index into the layout's binding variable.
            this.position = position
            // The value -1 is the fallback getResourceId returns when the entry at this index is
            // not a resource.
            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    supportIcons.getResourceId(position, -1)
                )
            )

            // The row order here must match the activity's observer, which maps 0 to email and 1
            // to phone.
            when (position) {
                0 -> {
                    mediumText.text = AppConfig.supportEmail
                    actionButton.text = root.context.resources.getString(R.string.lbl_email_support)
                    regularText.text = root.context.resources.getString(R.string.lbl_email_description)
                }

                1 -> {
                    mediumText.text = InputValidator.formatPhone(AppConfig.supportPhoneNumber)
                    actionButton.text = root.context.resources.getString(R.string.lbl_phone_support)
                    regularText.text = root.context.resources.getString(R.string.lbl_phone_description)
                }
            }
        }

        // Attaches the click listener after the row's content has been set.
        itemViewHolder.bindItem()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SupportViewHolder(
            DataBindingUtil.inflate<SupportItemBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_support_item,
                parent,
                false
            )
        )

    inner class SupportViewHolder(val binding: SupportItemBaseBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        fun bindItem() {
            with(binding) {
                // Hands the holder to the layout as its click listener; onClick acts only for the
                // btn_support id.
                clickListener = this@SupportViewHolder
            }
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.btn_support -> {
                    // The position is read at click time, so it can be RecyclerView.NO_POSITION
                    // (-1) if the row is being removed; the activity ignores that value.
                    selectionLiveData.value = adapterPosition
                }
            }
        }
    }
}
