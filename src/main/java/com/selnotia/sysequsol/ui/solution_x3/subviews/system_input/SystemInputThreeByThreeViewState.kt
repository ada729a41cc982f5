/*
 * Holds the inputs of three equations as one Parcelable value, and can flatten them into rows of
 * strings.
 */
package com.selnotia.sysequsol.ui.solution_x3.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemInputThreeByThreeViewState(
    val firstEquationState: EquationInputThreeVariablesViewState,
    val secondEquationState: EquationInputThreeVariablesViewState,
    val thirdEquationState: EquationInputThreeVariablesViewState,
) : Parcelable {
    /**
     * Rows come out in equation order, first to third, each being that equation's own toList
     * result.
     */
    fun toList(): List<List<String>> {
        return listOf(
            firstEquationState.toList(),
            secondEquationState.toList(),
            thirdEquationState.toList()
        )
    }
}
