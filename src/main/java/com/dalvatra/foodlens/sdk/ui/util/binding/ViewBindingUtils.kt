/*
 * Data-binding adapters and view helpers for visibility, colours, TabLayout text colours,
 * round-rect clipping and Spinner selection, plus functions that set a view's height and measure
 * screen width and height. The two tab adapters each build a selected-then-default ColorStateList
 * and carry over the other state's current colour, so the two attributes can be applied in either
 * order.
 */
package com.dalvatra.foodlens.sdk.ui.util.binding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import com.dalvatra.foodlens.sdk.ui.util.extension.dpToPx
import com.google.android.material.tabs.TabLayout

@BindingAdapter("visibility")
fun View.setVisibility(visible: Boolean) {
    // false maps to GONE, so a hidden view takes no layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("background_color")
fun View.setBackgroundColor(color: Int) {
    // Kotlin prefers member functions over extensions, so this calls View.setBackgroundColor and
    // does not recurse.
    this.setBackgroundColor(color)
}

@BindingAdapter("background_tint_color")
fun View.setBackgroundTintColor(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("tint_color")
fun ImageView.setTintColor(color: Int) {
    // SRC_IN keeps the image's alpha and fills it with the tint colour.
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

@BindingAdapter("stroke_color")
fun View.setStrokeColor(color: Int) {
    // Only GradientDrawable backgrounds get a 1dp stroke; any other background is left unchanged.
    val shape = background as? GradientDrawable ?: return
    shape.setStroke(1.dpToPx, color)
}

@BindingAdapter("tabSelectedTextColor")
fun TabLayout.setTabSelectedTextColor(color: Int?) {
    color ?: return

    val colors = intArrayOf(
        color,
        tabTextColors?.defaultColor ?: color
    )

    // The empty state set must come last: ColorStateList takes the first matching entry, and an
    // empty set matches every state.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf()
    )

    setTabTextColors(ColorStateList(states, colors))
}

@BindingAdapter("tabTextColor")
fun TabLayout.setTabTextColor(color: Int?) {
    color ?: return

    // Keeps the existing selected colour; with no list, or no selected entry, the new colour is
    // used for both states.
    val selectedTextColor = tabTextColors?.getColorForState(
        intArrayOf(android.R.attr.state_selected),
        color
    ) ?: color

    val colors = intArrayOf(
        selectedTextColor,
        color
    )

    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf()
    )

    setTabTextColors(ColorStateList(states, colors))
}

fun View.setHeight(value: Int) {
    layoutParams?.let {
        it.height = value
        // Reassigning layoutParams asks for a new layout so the height applies; a view with no
        // params is left as it is.
        layoutParams = it
    }
}

fun getScreenWidth(context: Context): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // API 30+ takes the window bounds minus system bar insets, even while the bars are hidden;
        // older versions read the default display's metrics.
        val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics =
            DisplayMetrics().also {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
            }
        displayMetrics.widthPixels
    }
}

fun getScreenHeight(context: Context): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
        val insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.height() - insets.bottom - insets.top
    } else {
        val displayMetrics =
            DisplayMetrics().also {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
            }
        displayMetrics.heightPixels
    }
}

@BindingAdapter("clipToRoundRect")
fun View?.clipToRoundRect(clipRadius: Float) {
    // A null view is ignored; clipToOutline makes drawing clip to the outline the provider
    // supplies.
    this?.clipToOutline = true
    this?.outlineProvider = RoundRectOutlineProvider(clipRadius)
}

@BindingAdapter("android:onItemSelected")
fun Spinner.setOnItemSelectedListener(listener: ((parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit)?) {
    // A null lambda clears any listener set before.
    if (listener == null) {
        onItemSelectedListener = null
    } else {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                listener(parent, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No action needed
            }
        }
    }
}
