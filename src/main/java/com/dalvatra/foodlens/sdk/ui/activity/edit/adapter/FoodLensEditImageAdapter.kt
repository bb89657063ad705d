/*
 * Shows a horizontal-style list of food cards, each sized from the screen width and labelled with
 * its place in the list. ListAdapter diffs each submitted list with DiffCallback and rebinds only
 * the rows that change. Binding sets the index label, the card width and the edge padding, then
 * shows or hides the image.
 */
package com.dalvatra.foodlens.sdk.ui.activity.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemNutritionInfoFoodBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.util.binding.getScreenWidth
import com.dalvatra.foodlens.sdk.ui.util.binding.setImageUriSkipMemoryCache
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

class FoodLensEditImageAdapter : ListAdapter<FoodInfoItem, FoodLensEditImageAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FoodlensItemNutritionInfoFoodBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(holder.itemView.context, item, position)
    }

    inner class ViewHolder(private val binding: FoodlensItemNutritionInfoFoodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: FoodInfoItem, position: Int) {
            // For the third of five items this reads "3/5".
            binding.tvIndex.text = "${position + 1}/$itemCount"

            // This is 88 percent of the screen width, so a 1080 px wide screen gives 950 px.
            binding.bodyFood.layoutParams.width =
                (getScreenWidth(context) * 0.88).toInt()

            // The outer edges get 14 dp and inner edges get 7 dp, so two neighbouring cards sit 14
            // dp apart. A single item takes this first branch and gets 14 dp on the left and 7 dp
            // on the right.
            if (adapterPosition == 0) {
                binding.lyBody.setPadding(
                    14.dpToPx,
                    14.dpToPx,
                    7.dpToPx,
                    14.dpToPx,
                )
            } else if (adapterPosition == itemCount - 1) {
                binding.lyBody.setPadding(
                    7.dpToPx,
                    14.dpToPx,
                    14.dpToPx,
                    14.dpToPx,
                )
            } else {
                binding.lyBody.setPadding(
                    7.dpToPx,
                    14.dpToPx,
                    7.dpToPx,
                    14.dpToPx,
                )
            }

            // Visibility is set on both branches because a recycled holder may still carry the
            // state of an earlier item.
            if (!item.imagePath.isNullOrEmpty()) {
                binding.imgFood.visibility = View.VISIBLE
                binding.imgFood.setImageUriSkipMemoryCache(item.imagePath)
            } else {
                binding.imgFood.visibility = View.GONE
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<FoodInfoItem>() {
        override fun areItemsTheSame(oldItem: FoodInfoItem, newItem: FoodInfoItem): Boolean {
            // Items with equal ids count as the same row, so a changed id is treated as a removal
            // plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FoodInfoItem, newItem: FoodInfoItem): Boolean {
            // Contents are compared with FoodInfoItem's equals. A row is rebound only when that
            // comparison fails.
            return oldItem == newItem
        }
    }
}
