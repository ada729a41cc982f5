/*
 * Parcelable snapshot of one row's five field texts, kept unparsed; toList returns them in field
 * order, the order setEquationValues fills the fields.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.system_input

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EquationInputFourVariablesViewState(
    val firstVariable: String,
    val secondVariable: String,
    val thirdVariable: String,
    val fourVariable: String,
    val equalNumber: String
) : Parcelable {
    fun toList(): List<String> {
        return listOf(
            firstVariable,
            secondVariable,
            thirdVariable,
            fourVariable,
            equalNumber
        )
    }
}
