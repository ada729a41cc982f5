/*
 * Holds the seven raw field texts of one equation row in a Parcelable form, which can be passed
 * back to set the fields again.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquationInputSixVariablesViewState(
    val firstVariable: String,
    val secondVariable: String,
    val thirdVariable: String,
    val fourVariable: String,
    val fiveVariable: String,
    val sixVariable: String,
    val equalNumber: String
): Parcelable {
    /**
     * The order matches the indices that setEquationValues expects, with the right-hand side last.
     */
    fun toList() : List<String> = listOf(
        firstVariable,
        secondVariable,
        thirdVariable,
        fourVariable,
        fiveVariable,
        sixVariable,
        equalNumber
    )
}
