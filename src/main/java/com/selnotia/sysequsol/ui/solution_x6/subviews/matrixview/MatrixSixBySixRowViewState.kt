/*
 * Holds the six display strings of one matrix row as a Parcelable value. This lets a row be stored
 * in a Bundle and written back to its cells in toList order.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.matrixview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatrixSixBySixRowViewState (
    val firstNumber: String,
    val secondNumber: String,
    val thirdNumber: String,
    val fourthNumber: String,
    val fifthNumber: String,
    val sixthNumber: String
): Parcelable {

    fun toList(): List<String> {
        return listOf(firstNumber, secondNumber, thirdNumber, fourthNumber, fifthNumber, sixthNumber)
    }

}
