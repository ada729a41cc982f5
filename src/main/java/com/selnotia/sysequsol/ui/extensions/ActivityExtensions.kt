/*
 * Keyboard and snackbar helpers called on an Activity. The keyboard functions get the
 * InputMethodManager from the activity's system services. The snackbar is attached to the
 * activity's content root, and its action is routed through a private helper that runs the
 * optional callback.
 */
package com.selnotia.sysequsol.ui.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar

/**
 * activity extension
 * hide keyboard
 */
fun Activity.hideSoftKeyboard() {
    // Does nothing when no view holds focus, because the window token to hide from comes from the
    // focused view.
    if (currentFocus != null) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}

/**
 * activity extension
 * focus the view and show keyboard
 */
fun Activity.showKeyboard(view: View) {
    // The keyboard is toggled only if the view actually accepted focus.
    if (view.requestFocus()) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}

/**
 * activity extension
 * ---setup snack bar---
 */
fun Activity.showSnackBar(
    message: String,
    actionTitle: String,
    actionCallback: (() -> Unit)? = null,
    duration: Int = Snackbar.LENGTH_INDEFINITE
) {
    Snackbar.make(findViewById(android.R.id.content), message, duration)
        .setAction(actionTitle) { invokeSnackBarAction(actionCallback, it) }
        .show()
}

/**
 * ---setup invoke of snack action---
 */
private fun invokeSnackBarAction(actionCallback: (() -> Unit)?, view: View) {
    actionCallback?.invoke()
}
