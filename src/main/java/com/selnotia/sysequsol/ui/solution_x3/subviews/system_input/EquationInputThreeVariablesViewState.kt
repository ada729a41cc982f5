/*
 * Holds one row's raw field texts, three coefficients then the right-hand side, as a Parcelable
 * for saved state; toList keeps that order.
 */
package com.selnotia.sysequsol.ui.solution_x3.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EquationInputThreeVariablesViewState(
    val firstVariable: String,
    val secondVariable: String,
    val thirdVariable: String,
    val equalNumber: String
) : Parcelable {
    fun toList() = listOf(firstVariable, secondVariable, thirdVariable, equalNumber)
}
