/*
 * Shows the detail screen for one meal's feedback. It reads a parcelled FeedbackResult, meal type
 * and total kcal strings, and a JSON nutrition object from the launching intent, each lazily on
 * first use. onCreate forces the data-binding content view first, logs a screen view, then fills
 * the title bar, the grade summary, one inflated card per feedback section, and the scroll-to-top
 * button. Sections can request extra components by name: a macro ratio bar, a collapsible nutrient
 * table and a next-recommendation tip. Progress bar widths are set after layout by posted
 * runnables, and each fill fraction is kept in the view's tag so rows can be resized once a hidden
 * list is shown.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.core.model.FeedbackSuitability
import com.dalvatra.foodlens.sdk.core.model.result.FeedbackResult
import com.dalvatra.foodlens.sdk.core.type.FeedbackIconType
import com.dalvatra.foodlens.sdk.ui.FoodLensUIServiceImpl
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.activity.BaseFoodLensActivity
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensActivityCoachingDetailBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.dalvatra.foodlens.sdk.ui.model.CoachingNutritionData
import com.google.gson.Gson
import kotlin.math.roundToInt

class FoodLensCoachingDetailActivity : BaseFoodLensActivity() {

    /**
     * The first access calls setContentView, so nothing may read a view before this property has
     * been touched once. The lifecycle owner is set so that bound layout expressions follow this
     * activity's lifecycle.
     */
    private val binding: FoodlensActivityCoachingDetailBinding by lazy {
        DataBindingUtil.setContentView<FoodlensActivityCoachingDetailBinding>(
            this, R.layout.foodlens_activity_coaching_detail
        ).apply { lifecycleOwner = this@FoodLensCoachingDetailActivity }
    }

    /**
     * API 33 and later use the typed overload. Older versions use the deprecated untyped call with
     * a safe cast, which gives null when the extra is missing or has another type. A null result
     * makes the summary and detail setup return early.
     */
    private val feedbackResult: FeedbackResult? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("FEEDBACK_RESULT", FeedbackResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("FEEDBACK_RESULT") as? FeedbackResult
        }
    }

    /**
     * Like totalKcal below, a missing extra becomes an empty string, which is shown as is.
     */
    private val mealType: String by lazy {
        intent.getStringExtra("COACHING_MEAL_TYPE") ?: ""
    }

    private val totalKcal: String by lazy {
        intent.getStringExtra("COACHING_TOTAL_KCAL") ?: ""
    }

    /**
     * Null when the extra is absent. In that case the macro ratio and nutrient table components
     * skip themselves.
     */
    private val nutritionData: CoachingNutritionData? by lazy {
        intent.getStringExtra("COACHING_NUTRITION_DATA")?.let {
            Gson().fromJson(it, CoachingNutritionData::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the setup calls below, because all of them read views from the
        // binding.
        binding // initialize lazy binding (sets the content view)

        FoodLensLogger.shared.onScreenView(
            EventLog.Screens.FEEDBACK_DETAIL,
            EventLog.Screens.MEAL
        )

        // Every step reads the binding, and the summary and detail steps also depend on
        // feedbackResult having been parsed.
        setupTitleBar()
        setupSummaryCard()
        setupDetailCards()
        setupScrollTopButton()
    }

    private fun setupTitleBar() {
        binding.titleBar.title.text = getString(R.string.foodlens_coaching_detail_title)
        binding.titleBar.btnBack.setOnClickListener { finish() }
    }

    private fun setupSummaryCard() {
        // Without a result the whole summary card keeps its layout defaults, including the grade
        // tag.
        val result = feedbackResult ?: return

        // Grade tag
        setupGradeTag(result.suitability)

        // Meal info
        binding.tvMealType.text = mealType
        binding.tvIntakeKcal.text = totalKcal

        // Summary message
        binding.tvFeedbackSummary.text = result.feedbackSummary ?: ""
    }

    private fun setupGradeTag(suitability: FeedbackSuitability?) {
        // result chooses the styling, and type is the label when it is not blank. For example,
        // type "Balanced" with result "good" shows "Balanced" in green, because "GOOD" falls to
        // the else branch.
        val result = suitability?.result ?: ""
        binding.tvGradeText.text = suitability?.type?.takeIf { it.isNotBlank() } ?: result

        // Upper-casing makes "bad" and "BAD" match the same case. A null suitability gives an
        // empty string, which gets the green default style.
        when (result.uppercase()) {
            "NORMAL" -> {
                binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_normal)
                binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade_normal)
                binding.tvGradeText.setTextColor(getColor(R.color.foodlens_orange_200))
            }
            "BAD" -> {
                binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_bad)
                binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade_bad)
                binding.tvGradeText.setTextColor(getColor(R.color.foodlens_red_500))
            }
            else -> {
                // GOOD and any other value
                binding.ivGradeIcon.setImageResource(R.drawable.foodlens_ic_good)
                binding.llGradeTag.setBackgroundResource(R.drawable.foodlens_bg_coaching_grade)
                binding.tvGradeText.setTextColor(getColor(R.color.foodlens_green_500))
            }
        }
    }

    private fun setupDetailCards() {
        // If there is no result or no sections, the method returns and the container is left
        // untouched.
        val feedbackList = feedbackResult?.feedback ?: return
        if (feedbackList.isEmpty()) return

        val container = binding.llDetailContainer
        // Clears the container so that cards are never appended after children it already holds.
        container.removeAllViews()

        // Defaults to true when no feedback config is set. The same flag also hides the
        // next-recommendation component further down.
        val isShowRecipe = FoodLensUIServiceImpl.feedbackConfig?.isShowRecipe ?: true

        feedbackList.forEachIndexed { index, section ->
            val cardView = LayoutInflater.from(this)
                .inflate(R.layout.foodlens_item_coaching_detail, container, false)

            // Title
            val tvTitle = cardView.findViewById<TextView>(R.id.tv_title)
            // The title, subtitle and content views become visible only when their text is
            // non-empty. Otherwise they keep the visibility set in the item layout.
            if (!section.title.isNullOrEmpty()) {
                tvTitle.text = section.title
                tvTitle.visibility = View.VISIBLE
            }

            // Subtitle
            val tvSubTitle = cardView.findViewById<TextView>(R.id.tv_sub_title)
            if (!section.subTitle.isNullOrEmpty()) {
                tvSubTitle.text = section.subTitle
                // The subtitle takes the configured main colour, or the default main colour
                // resource when none is configured.
                tvSubTitle.setTextColor(
                    uiConfig.mainColor ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)
                )
                tvSubTitle.visibility = View.VISIBLE
            }

            // Content
            val tvContent = cardView.findViewById<TextView>(R.id.tv_content)
            if (!section.content.isNullOrEmpty()) {
                tvContent.text = section.content
                tvContent.visibility = View.VISIBLE
            }

            // Subsection
            val llAdditionalComponents =
                cardView.findViewById<LinearLayout>(R.id.ll_additional_components)
            // Recipe-icon subsections are dropped only when recipes are hidden. Unknown icon
            // values are kept, since they do not compare equal to RECIPE.
            section.subSection?.let { subSections ->
                val filteredSubSections = subSections.filter { sub ->
                    isShowRecipe || FeedbackIconType.fromValue(sub.iconType) != FeedbackIconType.RECIPE
                }

                filteredSubSections.forEach { sub ->
                    val subView = LayoutInflater.from(this)
                        .inflate(R.layout.foodlens_item_coaching_subsection, llAdditionalComponents, false)

                    // Apply bg color and border color
                    val drawable = subView.background?.mutate() as? android.graphics.drawable.GradientDrawable
                    // The hex string gets a leading '#' if it lacks one, so "FFEEDD" becomes
                    // "#FFEEDD". A parse failure is swallowed and the layout's colour stays.
                    sub.bgColor?.let { colorHex ->
                        val color = if (colorHex.startsWith("#")) colorHex else "#$colorHex"
                        try { drawable?.setColor(android.graphics.Color.parseColor(color)) } catch (_: Exception) {}
                    }
                    sub.borderColor?.let { colorHex ->
                        val color = if (colorHex.startsWith("#")) colorHex else "#$colorHex"
                        // The stroke is 0.5dp, truncated to whole pixels: density 3.0 gives 1 px,
                        // and density 1.5 gives 0.75, which truncates to 0 px.
                        try { drawable?.setStroke((0.5f * resources.displayMetrics.density).toInt(), android.graphics.Color.parseColor(color)) } catch (_: Exception) {}
                    }

                    // Icon
                    val ivIcon = subView.findViewById<ImageView>(R.id.iv_subsection_icon)
                    // The icon is set only for a recognised type, and the when covers all four
                    // enum values. An unrecognised or missing type leaves the icon with its layout
                    // visibility.
                    val iconType = FeedbackIconType.fromValue(sub.iconType)
                    if (iconType != null) {
                        val iconRes = when (iconType) {
                            FeedbackIconType.SMILE -> R.drawable.foodlens_ic_feedback_smile
                            FeedbackIconType.CRYING -> R.drawable.foodlens_ic_feedback_crying
                            FeedbackIconType.RECIPE -> R.drawable.foodlens_ic_feedback_recipe
                            FeedbackIconType.CHECK -> R.drawable.foodlens_ic_check_checked
                        }
                        ivIcon.setImageResource(iconRes)
                        ivIcon.visibility = View.VISIBLE
                    }

                    // SubTitle
                    val tvSubTitle = subView.findViewById<TextView>(R.id.tv_subsection_title)
                    // Null title or content is shown as empty text, and the view is not hidden.
                    tvSubTitle.text = sub.title ?: ""

                    // SubContent
                    val tvSubContent = subView.findViewById<TextView>(R.id.tv_subsection_content)
                    tvSubContent.text = sub.content ?: ""

                    // Subsections are added to llAdditionalComponents first. The named components
                    // then follow in listed order: unknown names are ignored, and a repeated name
                    // adds its component again.
                    llAdditionalComponents.addView(subView)
                }
            }

            // Additional components
            section.additionalComponents?.forEach { componentType ->
                when (componentType) {
                    "NutritionTableRatio" -> addMacroRatioComponent(llAdditionalComponents)
                    "FullNutritionTable" -> addNutrientDetailComponent(llAdditionalComponents)
                    "NextRecommendReason" -> addNextRecommendReasonComponent(llAdditionalComponents)
                }
            }

            // Spacing between cards
            if (index > 0) {
                // The cast holds because the card was inflated with the LinearLayout container as
                // parent. Only cards after the first get the gap, so the first card sits flush.
                val params = cardView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = resources.getDimensionPixelSize(R.dimen.foodlens_coaching_detail_card_gap)
                cardView.layoutParams = params
            }

            container.addView(cardView)
        }
    }

    /**
     * Nothing is added when recipes are hidden, or when both recommendation fields are blank.
     */
    private fun addNextRecommendReasonComponent(container: LinearLayout) {
        val isShowRecipe = FoodLensUIServiceImpl.feedbackConfig?.isShowRecipe ?: true
        if (!isShowRecipe) return

        val nextRecommend = feedbackResult?.nextRecommend
        val nextRecommendReason = feedbackResult?.nextRecommendReason
        if (nextRecommend.isNullOrBlank() && nextRecommendReason.isNullOrBlank()) return

        val view = LayoutInflater.from(this)
            .inflate(R.layout.foodlens_view_coaching_tip, container, false)

        val tvTitle = view.findViewById<TextView>(R.id.tv_tip_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_tip_content)

        // nextRecommend is preferred as the title, and the reason fills in when it is blank. For
        // example, a blank nextRecommend with reason "X" gives title "X" and hides the content.
        if (!nextRecommend.isNullOrBlank()) {
            tvTitle.text = nextRecommend
        } else {
            tvTitle.text = nextRecommendReason
        }

        // The content line appears only when both fields are present, so the reason is never shown
        // twice.
        if (!nextRecommend.isNullOrBlank() && !nextRecommendReason.isNullOrBlank()) {
            tvContent.text = nextRecommendReason
            tvContent.visibility = View.VISIBLE
        } else {
            tvContent.visibility = View.GONE
        }

        // 24dp, the same top margin the macro and nutrient components use.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.topMargin = dpToPx(24)
        view.layoutParams = params

        container.addView(view)
    }

    /**
     * Without nutrition data nothing is added.
     */
    private fun addMacroRatioComponent(container: LinearLayout) {
        val data = nutritionData ?: return

        val view = LayoutInflater.from(this)
            .inflate(R.layout.foodlens_view_coaching_macro, container, false)

        // Bar weights
        val carbBar = view.findViewById<View>(R.id.view_carb_bar)
        // The three ratios are used directly as layout weights, so the bars share the row in
        // proportion to one another.
        val proteinBar = view.findViewById<View>(R.id.view_protein_bar)
        val fatBar = view.findViewById<View>(R.id.view_fat_bar)

        (carbBar.layoutParams as LinearLayout.LayoutParams).weight = data.carbRatio
        (proteinBar.layoutParams as LinearLayout.LayoutParams).weight = data.proteinRatio
        (fatBar.layoutParams as LinearLayout.LayoutParams).weight = data.fatRatio

        // Percentage labels
        view.findViewById<TextView>(R.id.tv_carb_percent).text =
            "${data.carbRatio.roundToInt()}%"
        // The labels are rounded on their own, so they need not add up to 100. For example, 33.5,
        // 33.5 and 33 show as 34%, 34% and 33%.
        view.findViewById<TextView>(R.id.tv_protein_percent).text =
            "${data.proteinRatio.roundToInt()}%"
        view.findViewById<TextView>(R.id.tv_fat_percent).text =
            "${data.fatRatio.roundToInt()}%"

        // Add to container
        val params = view.layoutParams as LinearLayout.LayoutParams
        // The params are changed before addView, so the first layout pass already uses the margin.
        params.topMargin = dpToPx(24)
        view.layoutParams = params

        container.addView(view)
    }

    private fun addNutrientDetailComponent(container: LinearLayout) {
        // Both the basic and expanded lists are filled from the same nutrition data, and nothing
        // is added when it is null.
        val data = nutritionData ?: return

        val nutrientView = LayoutInflater.from(this)
            .inflate(R.layout.foodlens_view_coaching_nutrient, container, false)

        // Add to container with top margin
        val nutrientParams = nutrientView.layoutParams as LinearLayout.LayoutParams
        nutrientParams.topMargin = dpToPx(24)
        nutrientView.layoutParams = nutrientParams

        val llBasic = nutrientView.findViewById<LinearLayout>(R.id.ll_basic_nutrients)
        val llExpanded = nutrientView.findViewById<LinearLayout>(R.id.ll_expanded_nutrients)
        val btnToggle = nutrientView.findViewById<LinearLayout>(R.id.btn_toggle)
        val ivToggleIcon = nutrientView.findViewById<ImageView>(R.id.iv_toggle_icon)
        val tvToggleText = nutrientView.findViewById<TextView>(R.id.tv_toggle_text)

        // Basic nutrients
        // Calories
        llBasic.addView(inflateNutrientProgressRow(llBasic, getString(R.string.foodlens_calories), 14, data.totalEnergy, data.targetEnergy, getString(R.string.foodlens_unit_kcal)))

        // Divider
        llBasic.addView(createDivider(16))

        // Carbs
        llBasic.addView(inflateNutrientProgressRow(llBasic, getString(R.string.foodlens_carbohydrate), 12, data.totalCarb, data.targetCarb, getString(R.string.foodlens_unit_gram)))
        // Sub rows show only text and have no bar, so they are never resized later.
        llBasic.addView(inflateNutrientSubRow(llBasic, getString(R.string.foodlens_sugars), data.totalSugar, data.targetSugar, getString(R.string.foodlens_unit_gram)))
        llBasic.addView(inflateNutrientSubRow(llBasic, getString(R.string.foodlens_dietary_fiber), data.totalFiber, data.targetFiber, getString(R.string.foodlens_unit_gram)))

        // Divider
        llBasic.addView(createDivider(14))

        // Protein
        llBasic.addView(inflateNutrientProgressRow(llBasic, getString(R.string.foodlens_protein), 12, data.totalProtein, data.targetProtein, getString(R.string.foodlens_unit_gram)))

        // Fat
        val fatRow = inflateNutrientProgressRow(llBasic, getString(R.string.foodlens_fat), 12, data.totalFat, data.targetFat, getString(R.string.foodlens_unit_gram))
        (fatRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llBasic.addView(fatRow)

        llBasic.addView(inflateNutrientSubRow(llBasic, getString(R.string.foodlens_saturated_fat), data.totalSaturatedFat, data.targetSaturatedFat, getString(R.string.foodlens_unit_gram)))
        llBasic.addView(inflateNutrientSubRow(llBasic, getString(R.string.foodlens_trans_fat), data.totalTransFat, data.targetTransFat, getString(R.string.foodlens_unit_gram)))

        // Expanded nutrients
        llExpanded.addView(createDivider(14))

        // Sodium
        llExpanded.addView(inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_sodium), 12, data.totalSodium, data.targetSodium, getString(R.string.foodlens_unit_milligram)))

        // Cholesterol
        val cholRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_cholesterol), 12, data.totalCholesterol, data.targetCholesterol, getString(R.string.foodlens_unit_milligram))
        (cholRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        // Within a group, every row after the first gets an 18dp top margin. The first row in a
        // group relies on the divider's margin instead.
        llExpanded.addView(cholRow)

        // Calcium
        val calciumRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_calcium), 12, data.totalCalcium, data.targetCalcium, getString(R.string.foodlens_unit_milligram))
        (calciumRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(calciumRow)

        // Divider
        llExpanded.addView(createDivider(14))

        // Vitamin A
        llExpanded.addView(inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_vitamin_a), 12, data.totalVitaminA, data.targetVitaminA, getString(R.string.foodlens_unit_ug_RAE)))

        // Vitamin D
        val vitDRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_vitamin_d), 12, data.totalVitaminD, data.targetVitaminD, getString(R.string.foodlens_unit_ug))
        (vitDRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(vitDRow)

        // Vitamin C
        val vitCRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_vitamin_c), 12, data.totalVitaminC, data.targetVitaminC, getString(R.string.foodlens_unit_milligram))
        (vitCRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(vitCRow)

        // Folic Acid
        val folateRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_folic_acid), 12, data.totalFolate, data.targetFolate, getString(R.string.foodlens_unit_ug))
        (folateRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(folateRow)

        // Divider
        llExpanded.addView(createDivider(14))

        // Phosphorus
        llExpanded.addView(inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_phosphorus), 12, data.totalPhosphorus, data.targetPhosphorus, getString(R.string.foodlens_unit_milligram)))

        // Potassium
        val potRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_potassium), 12, data.totalPotassium, data.targetPotassium, getString(R.string.foodlens_unit_milligram))
        (potRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(potRow)

        // Magnesium
        val magRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_magnesium), 12, data.totalMagnesium, data.targetMagnesium, getString(R.string.foodlens_unit_milligram))
        (magRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(magRow)

        // Iron
        val ironRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_iron), 12, data.totalIron, data.targetIron, getString(R.string.foodlens_unit_milligram))
        (ironRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(ironRow)

        // Zinc
        val zincRow = inflateNutrientProgressRow(llExpanded, getString(R.string.foodlens_zinc), 12, data.totalZinc, data.targetZinc, getString(R.string.foodlens_unit_milligram))
        (zincRow.layoutParams as LinearLayout.LayoutParams).topMargin = dpToPx(18)
        llExpanded.addView(zincRow)

        // Toggle button
        btnToggle.setOnClickListener {
            // The first state comes from the layout, and each click flips between the expanded and
            // collapsed states.
            if (llExpanded.visibility == View.GONE) {
                // Rows inside a GONE list had zero parent width when their own posted runnables
                // ran, so their widths were never set. They have to be resized from the stored tag
                // after the list is shown.
                llExpanded.visibility = View.VISIBLE
                tvToggleText.text = getString(R.string.foodlens_coaching_nutrient_hide)
                ivToggleIcon.setImageResource(R.drawable.foodlens_ic_minus)
                // visibility 변경 후 레이아웃 완료를 기다려 프로그레스 바 너비 재계산
                llExpanded.post { recalculateProgressBars(llExpanded) }
            } else {
                // Collapsing needs no recalculation, because widths already applied stay on the
                // rows.
                llExpanded.visibility = View.GONE
                tvToggleText.text = getString(R.string.foodlens_coaching_nutrient_show_all)
                ivToggleIcon.setImageResource(R.drawable.foodlens_ic_plus)
            }
        }

        container.addView(nutrientView)
    }

    /**
     * Negative actual values are clamped to 0, and a target of 0 or less gives 0%. For example,
     * actual 45 and target 300 give "45/300 g" and 15%. Actual 450 gives a 150% label but a full
     * bar, because the fraction is capped at 1.
     */
    private fun inflateNutrientProgressRow(
        parent: LinearLayout,
        name: String,
        nameSizeSp: Int,
        actual: Double,
        target: Float,
        unit: String
    ): View {
        val safeActual = if (actual < 0) 0.0 else actual
        val percent = if (target > 0) (safeActual / target * 100).toFloat() else 0f
        val actualStr = formatNutrientValue(safeActual)
        val targetStr = formatNutrientValue(target.toDouble())

        val view = LayoutInflater.from(this)
            .inflate(R.layout.foodlens_item_nutrient_progress, parent, false)

        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text = name
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameSizeSp.toFloat())

        view.findViewById<TextView>(R.id.tv_value).text =
            "$actualStr/$targetStr $unit"

        view.findViewById<TextView>(R.id.tv_percent).text =
            "${percent.roundToInt()}%"

        val mainColor = uiConfig.mainColor ?: ContextCompat.getColor(this, R.color.foodlens_default_main_color)

        // 프로그레스 바 배경
        val bgView = view.findViewById<View>(R.id.view_progress_bg)
        bgView.background = GradientDrawable().apply {
            // An alpha of 38 out of 255, about 15%, of the main colour is used for the track.
            setColor(Color.argb(38, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor)))
            cornerRadius = dpToPx(20).toFloat()
        }

        // 프로그레스 bar
        val fillView = view.findViewById<View>(R.id.view_progress_fill)
        fillView.background = GradientDrawable().apply {
            setColor(mainColor)
            cornerRadius = dpToPx(20).toFloat()
        }
        val progressFraction = (minOf(percent, 100f)) / 100f
        // The capped fraction is stored here so that recalculateProgressBars can apply it again
        // later.
        fillView.tag = progressFraction
        // The runnable runs after layout and sizes the fill from its parent's width. For example,
        // a 600px parent with fraction 0.15 gives 90px. A zero width, such as in a hidden list,
        // leaves the layout size unchanged.
        fillView.post {
            val parentWidth = (fillView.parent as View).width
            if (parentWidth > 0) {
                // New FrameLayout params replace the old ones, so the fill's parent is assumed to
                // be a FrameLayout.
                fillView.layoutParams = FrameLayout.LayoutParams((parentWidth * progressFraction).toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }

        return view
    }

    /**
     * Only direct children are scanned. Dividers and sub rows have no fill view, so they are
     * skipped, as is any fill whose tag is not a Float.
     */
    private fun recalculateProgressBars(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val fillView = child.findViewById<View>(R.id.view_progress_fill) ?: continue
            val fraction = fillView.tag as? Float ?: continue
            val parentWidth = (fillView.parent as View).width
            if (parentWidth > 0) {
                fillView.layoutParams = FrameLayout.LayoutParams((parentWidth * fraction).toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * Builds the same "actual/target unit" text as a progress row, but with no percentage and no
     * bar. The name is prefixed with a bullet.
     */
    private fun inflateNutrientSubRow(parent: LinearLayout, name: String, actual: Double, target: Float, unit: String): View {
        val safeActual = if (actual < 0) 0.0 else actual
        val actualStr = formatNutrientValue(safeActual)
        val targetStr = formatNutrientValue(target.toDouble())

        val view = LayoutInflater.from(this)
            .inflate(R.layout.foodlens_item_nutrient_sub, parent, false)
        view.findViewById<TextView>(R.id.tv_name).text = "  •  $name"
        view.findViewById<TextView>(R.id.tv_value).text = "$actualStr/$targetStr $unit"
        return view
    }

    /**
     * A full-width line, 1dp tall, whose top margin is given in dp.
     */
    private fun createDivider(topMarginDp: Int): View {
        return View(this).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.foodlens_gray_blue_100))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1)
            )
            params.topMargin = dpToPx(topMarginDp)
            layoutParams = params
        }
    }

    private fun setupScrollTopButton() {
        // Half the screen height in pixels. The button shows once the view has scrolled past that
        // point.
        val scrollThreshold = resources.displayMetrics.heightPixels / 2

        binding.scrollview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > scrollThreshold) {
                // The visibility checks avoid setting the same visibility again on every scroll
                // event.
                if (binding.btnScrollTop.visibility != View.VISIBLE) {
                    binding.btnScrollTop.visibility = View.VISIBLE
                }
            } else {
                if (binding.btnScrollTop.visibility != View.GONE) {
                    binding.btnScrollTop.visibility = View.GONE
                }
            }
        }

        binding.btnScrollTop.setOnClickListener {
            // Animates back to the top, which then hides the button through the scroll listener.
            binding.scrollview.smoothScrollTo(0, 0)
        }
    }

    /**
     * Truncates rather than rounds: 1dp at density 0.75 gives 0 px, and 24dp at density 2.625
     * gives 63 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    private fun formatNutrientValue(value: Double): String {
        // Whole values print without decimals, and others print with one decimal in the default
        // locale. For example, 12.0 gives "12", 12.34 gives "12.3" and 12.96 gives "13.0".
        return if (value == value.toLong().toDouble()) {
            value.toLong().toString()
        } else {
            String.format("%.1f", value)
        }
    }
}
