/*
 * Shows food search results as one-line rows in a RecyclerView, and ListAdapter diffs each newly
 * submitted list against the old one. Each row shows the food name with the manufacturer appended.
 * A tap reports the row's current adapter position to the optional callback.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.ui.R

class FoodLensFoodSearchAdapter(
    private val onItemClick: ((position: Int) -> Unit)?
) : ListAdapter<FoodSearchInfo, FoodLensFoodSearchAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.foodlens_item_food_search, parent, false)
        // The adapter's click callback is handed to each holder, which installs it once when the
        // holder is created rather than on every bind.
        return ViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        layout: View,
        private val onItemClick: ((position: Int) -> Unit)?
    ): RecyclerView.ViewHolder(layout) {

        private val tvFoodName = layout.findViewById<TextView>(R.id.tv_foodname)

        init {
            layout.setOnClickListener {
                // The position is read at tap time, so it follows any moves since binding;
                // RecyclerView reports NO_POSITION (-1) while the holder has no position.
                onItemClick?.invoke(adapterPosition)
            }
        }

        fun bind(item: FoodSearchInfo) {
            var foodname = item.foodName ?: ""

            if (!item.manufacturer.isNullOrEmpty()) {
                // No space is inserted: name "Ramen" with manufacturer "Maker" gives
                // "Ramen(Maker)", and a null name gives just "(Maker)".
                foodname += "(${item.manufacturer})"
            }

            tvFoodName.text = foodname
        }

    }

    class DiffCallback: DiffUtil.ItemCallback<FoodSearchInfo>() {

        override fun areItemsTheSame(
            oldItem: FoodSearchInfo,
            newItem: FoodSearchInfo
        ): Boolean {
            // Identity is the id alone, so an update that keeps the id is animated as a change to
            // the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FoodSearchInfo,
            newItem: FoodSearchInfo
        ): Boolean {
            return oldItem == newItem
        }

    }
}
