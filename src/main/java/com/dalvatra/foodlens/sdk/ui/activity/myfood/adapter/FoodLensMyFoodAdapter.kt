/*
 * Lists the user's custom foods in a RecyclerView and shows an optional checkbox for
 * multi-selection. The list content comes through `ListAdapter` and is diffed by food id. The
 * selection state is supplied separately with `setSelectedKeys`. Each row shows the name and a
 * details line built from the food's non-empty fields. Row, edit and trash taps report only the
 * adapter position, so the caller must look up the item itself.
 */
package com.dalvatra.foodlens.sdk.ui.activity.myfood.adapter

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
import com.dalvatra.foodlens.sdk.ui.activity.search.adapter.applyCheckState
import com.dalvatra.foodlens.sdk.ui.activity.search.buildCustomFoodDetailsText
import com.dalvatra.foodlens.sdk.ui.activity.search.containsFood
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString

internal class FoodLensMyFoodAdapter(
    private val multiSelect: Boolean = false,
    @ColorInt private val mainColor: Int? = null,
    private val onItemClick: ((Int) -> Unit)?,
    private val onEditClick: ((Int) -> Unit)? = null,
    private val onDeleteClick: ((Int) -> Unit)? = null
) : ListAdapter<CustomFood, FoodLensMyFoodAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Only read when `multiSelect` is true. Rows are checked by looking up a key made from the
     * source, id and name.
     */
    private var selectedKeys: Set<SelectionKey> = emptySet()

    /**
     * A change can check or uncheck any row, so all rows are rebound. If an equal set is passed
     * in, the call does nothing, which avoids needless rebinds.
     */
    fun setSelectedKeys(keys: Set<SelectionKey>) {
        if (selectedKeys != keys) {
            selectedKeys = keys
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.foodlens_item_my_food_selectable, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This is an inner class so it can read `multiSelect`, `selectedKeys`, `mainColor` and the
     * callbacks. The listeners are set once per holder and read `adapterPosition` when tapped, so
     * they stay correct after rows move. During layout changes that position can be
     * `RecyclerView.NO_POSITION`.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cbCheck: View = itemView.findViewById(R.id.cb_check)
        private val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
        private val tvFoodName: TextView = itemView.findViewById(R.id.tv_food_name)
        private val tvDetails: TextView = itemView.findViewById(R.id.tv_food_details)
        private val ivEdit: ImageView = itemView.findViewById(R.id.iv_edit)
        private val ivTrash: ImageView = itemView.findViewById(R.id.iv_trash)

        init {
            cbCheck.visibility = if (multiSelect) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                onItemClick?.invoke(adapterPosition)
            }

            ivEdit.setOnClickListener {
                onEditClick?.invoke(adapterPosition)
            }

            ivTrash.setOnClickListener {
                onDeleteClick?.invoke(adapterPosition)
            }
        }

        fun bind(item: CustomFood) {
            tvFoodName.text = item.foodname
            val calories = item.calories.toFirstDecimalString()
            // Blank text fields and a `totalGram` of zero or less are turned into null, so the
            // builder leaves those parts out. For example, `totalGram` 0 with unit "g" gives no
            // amount but still passes the unit.
            val counts = item.counts.takeIf { it.isNotBlank() }
            val totalText = item.totalGram.takeIf { it > 0 }?.toFirstDecimalString()
            val unit = item.unit.takeIf { it.isNotBlank() }
            val manufacturer = item.manufacturer.takeIf { it.isNotBlank() }
            val context = itemView.context
            val detailText = buildCustomFoodDetailsText(
                calories = calories,
                unitLabel = counts,
                amount = totalText,
                amountUnit = unit,
                manufacturer = manufacturer,
                style = FoodDetailTextStyle.from(context)
            )
            tvDetails.text = detailText
            // If every part is left out, the text is blank and the details line is hidden.
            tvDetails.visibility = if (detailText.isBlank()) View.GONE else View.VISIBLE

            // In single-select mode the checkbox is GONE, so its state is never set.
            if (multiSelect) {
                // The food id is converted to Long to match the key shared with other selection
                // sources, tagged with `CUSTOM_FOOD`.
                val isChecked = selectedKeys.containsFood(
                    source = SelectionSource.CUSTOM_FOOD,
                    id = item.id.toLong(),
                    name = item.foodname
                )
                applyCheckState(cbCheck, ivCheck, isChecked, mainColor)
            }
        }
    }

    /**
     * Items are the same when their ids match. Contents are the same when `CustomFood` equality
     * says so, and a row is rebound only when that check fails.
     */
    class DiffCallback : DiffUtil.ItemCallback<CustomFood>() {
        override fun areItemsTheSame(oldItem: CustomFood, newItem: CustomFood): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CustomFood, newItem: CustomFood): Boolean {
            return oldItem == newItem
        }
    }
}
