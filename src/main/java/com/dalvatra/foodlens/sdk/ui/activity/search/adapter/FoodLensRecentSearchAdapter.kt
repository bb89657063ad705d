/*
 * Lists recent searches as rows that always have a delete icon and, in multi-select mode, a
 * checkbox. The selection lives outside the item list as a set of keys pushed in through
 * setSelectedKeys. Each bind checks the row's server-food key against that set and styles the
 * checkbox through applyCheckState. Row taps and delete taps report the current adapter position
 * to two separate optional callbacks.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodDetailTextStyle
import com.dalvatra.foodlens.sdk.ui.activity.search.SelectionKey
import com.dalvatra.foodlens.sdk.ui.activity.search.SelectionSource
import com.dalvatra.foodlens.sdk.ui.activity.search.buildFoodDetailsText
import com.dalvatra.foodlens.sdk.ui.activity.search.containsFood
import com.dalvatra.foodlens.sdk.ui.model.RecentSearch

internal class FoodLensRecentSearchAdapter(
    private val multiSelect: Boolean = false,
    @ColorInt private val mainColor: Int? = null,
    private val onItemClick: ((position: Int) -> Unit)?,
    private val onDeleteClick: ((position: Int) -> Unit)?
): ListAdapter<RecentSearch, FoodLensRecentSearchAdapter.ViewHolder>(DiffCallback()) {

    /**
     * This set is only ever replaced as a whole, so the inequality test in setSelectedKeys sees
     * every change.
     */
    private var selectedKeys: Set<SelectionKey> = emptySet()

    fun setSelectedKeys(keys: Set<SelectionKey>) {
        if (selectedKeys != keys) {
            selectedKeys = keys
            // Check state is not part of the RecentSearch items, so the list diff cannot detect
            // it; every row is rebound to redraw its checkbox.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.foodlens_item_food_selectable, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DiffCallback: DiffUtil.ItemCallback<RecentSearch>() {
        override fun areItemsTheSame(
            oldItem: RecentSearch,
            newItem: RecentSearch
        ): Boolean {
            // Both id and name must match, so an entry whose name changes under the same id is
            // treated as a removal plus an insertion rather than an in-place update.
            return oldItem.id == newItem.id && oldItem.foodname == newItem.foodname
        }

        override fun areContentsTheSame(
            oldItem: RecentSearch,
            newItem: RecentSearch
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val cbCheck: View = itemView.findViewById(R.id.cb_check)
        private val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
        private val tvFoodName: TextView = itemView.findViewById(R.id.tv_food_name)
        private val tvDetails: TextView = itemView.findViewById(R.id.tv_food_details)
        private val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)

        init {
            // multiSelect is fixed for the adapter's life, so the checkbox visibility is set once
            // per holder rather than on each bind.
            cbCheck.visibility = if (multiSelect) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                onItemClick?.invoke(adapterPosition)
            }
            ivDelete.setOnClickListener {
                // The same position rule as the row click applies: it is read at tap time and is
                // NO_POSITION (-1) while the holder has no position.
                onDeleteClick?.invoke(adapterPosition)
            }
        }

        fun bind(item: RecentSearch) {
            tvFoodName.text = item.foodname ?: ""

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
            // Hiding a blank details line keeps rows that have no details from showing an empty
            // second line.
            tvDetails.visibility = if (details.isBlank()) View.GONE else View.VISIBLE

            if (multiSelect) {
                // A null name is matched as an empty string. With a null mainColor,
                // applyCheckState falls back to the default checkbox drawable and its selected
                // state.
                val checked = selectedKeys.containsFood(SelectionSource.SERVER_FOOD, item.id.toLong(), item.foodname ?: "")
                applyCheckState(cbCheck, ivCheck, checked, mainColor)
            }
        }
    }
}
