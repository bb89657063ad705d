/*
 * Data-binding adapters giving EditText two-way android:text binding and a settable maxLength.
 * setTextWatcher installs a watcher whose afterTextChanged calls the binding's listener, which
 * then reads the value back through getText, while setText pushes model changes into the view.
 * Watchers are kept in a map with weak keys, so a view can be rebound and its old watcher found
 * without the map holding the view in memory.
 */
package com.dalvatra.foodlens.sdk.ui.util.binding

import android.text.InputFilter
import android.text.TextWatcher
import android.text.Editable
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.jvm.JvmStatic
import java.util.WeakHashMap

object EditTextBindingUtils {
    private val textWatchers = WeakHashMap<EditText, TextWatcher>()

    @BindingAdapter("android:maxLength")
    @JvmStatic
    fun setMaxLength(
        view: EditText,
        maxLength: Int
    ) {
        // Other filters are kept and only earlier LengthFilters are dropped, so repeated binds
        // replace the limit rather than stacking it.
        val filters = view.filters.toMutableList()
        filters.removeAll { it is InputFilter.LengthFilter }

        // Zero or a negative maxLength leaves the field with no length limit.
        if (maxLength > 0) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }

        view.filters = filters.toTypedArray()
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(view: EditText, text: CharSequence?) {
        val currentText = view.text?.toString() ?: ""
        val newText = text?.toString() ?: ""

        // Text that just came from the user already matches the current text and is not written
        // back, which would refire the watcher and move the cursor.
        if (currentText != newText) {
            view.setText(newText)
            view.setSelection(view.length())
        }
    }

    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    @JvmStatic
    fun getText(view: EditText): CharSequence = view.text?.toString() ?: ""

    @BindingAdapter("android:textAttrChanged")
    @JvmStatic
    fun setTextWatcher(
        view: EditText,
        textAttrChanged: InverseBindingListener?
    ) {
        // The textWatchers map holds this adapter's own watcher, so a rebind replaces it
        // rather than adding a second one; a null listener only removes it.
        val oldWatcher = textWatchers.remove(view)
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher)
        }

        if (textAttrChanged != null) {
            val newWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) { textAttrChanged.onChange() }
            }
            view.addTextChangedListener(newWatcher)
            textWatchers[view] = newWatcher
        }
    }
}
