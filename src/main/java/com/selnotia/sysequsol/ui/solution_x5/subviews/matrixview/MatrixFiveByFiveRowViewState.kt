/*
 * Holds the five shown texts of one matrix row as a Parcelable. toList gives them back in column
 * order so the cells can be refilled.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.matrixview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Text of one five-cell matrix row, saved by MatrixFiveByFiveView.
 */
@Parcelize
data class MatrixFiveByFiveRowViewState(
    val firstNumber: String,
    val secondNumber: String,
    val thirdNumber: String,
    val fourthNumber: String,
    val fifthNumber: String,
) : Parcelable {

    fun toList(): List<String> {
        return listOf(firstNumber, secondNumber, thirdNumber, fourthNumber, fifthNumber)
    }
}
