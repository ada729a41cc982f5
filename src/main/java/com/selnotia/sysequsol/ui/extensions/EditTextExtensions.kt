/*
 * Maps an integer input option to EditText IME flags by looking it up with
 * EquationInputViewIMEOptions.from, and writes imeOptions only for the two recognised next and
 * done values.
 */
package com.selnotia.sysequsol.ui.extensions

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.selnotia.sysequsol.ui.shared.EquationInputViewIMEOptions

/**
 * Applies the IME options matching the equation input option value
 */
fun View.setEquationInputIMEOptions(value: Int, editText: EditText) {
    val imeOptionValue = EquationInputViewIMEOptions.from(value)

    // parse internal value for get external imeOptions
    if (value != EquationInputViewIMEOptions.IME_ACTION_UNSPECIFIED.value && imeOptionValue != null) {
        // For example, the NEXT_NO_FULL_SCREEN value sets an IME_ACTION_NEXT enter key with
        // extract and full-screen editing turned off, while unspecified, unknown or other enum
        // values leave the EditText's existing imeOptions unchanged.
        when (imeOptionValue) {
            EquationInputViewIMEOptions.NEXT_NO_FULL_SCREEN -> editText.imeOptions = EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
            EquationInputViewIMEOptions.DONE_NO_FULL_SCREEN -> editText.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
            else -> {}
        }
    }
}
