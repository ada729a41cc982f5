/*
 * Holds the entered text of one equation row as a Parcelable, so it can be stored in a Bundle.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquationInputFiveVariablesViewState(
        val firstVariable: String,
        val secondVariable: String,
        val thirdVariable: String,
        val fourVariable: String,
        val fiveVariable: String,
        val equalNumber: String
) : Parcelable {
    /**
     * Order is the five coefficients first, then the right-hand side last.
     */
    fun toList() : List<String>{
        return listOf(firstVariable, secondVariable, thirdVariable,
                fourVariable, fiveVariable, equalNumber)
    }
}
