/*
 * Offers a bottom sheet with three choices for adding food: search, direct input and an optional
 * nutrition scan. newInstance stores the scan flag and the three callbacks in fields before the
 * sheet is shown. onCreateView reads the flag to show or hide the scan row, logs the screen view
 * and wires each row to log its click, dismiss the sheet and then run its callback. onCreateDialog
 * opens the sheet fully expanded, and onDestroyView releases the view binding.
 */
package com.dalvatra.foodlens.sdk.ui.activity.info.bottom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensBottomAddFoodOptionsBinding
import com.dalvatra.foodlens.sdk.ui.logger.EventLog
import com.dalvatra.foodlens.sdk.ui.logger.FoodLensLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class FoodLensAddFoodOptionsBottom : BottomSheetDialogFragment() {

    private var _binding: FoodlensBottomAddFoodOptionsBinding? = null
    /**
     * Throws if accessed while _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    // 외부에서 주입받는 콜백 및 설정값
    private var isNutritionScanEnabled: Boolean = false
    /**
     * The callbacks stay null until newInstance sets them, and each is invoked with ?. so a null
     * callback does nothing.
     */
    private var onSearchClick: (() -> Unit)? = null
    private var onDirectInputClick: (() -> Unit)? = null
    private var onNutritionScanClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogFragment2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FoodlensBottomAddFoodOptionsBinding.inflate(inflater, container, false)

        // The flag is read only here, so it must be set before the view is created for the scan
        // row to appear.
        binding.rowNutritionScan.visibility = if (isNutritionScanEnabled) View.VISIBLE else View.GONE

        // Runs on every view creation, so each time the view is rebuilt the screen view is logged
        // again.
        FoodLensLogger.shared.onScreenView(
            screenName = EventLog.Screens.MEAL,
            popupName = EventLog.Popups.ADD_FOOD
        )

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.rowSearch.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_SEARCH,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.ADD_FOOD
            )
            // Dismissal is requested before the callback runs, so the chosen action starts as the
            // sheet closes.
            dismiss()
            onSearchClick?.invoke()
        }

        binding.rowDirectInput.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_MY_FOOD,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.ADD_FOOD
            )
            dismiss()
            onDirectInputClick?.invoke()
        }

        binding.rowNutritionScan.setOnClickListener {
            FoodLensLogger.shared.onClickItem(
                itemName = EventLog.Items.BTN_SCAN,
                screenName = EventLog.Screens.MEAL,
                popupName = EventLog.Popups.ADD_FOOD
            )
            dismiss()
            onNutritionScanClick?.invoke()
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior can only be reached once the dialog is shown and its internal bottom sheet
        // frame exists, which is why this is set in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.let { bottomSheetDialog ->
                // 내부 구조(bottomSheet 프레임레이아웃)에 접근하여 동작 설정
                val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from<View>(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // 접힌 상태 없이 바로 확장되도록 설정
                    behavior.skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that it does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    companion object {
        const val TAG = "FoodLensAddFoodOptionsBottom"

        fun newInstance(
            isNutritionScanEnabled: Boolean,
            onSearch: () -> Unit,
            onDirectInput: () -> Unit,
            onNutritionScan: () -> Unit
        ): FoodLensAddFoodOptionsBottom {
            // The values are assigned directly to fields on the new instance rather than passed
            // through fragment arguments.
            return FoodLensAddFoodOptionsBottom().apply {
                this.isNutritionScanEnabled = isNutritionScanEnabled
                this.onSearchClick = onSearch
                this.onDirectInputClick = onDirectInput
                this.onNutritionScanClick = onNutritionScan
            }
        }
    }
}
