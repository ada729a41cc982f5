/*
 * Formats doubles with up to three decimals and no trailing zeros: 2.0 → "2".
 */
package com.selnotia.sysequsol.utilities

import java.text.DecimalFormat

class NumberFormatterFactory {

    private val decimalFormat = DecimalFormat("#.###")

    fun formatDouble(number: Double): String = decimalFormat.format(number)
}
