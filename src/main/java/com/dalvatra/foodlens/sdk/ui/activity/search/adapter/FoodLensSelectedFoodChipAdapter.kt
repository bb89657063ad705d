/*
 * Shows each selected food as a removable chip in a RecyclerView and reports the chip's
 * SelectionKey through onRemoveClick when the delete icon or the chip itself is tapped.
 * ListAdapter compares each submitted list with the previous one through DiffCallback, so rows are
 * matched by key and redrawn only when the SelectedFood value changes. The optional outline colour
 * is handed to each holder when it is created, so the chip background is built once per view, not
 * on every bind.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.search.SelectedFood
import com.dalvatra.foodlens.sdk.ui.activity.search.SelectionKey

/**
 * When mainColor is null, holders keep whatever background the chip layout defines.
 */
internal class FoodLensSelectedFoodChipAdapter(
    @ColorInt private val mainColor: Int? = null,
    private val onRemoveClick: (SelectionKey) -> Unit
) : ListAdapter<SelectedFood, FoodLensSelectedFoodChipAdapter.ChipViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.foodlens_item_selected_chip, parent, false)
        // The colour and callback go into the holder's constructor, so a recycled holder keeps
        // them across every later bind.
        return ChipViewHolder(view, mainColor, onRemoveClick)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ChipViewHolder(
        itemView: View,
        @ColorInt private val mainColor: Int?,
        private val onRemoveClick: (SelectionKey) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val tvFoodName: TextView = itemView.findViewById(R.id.tv_chip_food_name)
        private val ivDelete: ImageView = itemView.findViewById(R.id.iv_chip_delete)

        init {
            // The background does not depend on the item, so it is set once here instead of in
            // bind.
            mainColor?.let { applyMainColorBackground(itemView, it) }
        }

        private fun applyMainColorBackground(view: View, @ColorInt mainColor: Int) {
            val density = view.resources.displayMetrics.density
            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The radius is far larger than any chip's half-height, so the corners become
                // fully rounded pill ends.
                cornerRadius = 1000f * density
                setColor(ContextCompat.getColor(view.context, R.color.foodlens_grey_200))
                // The 1dp stroke is converted to pixels and truncated, e.g. density 2.75 gives a
                // 2px outline.
                setStroke((1 * density).toInt(), mainColor)
            }
            view.background = background
        }

        fun bind(item: SelectedFood) {
            tvFoodName.text = item.displayName
            // Listeners are replaced on every bind so a recycled holder reports the key of the
            // item it now shows, not the previous one.
            ivDelete.setOnClickListener {
                onRemoveClick(item.key)
            }
            itemView.setOnClickListener {
                onRemoveClick(item.key)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SelectedFood>() {
        override fun areItemsTheSame(oldItem: SelectedFood, newItem: SelectedFood): Boolean {
            // Rows keep their identity by key, so a renamed food with the same key is updated in
            // place rather than removed and reinserted.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: SelectedFood, newItem: SelectedFood): Boolean {
            return oldItem == newItem
        }
    }
}
