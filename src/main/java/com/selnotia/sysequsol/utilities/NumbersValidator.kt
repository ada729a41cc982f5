/*
 * Checks that text is a plain decimal number and pairs the verdict with a localized error message,
 * which is null when valid.
 */
package com.selnotia.sysequsol.utilities

import android.content.Context

import com.selnotia.sysequsol.R

class NumbersValidator(private val context: Context) {

    /**
     * Accepts an optional minus, digits and an optional fraction; rejects "+1", ".5", "1." and
     * exponents.
     */
    private val isNumber: (String) -> Boolean =
        { toCheck -> """-?[0-9]+(\.[0-9]+)?""".toRegex().matches(toCheck) }

    fun validateNumber(text: String?): Pair<Boolean, String?> {
        val result: Boolean
        var errorMessage: String? = null
        if (text != null) {
            result = isNumber(text)
            val isEmpty = text.isEmpty()
            // Empty text also fails the regex, but it gets the empty message instead.
            if (isEmpty) {
                errorMessage = context.resources.getString(R.string.error_empty)
            } else if (!result) {
                errorMessage = context.resources.getString(R.string.error_invalid)
            }
            return Pair(result && !isEmpty, errorMessage)
        }
        // Null is reported like empty text.
        errorMessage = context.resources.getString(R.string.error_empty)
        return Pair(false, errorMessage)
    }
}
