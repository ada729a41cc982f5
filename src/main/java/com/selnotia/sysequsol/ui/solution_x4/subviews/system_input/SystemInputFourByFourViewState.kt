/*
 * Holds the input state of a four-equation system as four per-equation states, parcelable so it
 * survives save and restore, and flattens them into rows of strings.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemInputFourByFourViewState(
    val firstEquationState: EquationInputFourVariablesViewState,
    val secondEquationState: EquationInputFourVariablesViewState,
    val thirdEquationState: EquationInputFourVariablesViewState,
    val fourthEquationState: EquationInputFourVariablesViewState,
):Parcelable{
    /**
     * Row order follows the equations, first through fourth.
     */
    fun toList(): List<List<String>> {
        return listOf(
            firstEquationState.toList(),
            secondEquationState.toList(),
            thirdEquationState.toList(),
            fourthEquationState.toList(),
        )
    }
}
