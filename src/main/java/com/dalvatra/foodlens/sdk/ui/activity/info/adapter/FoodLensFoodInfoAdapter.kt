/*
 * Shows each FoodInfoItem in a RecyclerView row with its food image or a placeholder, a name tag,
 * calories, serving text, a macronutrient summary and a selection background. The list is fed
 * through ListAdapter, and DiffCallback decides how each row is updated. When only the eaten
 * amount or only the tag selection changed, it emits payload 1 or 2, and the three-argument
 * onBindViewHolder then reruns just bindAmount or bindSelectBg instead of the full bind. The
 * config properties are read each time a row is bound, so reassigning one does not by itself
 * redraw rows already on screen.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.core.model.FoodType
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.config.FoodLensNutritionConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensSettingConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodLensUiConfig
import com.dalvatra.foodlens.sdk.ui.config.FoodTagColorStyle
import com.dalvatra.foodlens.sdk.ui.config.NutrientSummaryDisplayOption
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensItemFoodInfoBinding
import com.dalvatra.foodlens.sdk.ui.model.FoodInfoItem
import com.dalvatra.foodlens.sdk.ui.type.NutrientType
import com.dalvatra.foodlens.sdk.ui.type.getNutritionEatAmount
import com.dalvatra.foodlens.sdk.ui.util.BoxTaggingUtil
import com.dalvatra.foodlens.sdk.ui.util.binding.setImageUriSkipMemoryCache
import com.dalvatra.foodlens.sdk.ui.util.extension.clamp
import com.dalvatra.foodlens.sdk.ui.util.extension.toComma
import com.dalvatra.foodlens.sdk.ui.util.extension.toFirstDecimalString
import kotlin.math.roundToInt

/**
 * Each click callback receives the holder's adapterPosition at click time, which RecyclerView
 * reports as NO_POSITION (-1) when the row is not currently bound.
 */
class FoodLensFoodInfoAdapter(
    var recommendCalorie: Float,
    var settingConfig: FoodLensSettingConfig,
    var uiConfig: FoodLensUiConfig,
    var nutritionConfig: FoodLensNutritionConfig,
    private var onItemUpdateAmountClick: ((Int) -> Unit)?,
    private var onItemUpdateClick: ((Int) -> Unit)?,
    private var onItemDetailClick: ((Int) -> Unit)?,
    private var onItemDeleteClick: ((Int) -> Unit)?,
) : ListAdapter<FoodInfoItem, FoodLensFoodInfoAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Converts grams to energy with 4 kcal per gram for carbohydrate and protein and 9 for fat,
     * then rounds to whole percents using the largest-remainder rule so the three results add up
     * to 100. For 10 g of each: 40, 40 and 90 kcal out of 170 give 23.53, 23.53 and 52.94, floored
     * to 23, 23 and 52, and the 2 missing points go to fat and then carbs, giving (24, 23, 53).
     */
    fun macroPercentsFromGrams(carbGram: Double, proteinGram: Double, fatGram: Double): Triple<Int, Int, Int> {
        // Negative, NaN or infinite gram values count as zero rather than skewing the shares.
        val c = if (carbGram.isFinite() && carbGram >= 0.0) carbGram else 0.0
        val p = if (proteinGram.isFinite() && proteinGram >= 0.0) proteinGram else 0.0
        val f = if (fatGram.isFinite() && fatGram >= 0.0) fatGram else 0.0

        val carbKcal = c * 4.0
        val proteinKcal = p * 4.0
        val fatKcal = f * 9.0
        val sumKcal = carbKcal + proteinKcal + fatKcal

        // With no usable energy, including a sum that overflows to infinity, all three are 0 and
        // do not add up to 100.
        if (sumKcal <= 0.0 || !sumKcal.isFinite()) {
            return Triple(0, 0, 0)
        }

        val percents = listOf(
            carbKcal / sumKcal * 100.0,
            proteinKcal / sumKcal * 100.0,
            fatKcal / sumKcal * 100.0
        )

        // Each floor drops less than 1, so the remainder is at most 2.
        val floors = IntArray(3) { kotlin.math.floor(percents[it]).toInt() }
        var remainder = 100 - floors.sum()

        // 남은 퍼센트는 소수부 큰 순으로 배분하고, 같은 값이면 index 순으로 고정함
        val order = (0..2)
            .map { it to (percents[it] - floors[it]) }
            .sortedWith(
                compareByDescending<Pair<Int, Double>> { it.second } // 소수부 큰 순
                    .thenBy { it.first } // 같은 값이면 index 오름차순
            )
            .map { pair -> pair.first }

        // The modulo keeps the index inside the three-entry order even if floating-point error
        // makes the remainder larger than expected.
        var idx = 0
        while (remainder > 0) {
            floors[order[idx % order.size]]++
            remainder--
            idx++
        }

        return Triple(floors[0], floors[1], floors[2])
    }

    /**
     * Builds "amount unit | grams unit", with only the amount and the gram figure in bold grey
     * 900.
     */
    fun getServingSize(item: FoodInfoItem, context: Context): SpannableString {
        // The match on countType is case-sensitive and takes the first "serving" entry in
        // countsDetail; with none, it falls back to the selection's own counts text, and then to
        // an empty string.
        val servingCounts = item.userSelected?.countsDetail?.firstOrNull { it.countType.equals("serving") }?.counts
        // When the serving count text equals the unit, ignoring case, the fixed servings string is
        // shown in its place.
        val allUnit = if (servingCounts != null && servingCounts.equals(item.userSelected?.unit, true)) {
            context.getString(R.string.foodlens_servings_static)
        } else {
            servingCounts ?: item.userSelected?.counts ?: ""
        }

        val intakeCount = item.eatAmount.toFirstDecimalString()
        // Total grams are servingSize times eatAmount, capped at 99999, and a missing selection
        // gives 0.
        val allGram = (item.userSelected?.servingSize ?: 0.0).times(item.eatAmount).coerceAtMost(99999.0).toFirstDecimalString()
        val fullText = "$intakeCount $allUnit | $allGram ${item.userSelected?.unit ?: ""}"

        val grey900Color = ContextCompat.getColor(context, R.color.foodlens_grey_900)

        // The span offsets are recomputed from the same pieces that build fullText, so any change
        // to that format must be made in both places.
        return SpannableString(fullText).apply {
            // intakeCount
            setSpan(StyleSpan(Typeface.BOLD), 0, intakeCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(grey900Color), 0, intakeCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // allGram
            val gramStart = "$intakeCount $allUnit | ".length
            // The bold span is placed right after the separator, where the gram text starts
            // inside fullText.
            setSpan(StyleSpan(Typeface.BOLD), gramStart, gramStart + allGram.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(grey900Color), gramStart, gramStart + allGram.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Rows are matched by the selected food's hash together with the item index, so swapping the
     * food in a row makes DiffUtil treat it as a removal and an insertion rather than an update.
     */
    class DiffCallback : DiffUtil.ItemCallback<FoodInfoItem>() {

        override fun areItemsTheSame(oldItem: FoodInfoItem, newItem: FoodInfoItem): Boolean {
            // When both items have no selection, both safe calls yield null and the identity check
            // falls back to index alone.
            return oldItem.userSelected?.hashCode() == newItem.userSelected?.hashCode() && oldItem.index == newItem.index
        }

        override fun areContentsTheSame(oldItem: FoodInfoItem, newItem: FoodInfoItem): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only for matched items whose contents differ. It returns 1 when only
         * eatAmount differs, 2 when only isTagSelect differs, and null when both or neither
         * differ, and null forces a full rebind.
         */
        override fun getChangePayload(oldItem: FoodInfoItem, newItem: FoodInfoItem): Any? {
            val isEatAmount = oldItem.eatAmount == newItem.eatAmount
            val isTagSelect = oldItem.isTagSelect == newItem.isTagSelect
            return when {
                !isEatAmount && isTagSelect -> 1
                isEatAmount && !isTagSelect -> 2
                else -> null
            }
        }
    }

    inner class ViewHolder(private val b: FoodlensItemFoodInfoBinding) : RecyclerView.ViewHolder(b.root) {
        /**
         * The listeners are attached once per holder and read adapterPosition when tapped, so a
         * recycled or moved row reports its current position.
         */
        init {
            b.btnModifyIntake.setOnClickListener { onItemUpdateAmountClick?.invoke(adapterPosition) }
            b.btnChangeFood.setOnClickListener { onItemUpdateClick?.invoke(adapterPosition) }
            b.btnAllNutrients.setOnClickListener { onItemDetailClick?.invoke(adapterPosition) }
            b.btnDelete.setOnClickListener { onItemDeleteClick?.invoke(adapterPosition) }
        }

        fun bind(context: Context, item: FoodInfoItem) {
            if (item.imagePath.isNullOrEmpty()) {
                b.imgFood.visibility = View.INVISIBLE
                b.imgNoFood.visibility = View.VISIBLE
                // Rows without an image use the facts icon for TABLE items and the no-food image
                // otherwise.
                if (item.type == FoodType.TABLE) {
                    b.imgNoFood.setImageResource(R.drawable.foodlens_ic_facts_gray)
                } else {
                    b.imgNoFood.setImageResource(R.drawable.foodlens_img_no_food)
                }
            } else {
                b.imgNoFood.visibility = View.INVISIBLE
                b.imgFood.visibility = View.VISIBLE
                b.imgFood.setImageUriSkipMemoryCache(item.imagePath)
            }

            bindAmount(context, item)
            bindSelectBg(context, item)
        }

        @SuppressLint("SetTextI18n")
        fun bindAmount(context: Context, item: FoodInfoItem) {
            // In MONO style the tag gets a drawable background and an elevation of one density
            // unit (1dp). Otherwise its color is taken from the circle color table, indexed by row
            // position modulo the table size.
            if (uiConfig.foodTagColorStyle == FoodTagColorStyle.MONO) {
                b.tvFoodName.setBackgroundResource(R.drawable.foodlens_bg_food_name_tag_mono)
                b.tvFoodName.setTextColor(ContextCompat.getColor(context, R.color.foodlens_food_name_tag_mono_text))
                b.tvFoodName.elevation = context.resources.displayMetrics.density
            } else {
                b.tvFoodName.setBackgroundColor(context.getColor(BoxTaggingUtil.getCircleColorTable()[adapterPosition % BoxTaggingUtil.getCircleColorTable().size]))
                b.tvFoodName.setTextColor(ContextCompat.getColor(context, R.color.foodlens_white))
                b.tvFoodName.elevation = 0f
            }
            b.tvFoodName.text = item.userSelected?.fullFoodName ?: item.userSelected?.foodName ?: ""

            // A missing or negative energy shows "-". Otherwise energy times eatAmount is rounded
            // and clamped to 0..99999; for example, 120 kcal eaten at 2.5 shows "300 kcal".
            val kcalText = when {
                (item.userSelected?.energy ?: -1.0) < 0 -> "-"
                else -> (item.userSelected?.energy ?: 0.0).times(item.eatAmount).roundToInt().clamp(0, 99999).toComma()
            }
            b.tvKcal.text = "$kcalText kcal"
            b.tvServingSize.text = getServingSize(item, b.root.context)

            val carbs = getNutritionEatAmount(NutrientType.CARBOHYDRATE, item)
            val protein = getNutritionEatAmount(NutrientType.PROTEIN, item)
            val fat = getNutritionEatAmount(NutrientType.FAT, item)

            when (settingConfig.nutrientSummaryDisplayOption) {
                NutrientSummaryDisplayOption.WEIGHT -> {
                    b.layoutNutrients.visibility = View.VISIBLE
                    // The weight view scales each nutrient by eatAmount.
                    b.tvCarbsValue.text = "${(carbs * item.eatAmount).toFirstDecimalString()}g"
                    b.tvProteinValue.text = "${(protein * item.eatAmount).toFirstDecimalString()}g"
                    b.tvFatValue.text = "${(fat * item.eatAmount).toFirstDecimalString()}g"
                }

                NutrientSummaryDisplayOption.PERCENTAGE -> {

                    // The percentage view passes unscaled values, because multiplying all three by
                    // the same positive eatAmount would not change their shares.
                    val (carbKcal, proteinKcal, fatKcal) = macroPercentsFromGrams(
                        carbGram = carbs,
                        proteinGram = protein,
                        fatGram = fat
                    )

                    b.layoutNutrients.visibility = View.VISIBLE
                    b.tvCarbsValue.text = "${carbKcal}%"
                    b.tvProteinValue.text = "${proteinKcal}%"
                    b.tvFatValue.text = "${fatKcal}%"
                }

                NutrientSummaryDisplayOption.HIDDEN -> {
                    b.layoutNutrients.visibility = View.GONE
                }

                else -> {}
            }
        }

        fun bindSelectBg(context: Context, item: FoodInfoItem) {
            if (item.isTagSelect) {
                // This is also the path for payload 2, so only the card background changes when a
                // tag is selected or deselected.
                b.body.setBackgroundColor(context.getColor(R.color.foodlens_food_item_selected))
            } else {
                b.body.setBackgroundColor(context.getColor(R.color.foodlens_white))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FoodlensItemFoodInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).also { item ->
            holder.bind(holder.itemView.context, item)
        }
    }

    /**
     * RecyclerView may merge several payloads into one list. If every entry is 1 or 2, only the
     * matching parts are rebound, and both are rebound when both appear. An empty list or any
     * unknown payload falls back to a full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (payloads.isEmpty()) {
            holder.bind(holder.itemView.context, item)
        } else if (payloads.all { it == 1 || it == 2 }) {
            if (payloads.contains(1)) holder.bindAmount(holder.itemView.context, item) // bindAmount
            if (payloads.contains(2)) holder.bindSelectBg(holder.itemView.context, item) // bindSelect
        } else {
            holder.bind(holder.itemView.context, item)
        }
    }
}
