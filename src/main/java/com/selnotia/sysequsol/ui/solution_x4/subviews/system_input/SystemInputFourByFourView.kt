/*
 * Stacks four EquationInputFourVariablesView rows into a four-equation, four-unknown system input.
 * Reads fan out to the rows in order and yield per-row states, a four-by-five double array, or one
 * combined validity flag. Writes fan out the same way, after the size is checked with
 * MatrixValidator. Saving stores each row's state in a Bundle under its own key, next to the
 * superclass state. The init block chains forward focus from each row's last field to the next
 * row's first field.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.system_input

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator

class SystemInputFourByFourView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attributeSet, defStyle) {

    private lateinit var firstEquationView: EquationInputFourVariablesView
    private lateinit var secondEquationView: EquationInputFourVariablesView
    private lateinit var thirdEquationView: EquationInputFourVariablesView
    private lateinit var fourthEquationView: EquationInputFourVariablesView

    init {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // One column and four rows, so each equation row fills one cell.
        this.columnCount = 1
        this.rowCount = 4
        this.useDefaultMargins = true
        this.layoutParams = params

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(
            R.layout.solution_x4_system_input,
            this,
            true
        )

        // These ids come from the solution_x4_system_input layout inflated just above.
        firstEquationView = findViewById(R.id.sys4_first_equation_layout)
        secondEquationView = findViewById(R.id.sys4_second_equation_layout)
        thirdEquationView = findViewById(R.id.sys4_third_equation_layout)
        fourthEquationView = findViewById(R.id.sys4_four_equation_layout)

        // Moving forward from the last field of a row continues in the next row
        firstEquationView.setLastInputNextFocusForward(secondEquationView.firstInputFieldID)
        secondEquationView.setLastInputNextFocusForward(thirdEquationView.firstInputFieldID)
        // The fourth row's last field gets no forward link here.
        thirdEquationView.setLastInputNextFocusForward(fourthEquationView.firstInputFieldID)
    }

    /**
     * Combines the four rows' raw text snapshots; onSaveInstanceState stores each of them under
     * its own key.
     */
    val state: SystemInputFourByFourViewState
        get() {
            return SystemInputFourByFourViewState(
                firstEquationView.state,
                secondEquationView.state,
                thirdEquationView.state,
                fourthEquationView.state
            )
        }

    /**
     * Each row parses its text, so any non-numeric field throws; call isInputValid first.
     */
    val userInput: Array<DoubleArray>
        get() {
            return arrayOf(
                firstEquationView.userInput,
                secondEquationView.userInput,
                thirdEquationView.userInput,
                fourthEquationView.userInput
            )
        }

    fun isInputValid(): Boolean {
        // The non-short-circuit and checks every row, even after one has already failed.
        return firstEquationView.isInputValid() and
            secondEquationView.isInputValid() and
            thirdEquationView.isInputValid() and
            fourthEquationView.isInputValid()
    }

    /**
     * A row whose key is missing reads as null, and setEquationValues(null) leaves that row
     * unchanged.
     */
    override fun onRestoreInstanceState(inState: Parcelable) {
        var restoredState: Parcelable? = null

        if (inState is Bundle) {
            val firstEquationViewState =
                inState.getParcelable<EquationInputFourVariablesViewState>("firstEquationStateKey")
            firstEquationView.setEquationValues(firstEquationViewState)

            val secondEquationViewState =
                inState.getParcelable<EquationInputFourVariablesViewState>("secondEquationStateKey")
            secondEquationView.setEquationValues(secondEquationViewState)

            val thirdEquationViewState =
                inState.getParcelable<EquationInputFourVariablesViewState>("thirdEquationStateKey")
            thirdEquationView.setEquationValues(thirdEquationViewState)

            val fourthEquationViewState =
                inState.getParcelable<EquationInputFourVariablesViewState>("fourEquationStateKey")
            fourthEquationView.setEquationValues(fourthEquationViewState)

            // Throws if the Bundle lacks "SUPER_STATE", which onSaveInstanceState always writes.
            restoredState = inState.getParcelable<Parcelable>("SUPER_STATE")!!
        } else {
            restoredState = inState

        }

        super.onRestoreInstanceState(restoredState)
    }

    /**
     * The row keys must match those read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("SUPER_STATE", super.onSaveInstanceState())

        state.putParcelable("firstEquationStateKey", firstEquationView.state)
        state.putParcelable("secondEquationStateKey", secondEquationView.state)
        state.putParcelable("thirdEquationStateKey", thirdEquationView.state)
        state.putParcelable("fourEquationStateKey", fourthEquationView.state)

        return state
    }

    fun setEquationValues(values: Array<DoubleArray>) {
        // The matrix is checked for four rows of five before rows 0 to 3 are indexed; each row
        // turns its doubles into text.
        MatrixValidator.validateMatrix(values, 4, 5)
        firstEquationView.setEquationValues(values[0])
        secondEquationView.setEquationValues(values[1])
        thirdEquationView.setEquationValues(values[2])
        fourthEquationView.setEquationValues(values[3])
    }

    /**
     * Each row attaches its validators on the first assignment; a later one replaces the listener.
     */
    fun setTextChangeListener(listener: (() -> Unit)?) {
        // All four rows share one listener, so it cannot tell which row changed.
        firstEquationView.textChangeListener = listener
        secondEquationView.textChangeListener = listener
        thirdEquationView.textChangeListener = listener
        fourthEquationView.textChangeListener = listener
    }

    fun setEquationValues(values: SystemInputFourByFourViewState?) {
        // A null state returns early and leaves every row unchanged.
        val list = values?.toList() ?: return
        // The nested list is checked for four rows of five strings before each row gets its list.
        MatrixValidator.validateList(list, 4, 5)

        firstEquationView.setEquationValues(list[0])
        secondEquationView.setEquationValues(list[1])
        thirdEquationView.setEquationValues(list[2])
        fourthEquationView.setEquationValues(list[3])
    }
}
