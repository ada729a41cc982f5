/*
 * Presents six equation input rows as one six-equation system inside a single-column grid. During
 * init it inflates the layout, looks up the six rows and links keyboard focus from each row's last
 * field to the next row's first field. The getters collect each row's state, numeric input and
 * validity, always in first-to-sixth order. The setters check a 6 by 7 matrix or a saved state
 * with MatrixValidator and then hand each row its values. Instance state is saved as a Bundle
 * holding the superclass state plus one entry per row, and restore reads the same keys, so the key
 * strings in both methods must match.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.system_input

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator

class SystemInputSixBySixView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): GridLayout(context, attributeSet, defStyleAttr) {
    /**
     * Each row is bound in init right after inflation; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstEquationView: EquationInputSixVariablesView
    private lateinit var secondEquationView: EquationInputSixVariablesView
    private lateinit var thirdEquationView: EquationInputSixVariablesView
    private lateinit var fourthEquationView: EquationInputSixVariablesView
    private lateinit var fifthEquationView: EquationInputSixVariablesView
    private lateinit var sixthEquationView: EquationInputSixVariablesView

    init {
        // Both dimensions are WRAP_CONTENT, so the grid sizes itself to the six rows it holds.
        val (widthLayoutParams, heightLayoutParams) = Pair(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // One column by six rows stacks the equations vertically, one equation per grid row.
        this.columnCount = 1
        this.rowCount = 6
        this.useDefaultMargins = true
        this.layoutParams = LinearLayout.LayoutParams(widthLayoutParams, heightLayoutParams)
        /**
         * Inflating the layout
         */
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.solution_x6_system_input, this, true)

        // These lookups only work after inflate with attachToRoot true, because the rows must
        // already be children of this grid to be found by id.
        this.firstEquationView = this.findViewById(R.id.sys6_first_equation_layout)
        this.secondEquationView = this.findViewById(R.id.sys6_second_equation_layout)
        this.thirdEquationView = this.findViewById(R.id.sys6_third_equation_layout)
        this.fourthEquationView = this.findViewById(R.id.sys6_four_equation_layout)
        this.fifthEquationView = this.findViewById(R.id.sys6_five_equation_layout)
        this.sixthEquationView = this.findViewById(R.id.sys6_six_equation_layout)

        // Chains forward focus so that finishing one equation moves to the next; the sixth row
        // gets no successor here.
        firstEquationView.setLastInputNextFocusForward(secondEquationView.getFirstInputFieldID())
        secondEquationView.setLastInputNextFocusForward(thirdEquationView.getFirstInputFieldID())
        thirdEquationView.setLastInputNextFocusForward(fourthEquationView.getFirstInputFieldID())
        fourthEquationView.setLastInputNextFocusForward(fifthEquationView.getFirstInputFieldID())
        fifthEquationView.setLastInputNextFocusForward(sixthEquationView.getFirstInputFieldID())
    }

    /**
     * A function for issuing this view states
     */
    val state: SystemInputSixBySixViewState
        get() = SystemInputSixBySixViewState(
            firstEquationView.state,
            secondEquationView.state,
            thirdEquationView.state,
            fourthEquationView.state,
            fifthEquationView.state,
            sixthEquationView.state
        )

    /**
     * Issuing an user input data for subViews
     * @return An array of user input where:
     *         1. First row - first equation data
     *         ...
     */
    val userInput: Array<DoubleArray>
        get() = arrayOf(
            firstEquationView.userInput,
            secondEquationView.userInput,
            thirdEquationView.userInput,
            fourthEquationView.userInput,
            fifthEquationView.userInput,
            sixthEquationView.userInput
        )

    // Every subview is validated, not only up to the first invalid one
    val isInputValid: Boolean
        get() = firstEquationView.isInputValid and
                secondEquationView.isInputValid and
                thirdEquationView.isInputValid and
                fourthEquationView.isInputValid and
                fifthEquationView.isInputValid and
                sixthEquationView.isInputValid

    /**
     * Accepts either the Bundle built by onSaveInstanceState or some other state. For a Bundle,
     * each row is restored first, and then the wrapped superclass state is passed up, because View
     * rejects a state that is not its own saved-state type.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val newState = if (state is Bundle) {
            // A missing key makes getParcelable return null, and that null is handed to the row
            // unchanged.
            val firstEquationState = state.getParcelable<EquationInputSixVariablesViewState>("sys5_firstEquationStateKey")
            firstEquationView.setEquationValues(firstEquationState)

            val secondEquationState = state.getParcelable<EquationInputSixVariablesViewState>("sys5_secondEquationStateKey")
            secondEquationView.setEquationValues(secondEquationState)

            val thirdEquationState = state.getParcelable<EquationInputSixVariablesViewState>("sys5_thirdEquationStateKey")
            thirdEquationView.setEquationValues(thirdEquationState)

            val fourthEquationState = state.getParcelable<EquationInputSixVariablesViewState>("sys5_fourEquationStateKey")
            fourthEquationView.setEquationValues(fourthEquationState)

            val fifthEquationState = state.getParcelable<EquationInputSixVariablesViewState>("sys5_fiveEquationStateKey")
            fifthEquationView.setEquationValues(fifthEquationState)

            val sixthEquationState = state.getParcelable<EquationInputSixVariablesViewState>("sys6_sixEquationStateKey")
            sixthEquationView.setEquationValues(sixthEquationState)

            // The superclass state stored under SUPER_STATE becomes this branch's result; the !!
            // throws if that key is absent.
            state.getParcelable<Parcelable>("SUPER_STATE")!!
        } else {
            // A state that is not a Bundle goes to the superclass untouched.
            state
        }

        super.onRestoreInstanceState(newState)
    }

    /**
     * Packs the superclass state and each row's state into one Bundle; a key renamed here but not
     * in onRestoreInstanceState makes that row restore from null.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // Stored under SUPER_STATE so the restore path can hand it back to GridLayout.
            putParcelable("SUPER_STATE", super.onSaveInstanceState())

            putParcelable("sys5_firstEquationStateKey", firstEquationView.state)

            putParcelable("sys5_secondEquationStateKey", secondEquationView.state)

            putParcelable("sys5_thirdEquationStateKey", thirdEquationView.state)

            putParcelable("sys5_fourEquationStateKey", fourthEquationView.state)

            putParcelable("sys5_fiveEquationStateKey", fifthEquationView.state)

            putParcelable("sys6_sixEquationStateKey", sixthEquationView.state)
        }
    }

    /**
     * Calls MatrixValidator.validateMatrix with 6 and 7 before any row is written, then gives
     * matrix[i] to row i + 1; for example, matrix[2] fills the third equation.
     */
    fun setEquationValues(matrix: Array<DoubleArray>) {
        MatrixValidator.validateMatrix(matrix, 6, 7)

        firstEquationView.setEquationValues(matrix[0])
        secondEquationView.setEquationValues(matrix[1])
        thirdEquationView.setEquationValues(matrix[2])
        fourthEquationView.setEquationValues(matrix[3])
        fifthEquationView.setEquationValues(matrix[4])
        sixthEquationView.setEquationValues(matrix[5])
    }

    /**
     * Adds a callback to every subview of this view to notify when their states are changed
     */
    fun setTextChangeListener(onTextChangeListener: (() -> Unit)?) {
        // All six rows share the same lambda instance, so one callback hears edits from any row;
        // passing null assigns null to every row.
        this.firstEquationView.textChangeListener = onTextChangeListener
        this.secondEquationView.textChangeListener = onTextChangeListener
        this.thirdEquationView.textChangeListener = onTextChangeListener
        this.fourthEquationView.textChangeListener = onTextChangeListener
        this.fifthEquationView.textChangeListener = onTextChangeListener
        this.sixthEquationView.textChangeListener = onTextChangeListener
    }

    /**
     * Restores from a whole-system state. A null state leaves every row as it is.
     */
    fun setEquationValues(
        viewState: SystemInputSixBySixViewState?,
    ) {
        // Validation runs on the six string lists before let writes any row, and the rows are then
        // filled in index order 0 to 5.
        viewState?.toList()?.also { MatrixValidator.validateList(it, 6, 7) }?.let { equationValues ->
            firstEquationView.setEquationValues(equationValues[0])
            secondEquationView.setEquationValues(equationValues[1])
            thirdEquationView.setEquationValues(equationValues[2])
            fourthEquationView.setEquationValues(equationValues[3])
            fifthEquationView.setEquationValues(equationValues[4])
            sixthEquationView.setEquationValues(equationValues[5])
        }
    }
}
