/*
 * Carries the four displayed strings of one matrix row as a Parcelable, so a row's text can be
 * stored in a Bundle and replayed into the row; toList keeps first-to-fourth order.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.matrixview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatrixFourByFourRowViewState(
    val firstNumber: String,
    val secondNumber: String,
    val thirdNumber: String,
    val fourthNumber: String,
) : Parcelable {

    fun toList(): List<String> {
        return listOf(firstNumber, secondNumber, thirdNumber, fourthNumber)

    }

}
