/*
 * Shows a list of NutritionInfo entries as cards at 88% of the screen width. Each card has an
 * "n/total" counter, padding that depends on its position, and either an image or a placeholder.
 * ListAdapter diffs each submitted list through DiffCallback. onCreateViewHolder inflates the item
 * binding. onBindViewHolder looks up the item and hands it, its position and the view's context to
 * ViewHolder.bind.
 */
package com.dalvatra.foodlens.sdk.ui.activity.nutrition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.model.FoodType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemNutritionInfoFoodBinding
import com.dalvatra.foodlens.sdk.ui.model.NutritionInfo
import com.dalvatra.foodlens.sdk.ui.util.binding.getScreenWidth
import com.dalvatra.foodlens.sdk.ui.util.binding.setImageUriSkipMemoryCache
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

class FoodLensNutritionInfoFoodAdapter : ListAdapter<NutritionInfo, FoodLensNutritionInfoFoodAdapter.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(private val binding: FoodlensItemNutritionInfoFoodBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: NutritionInfo, position: Int) {
            with(binding) {
                // The counter is 1-based and uses the current list size, so position 0 of 3 items
                // reads "1/3".
                tvIndex.text = "${position + 1}/${itemCount}"

                // Set container width
                bodyFood.layoutParams.width = (getScreenWidth(context) * 0.88).toInt()

                // Set padding
                when (adapterPosition) {
                    // Edge cards get 14dp on their outer side and 7dp on their inner side. Middle
                    // cards get 7dp on both sides, so two neighbouring cards are 14dp apart, the
                    // same as the edge margin. With a single item, the 0 branch matches first, so
                    // its right padding is 7dp.
                    0 -> {
                        lyBody.setPadding(14.dpToPx, 14.dpToPx, 7.dpToPx, 14.dpToPx)
                    }
                    itemCount - 1 -> {
                        lyBody.setPadding(7.dpToPx, 14.dpToPx, 14.dpToPx, 14.dpToPx)
                    }
                    else -> {
                        lyBody.setPadding(7.dpToPx, 14.dpToPx, 7.dpToPx, 14.dpToPx)
                    }
                }

                val imageUrl = item.imagePath
                // A null or empty image path hides the image view and shows the placeholder
                // container instead. The placeholder icon depends on whether the item type is
                // FoodType.TABLE.
                if (!imageUrl.isNullOrEmpty()) {
                    imgFood.visibility = View.VISIBLE
                    foodNoImage.visibility = View.GONE
                    imgFood.setImageUriSkipMemoryCache(item.imagePath)
                } else {
                    imgFood.visibility = View.GONE
                    foodNoImage.visibility = View.VISIBLE

                    if (item.type == FoodType.TABLE) {
                        imgNoFood.setImageResource(R.drawable.foodlens_ic_facts_gray)
                    } else {
                        imgNoFood.setImageResource(R.drawable.foodlens_img_no_food)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = FoodlensItemNutritionInfoFoodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val context = holder.itemView.context
        holder.bind(context, item, position)
    }

    class DiffCallback : DiffUtil.ItemCallback<NutritionInfo>() {
        override fun areItemsTheSame(oldItem: NutritionInfo, newItem: NutritionInfo): Boolean {
            // Two items count as the same entry when their hashCode values are equal. When this
            // returns false, DiffUtil treats the row as removed and inserted, not changed in
            // place.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: NutritionInfo, newItem: NutritionInfo): Boolean {
            // For rows already matched above, equals decides whether the row must be rebound.
            return oldItem == newItem
        }
    }
}
