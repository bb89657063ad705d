/*
 * Shows an HTML string as styled text in a TextView, calling the Html.fromHtml overload that
 * exists on the running API level; a null string sets null text.
 */
package com.dalvatra.foodlens.sdk.ui.util.binding

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("setHtmlText")
fun TextView.setHtmlText(text: String?) {
    this.text = text?.formatHtml()
}

private fun String.formatHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
}
