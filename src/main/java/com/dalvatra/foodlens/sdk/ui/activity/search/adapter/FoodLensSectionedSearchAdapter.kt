/*
 * Renders one RecyclerView list that mixes section headers, the user's own custom foods, server
 * search results and dividers, with ListAdapter and DiffCallback diffing each submitted list.
 * getItemViewType maps each SearchItem subtype to a view type constant. onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder casts the holder back to the matching
 * class and binds it. The search keyword and the selected keys are stored in the adapter, not in
 * the items, and are handed to every food row on bind. Highlighting and check marks therefore
 * follow whatever setSearchKeyword and setSelectedKeys last stored. Clicks on either kind of food
 * row go to onItemClick with the bound item.
 */
package com.dalvatra.foodlens.sdk.ui.activity.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalvatra.foodlens.sdk.core.model.FoodSearchInfo
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.search.FoodDetailTextStyle
import com.dalvatra.foodlens.sdk.ui.activity.search.buildCustomFoodDetailsText
import com.dalvatra.foodlens.sdk.ui.activity.search.buildFoodDetailsText
import com.dalvatra.foodlens.sdk.ui.activity.search.containsFood
import com.dalvatra.foodlens.sdk.ui.activity.search.SelectionKey
import com.dalvatra.foodlens.sdk.ui.activity.search.SelectionSource
import com.dalvatra.foodlens.sdk.ui.data.db.CustomFood
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import com.dalvatra.foodlens.sdk.ui.util.text.TextHighlightUtil

/**
 * 검색용 Adapter - 섹션 헤더 포함
 */
internal class FoodLensSectionedSearchAdapter(
    private val multiSelect: Boolean = false,
    @field:ColorInt private val mainColor: Int? = null,
    private val onItemClick: (SearchItem) -> Unit
) : ListAdapter<FoodLensSectionedSearchAdapter.SearchItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Kept outside the list items, so changing it leaves every item's equality untouched and
     * DiffUtil would see no change. That is why the setters below force a full rebind.
     */
    private var searchKeyword = ""
    private var selectedKeys: Set<SelectionKey> = emptySet()

    /**
     * Rebinds only on a real change. Going from "ric" to "rice" calls notifyDataSetChanged so
     * highlighting updates, while setting "rice" again does nothing.
     */
    fun setSearchKeyword(keyword: String) {
        if (searchKeyword != keyword) {
            searchKeyword = keyword
            notifyDataSetChanged()
        }
    }

    /**
     * Sets compare by content, so a new set holding the same keys skips the rebind. Any difference
     * rebinds all rows, headers and dividers included, to refresh check marks.
     */
    fun setSelectedKeys(keys: Set<SelectionKey>) {
        if (selectedKeys != keys) {
            selectedKeys = keys
            notifyDataSetChanged()
        }
    }

    /**
     * 섹션 아이템 타입
     */
    sealed class SearchItem {
        /**
         * Data classes let areContentsTheSame compare by value, and a header's title doubles as
         * its identity in DiffCallback.
         */
        data class SectionHeader(val title: String) : SearchItem()
        data class MyFoodItem(val food: CustomFood) : SearchItem()
        data class SearchResultItem(val food: FoodSearchInfo) : SearchItem()
        /**
         * A single shared instance, so any two dividers are equal in both identity and content.
         */
        object Divider : SearchItem()
    }
    
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_MY_FOOD = 1
        private const val VIEW_TYPE_SEARCH_RESULT = 2
        private const val VIEW_TYPE_DIVIDER = 3
    }
    
    /**
     * The when is exhaustive over the sealed class, so a new SearchItem subtype will not compile
     * here until it is given a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchItem.SectionHeader -> VIEW_TYPE_HEADER
            is SearchItem.MyFoodItem -> VIEW_TYPE_MY_FOOD
            is SearchItem.SearchResultItem -> VIEW_TYPE_SEARCH_RESULT
            is SearchItem.Divider -> VIEW_TYPE_DIVIDER
        }
    }
    
    /**
     * Both food row kinds inflate the same selectable layout but get different holder classes. The
     * multiSelect flag and color are fixed per holder at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.foodlens_item_search_section_header, parent, false)
                SectionHeaderViewHolder(view)
            }
            VIEW_TYPE_MY_FOOD -> {
                val view = inflater.inflate(R.layout.foodlens_item_food_selectable, parent, false)
                MyFoodViewHolder(view, multiSelect, mainColor)
            }
            VIEW_TYPE_SEARCH_RESULT -> {
                val view = inflater.inflate(R.layout.foodlens_item_food_selectable, parent, false)
                SearchResultViewHolder(view, multiSelect, mainColor)
            }
            VIEW_TYPE_DIVIDER -> {
                val view = inflater.inflate(R.layout.foodlens_item_search_divider, parent, false)
                DividerViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type $viewType")
        }
    }
    
    /**
     * Each cast relies on onCreateViewHolder having built the holder for the view type that
     * getItemViewType returned at this position. A mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is SearchItem.SectionHeader -> (holder as SectionHeaderViewHolder).bind(item.title)
            is SearchItem.MyFoodItem -> (holder as MyFoodViewHolder).bind(item, selectedKeys, searchKeyword, onItemClick)
            is SearchItem.SearchResultItem -> (holder as SearchResultViewHolder).bind(item, selectedKeys, searchKeyword, onItemClick)
            is SearchItem.Divider -> { /* Divider has no data to bind */ }
        }
    }
    
    /**
     * 섹션 헤더 ViewHolder
     */
    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.tv_section_title)
        
        fun bind(title: String) {
            titleTextView.text = title
        }
    }
    
    /**
     * 내 음식 ViewHolder
     */
    class MyFoodViewHolder(
        itemView: View,
        private val multiSelect: Boolean,
        @field:ColorInt private val mainColor: Int?
    ) : RecyclerView.ViewHolder(itemView) {
        
        private val cbCheck: View = itemView.findViewById(R.id.cb_check)
        private val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
        private val tvFoodName: TextView = itemView.findViewById(R.id.tv_food_name)
        private val tvDetails: TextView = itemView.findViewById(R.id.tv_food_details)
        private val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        
        /**
         * Runs once per holder, not per bind. The checkbox is shown only in multi-select mode, and
         * the delete icon is always hidden in this list.
         */
        init {
            cbCheck.visibility = if (multiSelect) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
        }
        
        fun bind(item: SearchItem.MyFoodItem, selectedKeys: Set<SelectionKey>, searchKeyword: String, onItemClick: (SearchItem) -> Unit) {
            val context = itemView.context
            val food = item.food
            
            tvFoodName.text = TextHighlightUtil.highlightKeyword(food.foodname, searchKeyword)
            // Blank strings and a totalGram that is not positive become null so the builder can
            // leave them out. For example, a totalGram of 0.0 passes no amount at all.
            tvDetails.text = buildCustomFoodDetailsText(
                calories = food.calories.toFirstDecimalString(),
                unitLabel = food.counts.takeIf { it.isNotBlank() },
                amount = food.totalGram.takeIf { it > 0.0 }?.toFirstDecimalString(),
                amountUnit = food.unit.takeIf { it.isNotBlank() },
                manufacturer = food.manufacturer.takeIf { it.isNotBlank() },
                style = FoodDetailTextStyle.from(context)
            )
            // Collapses the details line when the builder produces only whitespace, leaving just
            // the name.
            tvDetails.isGone = tvDetails.text.isBlank()
            
            // Outside multi-select mode the check views are never touched and stay gone from init.
            if (multiSelect) {
                // The lookup uses the CUSTOM_FOOD source together with the food's id widened to
                // Long and its name.
                val isSelected = selectedKeys.containsFood(SelectionSource.CUSTOM_FOOD, food.id.toLong(), food.foodname)
                applyCheckState(cbCheck, ivCheck, isSelected, mainColor)
            }
            
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows rather than an earlier one.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
    
    /**
     * 검색 결과 ViewHolder
     */
    class SearchResultViewHolder(
        itemView: View,
        private val multiSelect: Boolean,
        @field:ColorInt private val mainColor: Int?
    ) : RecyclerView.ViewHolder(itemView) {
        
        private val cbCheck: View = itemView.findViewById(R.id.cb_check)
        private val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
        private val tvFoodName: TextView = itemView.findViewById(R.id.tv_food_name)
        private val tvDetails: TextView = itemView.findViewById(R.id.tv_food_details)
        private val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)
        
        init {
            cbCheck.visibility = if (multiSelect) View.VISIBLE else View.GONE
            ivDelete.visibility = View.GONE
        }
        
        fun bind(item: SearchItem.SearchResultItem, selectedKeys: Set<SelectionKey>, searchKeyword: String, onItemClick: (SearchItem) -> Unit) {
            val context = itemView.context
            val food = item.food
            
            // A null foodName is displayed, and highlighted against, as an empty string.
            tvFoodName.text = TextHighlightUtil.highlightKeyword(food.foodName ?: "", searchKeyword)
            // Server fields are passed by position in the order buildFoodDetailsText declares, so
            // reordering parameters there would silently mislabel values here.
            tvDetails.text = buildFoodDetailsText(
                food.energy,
                food.countsValue,
                food.counts,
                food.subCountsValue,
                food.subCounts,
                food.weight,
                food.manufacturer,
                FoodDetailTextStyle.from(context)
            )
            tvDetails.isGone = tvDetails.text.isBlank()
            
            if (multiSelect) {
                // Uses the SERVER_FOOD source and the same empty-string fallback as the title, so
                // the name in the key matches the name the row shows.
                val isSelected = selectedKeys.containsFood(SelectionSource.SERVER_FOOD, food.id.toLong(), food.foodName ?: "")
                applyCheckState(cbCheck, ivCheck, isSelected, mainColor)
            }
            
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }
    
    /**
     * 구분선 ViewHolder
     */
    class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    
    /**
     * DiffUtil Callback
     */
    class DiffCallback : DiffUtil.ItemCallback<SearchItem>() {
        /**
         * Identity is id plus name within one food kind. Items of different kinds are never the
         * same, so a MyFoodItem and a SearchResultItem that both have id 5 count as separate rows.
         */
        override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
            return when {
                oldItem is SearchItem.SectionHeader && newItem is SearchItem.SectionHeader -> {
                    oldItem.title == newItem.title
                }
                oldItem is SearchItem.MyFoodItem && newItem is SearchItem.MyFoodItem -> {
                    oldItem.food.id == newItem.food.id && oldItem.food.foodname == newItem.food.foodname
                }
                oldItem is SearchItem.SearchResultItem && newItem is SearchItem.SearchResultItem -> {
                    oldItem.food.id == newItem.food.id && oldItem.food.foodName == newItem.food.foodName
                }
                oldItem is SearchItem.Divider && newItem is SearchItem.Divider -> true
                else -> false
            }
        }
        
        /**
         * Relies on data-class equality of each SearchItem, which in turn rests on the equals of
         * CustomFood and FoodSearchInfo. Keyword and selection are not part of this check, which
         * is why they need their own rebinds.
         */
        override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
            return oldItem == newItem
        }
    }
}
