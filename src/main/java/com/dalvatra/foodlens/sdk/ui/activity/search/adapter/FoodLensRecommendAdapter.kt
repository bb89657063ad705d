/*
 * Shows recommended foods as plain tappable rows, reusing the selectable row layout with its
 * checkbox and delete icon hidden. Each row shows the food name and a details line built from the
 * item's energy, counts, weight and manufacturer. A tap reports the current adapter position to
 * the optional callback, and ListAdapter diffs each list as it is submitted.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodDetailTextStyle
import com.dalvatra.foodlens.sdk.ui.activity.search.buildFoodDetailsText

class FoodLensRecommendAdapter(
    private val onItemClick: ((position: Int) -> Unit)?
): ListAdapter<FoodSearchInfo, FoodLensRecommendAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.foodlens_item_food_selectable, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val cbCheck: View = itemView.findViewById(R.id.cb_check)
        private val tvFoodName: TextView = itemView.findViewById(R.id.tv_food_name)
        private val tvDetails: TextView = itemView.findViewById(R.id.tv_food_details)
        private val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)

        init {
            // The shared layout carries a checkbox and a delete icon that this list does not use.
            // Hiding them once per holder is enough because bind never shows them again.
            cbCheck.visibility = View.GONE
            ivDelete.visibility = View.GONE

            itemView.setOnClickListener {
                // The position is read at tap time and is NO_POSITION (-1) while the holder has no
                // position.
                onItemClick?.invoke(adapterPosition)
            }
        }

        fun bind(item: FoodSearchInfo) {
            tvFoodName.text = item.foodName ?: ""

            val details = buildFoodDetailsText(
                energy = item.energy,
                countsValue = item.countsValue,
                counts = item.counts,
                subCountsValue = item.subCountsValue,
                subCounts = item.subCounts,
                weight = item.weight,
                manufacturer = item.manufacturer,
                style = FoodDetailTextStyle.from(itemView.context)
            )
            tvDetails.text = details
            // Blank details are hidden, so the row shrinks to the name alone.
            tvDetails.visibility = if (details.isBlank()) View.GONE else View.VISIBLE
        }
    }

    class DiffCallback: DiffUtil.ItemCallback<FoodSearchInfo>() {
        override fun areItemsTheSame(
            oldItem: FoodSearchInfo,
            newItem: FoodSearchInfo
        ): Boolean {
            // Both id and name must match for DiffUtil to treat two entries as the same row;
            // otherwise the change is animated as a removal plus an insertion.
            return oldItem.id == newItem.id && oldItem.foodName == newItem.foodName
        }

        override fun areContentsTheSame(
            oldItem: FoodSearchInfo,
            newItem: FoodSearchInfo
        ): Boolean {
            return oldItem == newItem
        }
    }
}
