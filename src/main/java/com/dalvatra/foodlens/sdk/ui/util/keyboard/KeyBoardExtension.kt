/*
 * Shows or hides the soft keyboard for EditText fields through the system InputMethodManager; if
 * that service is unavailable, the keyboard call is skipped.
 */
package com.dalvatra.foodlens.sdk.ui.util.keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.hideKeyboard() {
    // Unfocused fields are skipped entirely, so the list form only affects the focused entries.
    if (this.hasFocus()) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        clearFocus()
    }
}

fun List<EditText>.hideKeyboard() {
    this.forEach { it.hideKeyboard() }
}

fun EditText.showKeyboard() {
    requestFocus()
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        imm.showSoftInput(this, 0)
    }
}
