/*
 * Wraps a Material Snackbar and replaces its content with a data-bound custom layout that shows
 * the message and an icon tinted by state. make() walks up from the given view to the nearest
 * FrameLayout or CoordinatorLayout, builds the snackbar there and optionally anchors it. The init
 * block swaps the layout and fills the text and tint before the object is returned, so callers
 * only need to call show().
 */
package com.dalvatra.foodlens.sdk.ui.util.toast

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dalvatra.foodlens.sdk.ui.R
import com.dalvatra.foodlens.sdk.ui.databinding.FoodlensViewCustomSnackbarBinding
import com.google.android.material.snackbar.Snackbar

class FoodLensSnackBar private constructor(view: View, private val message: String, private val state : Int) {

    private val context: Context = view.context
    /**
     * Shows for 2500 ms. The text is empty because initView removes the default text view.
     */
    private val snackBar = Snackbar.make(view, "", 2500)
    /**
     * Public so that SnackbarUtil can change its margins before showing.
     */
    @SuppressLint("RestrictedApi")
    val snackBarLayout: Snackbar.SnackbarLayout = snackBar.view as Snackbar.SnackbarLayout
    private val inflater = LayoutInflater.from(context)
    /**
     * Inflated with no parent; initView attaches it to the snackbar layout.
     */
    private val snackBarBinding: FoodlensViewCustomSnackbarBinding =
        DataBindingUtil.inflate(inflater, R.layout.foodlens_view_custom_snackbar, null, false)

    /**
     * Property initializers run in declaration order before this block, so the binding and layout
     * it uses must stay declared above it.
     */
    init {
        initView()
        initData()
    }

    companion object {
        fun make(view: View, message: String, state: Int = SnackBarState.NOTICE.value, anchorView: View? = null) : FoodLensSnackBar {
            val safeView = findSafeSnackbarParent(view)
            val snackBar = FoodLensSnackBar(safeView, message, state)
            anchorView?.let { anchorView -> snackBar.setAnchorView(anchorView) }
            return snackBar
        }

        private fun findSafeSnackbarParent(view: View): View {
            // view를 시작점으로 부모를 따라가며 CoordinatorLayout 또는 FrameLayout을 찾습니다.
            var currentView: View? = view
            // The view itself counts as a match. If no ancestor matches, the original view is
            // returned.
            while (currentView != null && !(currentView is FrameLayout || currentView is CoordinatorLayout)) {
                currentView = currentView.parent as? View
            }
            return currentView ?: view // 적절한 부모를 찾지 못하면 원래 view 사용
        }
    }

    private fun initView() {
        // Removes the default children and padding and makes the background transparent, so the
        // custom layout alone sets the look.
        snackBarLayout.removeAllViews()
        snackBarLayout.setPadding(0, 0, 0, 0)
        snackBarLayout.setBackgroundColor(ContextCompat.getColor(snackBarLayout.context, android.R.color.transparent))
        snackBarLayout.addView(snackBarBinding.root, 0)
    }

    private fun initData() {
        snackBarBinding.apply {
            tvMessage.text = message

            // NOTICE and any unlisted value give null here, which leaves the icon untinted.
            val colorRes = when(state) {
                SnackBarState.ERROR.value -> R.color.foodlens_red
                SnackBarState.WARNING.value -> R.color.foodlens_orange_point
                else -> null
            }

            colorRes?.let { color ->
                icCheck.setColorFilter(ContextCompat.getColor(context, color))
            }
        }
    }

    fun setAnchorView(view: View) {
        snackBar.setAnchorView(view)
    }

    fun show() {
        snackBar.show()
    }
}
