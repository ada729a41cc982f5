/*
 * Groups the five row states of the five-by-five input into one Parcelable snapshot, so the whole
 * system can be passed or stored as a single value.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemInputFiveByFiveViewState(
        val firstEquationState: EquationInputFiveVariablesViewState,
        val secondEquationState: EquationInputFiveVariablesViewState,
        val thirdEquationState: EquationInputFiveVariablesViewState,
        val fourthEquationState: EquationInputFiveVariablesViewState,
        val fifthEquationState: EquationInputFiveVariablesViewState
) : Parcelable{
        /**
         * Yields one six-string list per equation in row order, the nested shape the validator
         * checks against 5 and 6.
         */
        fun toList(): List<List<String>>{
                return listOf(
                        firstEquationState.toList(),
                        secondEquationState.toList(),
                        thirdEquationState.toList(),
                        fourthEquationState.toList(),
                        fifthEquationState.toList()
                )
        }
}
