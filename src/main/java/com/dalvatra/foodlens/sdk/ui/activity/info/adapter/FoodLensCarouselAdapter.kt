/*
 * Shows a horizontal carousel of arbitrary items, where the caller picks each item's layout, fills
 * in its views and optionally handles taps. getItemViewType turns every position into its own view
 * type, and onCreateViewHolder passes that to getItemLayoutResId to inflate a layout per position.
 * ViewHolder.bind then sizes the item, pads it by position and hands off to onBindView and
 * onItemClick. DiffCallback tells ListAdapter which list changes to animate.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.util.binding.getScreenWidth
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx

internal class FoodLensCarouselAdapter(
    private val getItemLayoutResId: (Int) -> Int,
    private val onBindView: (view: View, item: Any, position: Int) -> Unit,
    private val onItemClick: ((item: Any, position: Int) -> Unit)? = null
) : ListAdapter<Any, FoodLensCarouselAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Returning the position gives each position a distinct view type, so getItemLayoutResId
     * receives the position and a holder is reused only for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutResId = getItemLayoutResId(viewType)
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.bind(context, item, position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(context: Context, item: Any, position: Int) {

            val layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Width and Height
            val itemWidth = (getScreenWidth(context) * 0.90).toInt()
            // For example, a 1080 px wide screen gives a 972 px item width.
            layoutParams.width = itemWidth
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams = layoutParams

            // Padding
            when (adapterPosition) {
                // The branches are checked in order, so in a one-item list position 0 takes this
                // first-item padding rather than the last-item padding.
                0 -> itemView.setPadding(0.dpToPx, 10.dpToPx, -5.dpToPx, 10.dpToPx)
                itemCount - 1 -> itemView.setPadding(-5.dpToPx, 10.dpToPx, 0.dpToPx, 10.dpToPx)
                else -> itemView.setPadding(0.dpToPx, 10.dpToPx, 0.dpToPx, 10.dpToPx)
            }

            // Bind content
            onBindView(itemView, item, position)

            // OnClickListener
            onItemClick?.let { clickAction ->
                itemView.setOnClickListener { _ ->
                    // 여기에 클릭 동작을 실행
                    clickAction(item, position) // 클릭 이벤트 처리
                }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Two items count as the same entry when their hash codes match, and only then are their
         * contents compared with equals.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem.hashCode() == newItem.hashCode()
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
