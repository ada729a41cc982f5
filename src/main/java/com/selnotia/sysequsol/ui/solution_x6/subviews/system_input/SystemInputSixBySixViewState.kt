/*
 * Bundles the six equation rows' states into one Parcelable value for saving and restoring the
 * system view.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.system_input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemInputSixBySixViewState (
    val firstEquationState: EquationInputSixVariablesViewState,
    val secondEquationState: EquationInputSixVariablesViewState,
    val thirdEquationState: EquationInputSixVariablesViewState,
    val fourthEquationState: EquationInputSixVariablesViewState,
    val fifthEquationState: EquationInputSixVariablesViewState,
    val sixthEquationState: EquationInputSixVariablesViewState,
): Parcelable {
    /**
     * Keeps first-to-sixth order, which the view's index-based setEquationValues relies on.
     */
    fun toList(): List<List<String>> = listOf(
        firstEquationState.toList(),
        secondEquationState.toList(),
        thirdEquationState.toList(),
        fourthEquationState.toList(),
        fifthEquationState.toList(),
        sixthEquationState.toList()
    )
}
