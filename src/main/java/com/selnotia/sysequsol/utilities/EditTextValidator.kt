/*
 * Base TextWatcher that revalidates a field once each edit is applied: only afterTextChanged acts,
 * passing the layout, the field and the field's current text to the subclass's validate.
 */
package com.selnotia.sysequsol.utilities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

abstract class EditTextValidator(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText
) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val text = editText.text.toString()
        // The Boolean from validate is discarded here, so only its side effects on the views
        // count.
        validate(textInputLayout, editText, text)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    abstract fun validate(textInputLayout: TextInputLayout, editText: EditText, text: String?): Boolean
}
