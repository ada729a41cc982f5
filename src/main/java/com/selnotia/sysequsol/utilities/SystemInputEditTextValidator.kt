/*
 * Connects NumbersValidator to the text watcher: on each edit it notifies the optional listener,
 * then shows the message on the TextInputLayout, where a null message clears the error.
 */
package com.selnotia.sysequsol.utilities

import android.content.Context
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

class SystemInputEditTextValidator(
    context: Context,
    private val textChangeListener: (() -> Unit)? = null,
    textInputLayout: TextInputLayout, editText: EditText
) : EditTextValidator(textInputLayout, editText) {
    private val numberValidator: NumbersValidator = NumbersValidator(context)

    override fun validate(
        textInputLayout: TextInputLayout,
        editText: EditText,
        text: String?
    ): Boolean {
        // The listener runs before validation, whatever the outcome.
        textChangeListener?.invoke()
        val validationPair = numberValidator.validateNumber(text)
        textInputLayout.error = validationPair.second

        return validationPair.first
    }
}
