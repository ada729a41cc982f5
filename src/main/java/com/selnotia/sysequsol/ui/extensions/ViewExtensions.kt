package com.selnotia.sysequsol.ui.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * View extension for keyboard
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hide the keyboard whether it was shown implicitly or explicitly.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * View extension
 * Show or Hide view
 */
fun View.showHide() {
    // Only GONE counts as hidden: an INVISIBLE view becomes GONE, not VISIBLE.
    this.visibility = if (this.visibility == View.GONE) View.VISIBLE else View.GONE
}
