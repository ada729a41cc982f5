/*
 * Maps stored integer codes to three input-method action choices.
 */
package com.selnotia.sysequsol.ui.shared

enum class EquationInputViewIMEOptions(val value: Int) {

    IME_ACTION_UNSPECIFIED(0),

    NEXT_NO_FULL_SCREEN(1),

    DONE_NO_FULL_SCREEN(2);

    companion object {

        /**
         * Searches every constant in turn, and any code with no match, such as 5, returns null.
         */
        fun from(value: Int): EquationInputViewIMEOptions? {
            values().forEach { imeOption ->
                if (imeOption.value == value) {
                    return imeOption
                }
            }
            return null
        }

    }
}
