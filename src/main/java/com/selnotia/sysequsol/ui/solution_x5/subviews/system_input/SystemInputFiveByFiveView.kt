/*
 * A five-row grid that inflates five single-equation input views and treats them as one
 * five-by-five system. Construction inflates the layout, binds the rows in order and chains
 * keyboard focus from each row to the next. Listeners, validation, reads and writes all fan out to
 * the five rows in the same order, so row index equals equation index. Saved state is a Bundle
 * with the superclass state plus one entry per row, and restore unpacks the same keys.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.system_input

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator

class SystemInputFiveByFiveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyle) {

    /**
     * All five rows are lateinit and assigned in init right after inflation, so every public
     * method can rely on them being set.
     */
    lateinit var firstEquationView: EquationInputFiveVariablesView

    lateinit var secondEquationView: EquationInputFiveVariablesView

    lateinit var thirdEquationView: EquationInputFiveVariablesView

    lateinit var fourthEquationView: EquationInputFiveVariablesView

    lateinit var fifthEquationView: EquationInputFiveVariablesView

    init {
        // Wrap content in both directions, so the grid sizes to the rows it holds.
        val param: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        columnCount = 1
        rowCount = 5
        useDefaultMargins = true

        layoutParams = param

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated rows its children; the findViewById calls
        // below depend on this having run first.
        inflater.inflate(R.layout.solution_x5_system_input, this, true)

        firstEquationView = findViewById(R.id.sys5_first_equation_layout)
        secondEquationView = findViewById(R.id.sys5_second_equation_layout)
        thirdEquationView = findViewById(R.id.sys5_third_equation_layout)
        fourthEquationView = findViewById(R.id.sys5_four_equation_layout)
        fifthEquationView = findViewById(R.id.sys5_five_equation_layout)

        // Moving forward from the last field of an equation jumps to the first field of the next one
        firstEquationView.setLastInputNextFocusForward(secondEquationView.getFirstInputFieldID())
        secondEquationView.setLastInputNextFocusForward(thirdEquationView.getFirstInputFieldID())
        thirdEquationView.setLastInputNextFocusForward(fourthEquationView.getFirstInputFieldID())
        // The fifth row gets no forward target here, so the chain ends at it.
        fourthEquationView.setLastInputNextFocusForward(fifthEquationView.getFirstInputFieldID())
    }

    /**
     * All five rows share one listener instance; passing null clears it on every row.
     */
    fun setTextChangeListener(listener: (() -> Unit)?){
        firstEquationView.textChangeListener = listener
        secondEquationView.textChangeListener = listener
        thirdEquationView.textChangeListener = listener
        fourthEquationView.textChangeListener = listener
        fifthEquationView.textChangeListener = listener
    }

    /**
     * All five checks are stored before combining, so every row's isInputValid runs even when an
     * earlier one fails, which && on direct calls would skip.
     */
    fun isInputValid(): Boolean {
        val firstEquationIsValid = firstEquationView.isInputValid()
        val secondEquationIsValid = secondEquationView.isInputValid()
        val thirdEquationIsValid = thirdEquationView.isInputValid()
        val fourthEquationIsValid = fourthEquationView.isInputValid()
        val fifthEquationIsValid = fifthEquationView.isInputValid()

        return firstEquationIsValid
                &&
               secondEquationIsValid
               &&
               thirdEquationIsValid
               &&
               fourthEquationIsValid
               &&
               fifthEquationIsValid
    }

    fun getState(): SystemInputFiveByFiveViewState {
        return SystemInputFiveByFiveViewState(
                firstEquationView.getState(),
                secondEquationView.getState(),
                thirdEquationView.getState(),
                fourthEquationView.getState(),
                fifthEquationView.getState()
        )
    }

    /**
     * Rows come in equation order, one per view.
     */
    fun getUserInput(): Array<DoubleArray> {
        return arrayOf(
                firstEquationView.getUserInput(),
                secondEquationView.getUserInput(),
                thirdEquationView.getUserInput(),
                fourthEquationView.getUserInput(),
                fifthEquationView.getUserInput()
        )
    }

    /**
     * Wraps the superclass state in a Bundle beside one entry per row, each under its own key from
     * the companion.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putParcelable(SYS_FIRST_EQUATION_STATE_KEY, firstEquationView.getState())
        bundle.putParcelable(SYS_SECOND_EQUATION_STATE_KEY, secondEquationView.getState())
        bundle.putParcelable(SYS_THIRD_EQUATION_STATE_KEY, thirdEquationView.getState())
        bundle.putParcelable(SYS_FOUR_EQUATION_STATE_KEY, fourthEquationView.getState())
        bundle.putParcelable(SYS_FIVE_EQUATION_STATE_KEY, fifthEquationView.getState())

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState = state
        // onSaveInstanceState here always returns a Bundle; any other state skips the row restore
        // and goes to the superclass as is.
        if(state is Bundle){
            val stateBundle: Bundle = state
            // getParcelable gives null when a key is absent, and that null is passed straight to
            // the row.
            val firstEquationState: EquationInputFiveVariablesViewState? = stateBundle.getParcelable(SYS_FIRST_EQUATION_STATE_KEY)
            firstEquationView.setEquationValues(firstEquationState)
            val secondEquationState: EquationInputFiveVariablesViewState? = stateBundle.getParcelable(SYS_SECOND_EQUATION_STATE_KEY)
            secondEquationView.setEquationValues(secondEquationState)
            val thirdEquationState: EquationInputFiveVariablesViewState? = stateBundle.getParcelable(SYS_THIRD_EQUATION_STATE_KEY)
            thirdEquationView.setEquationValues(thirdEquationState)
            val fourthEquationState: EquationInputFiveVariablesViewState? = stateBundle.getParcelable(SYS_FOUR_EQUATION_STATE_KEY)
            fourthEquationView.setEquationValues(fourthEquationState)
            val fifthEquationState: EquationInputFiveVariablesViewState? = stateBundle.getParcelable(SYS_FIVE_EQUATION_STATE_KEY)
            fifthEquationView.setEquationValues(fifthEquationState)
            // The superclass must get back the state it saved, not the wrapping Bundle; the !!
            // throws if that entry is missing.
            viewState = stateBundle.getParcelable<Parcelable>(SUPER_STATE)!!
        }
        super.onRestoreInstanceState(viewState)
    }


    /**
     * Matrix rows map to equations in order; 5 and 6 match five equations of five coefficients
     * plus a right-hand side, and validation runs before any row is written.
     */
    fun setEquationValues(matrix: Array<DoubleArray>){
        MatrixValidator.validateMatrix(matrix, 5, 6)
        firstEquationView.setEquationValues(matrix[0])
        secondEquationView.setEquationValues(matrix[1])
        thirdEquationView.setEquationValues(matrix[2])
        fourthEquationView.setEquationValues(matrix[3])
        fifthEquationView.setEquationValues(matrix[4])
    }

    /**
     * A null state leaves all rows as they are; otherwise the nested lists are checked with the
     * same 5 and 6 before rows 0 through 4 are filled.
     */
    fun setEquationValues(equationsState: SystemInputFiveByFiveViewState?){
        if(equationsState != null){
            val equationsList = equationsState.toList()
            MatrixValidator.validateList(equationsList, 5, 6)
            firstEquationView.setEquationValues(equationsList[0])
            secondEquationView.setEquationValues(equationsList[1])
            thirdEquationView.setEquationValues(equationsList[2])
            fourthEquationView.setEquationValues(equationsList[3])
            fifthEquationView.setEquationValues(equationsList[4])
        }
    }

    companion object{
        /**
         * Keys must be distinct within the Bundle and identical between save and restore, or a row
         * will read another row's state or none.
         */
        private const val SUPER_STATE: String = "SUPER_STATE"

        private const val SYS_FIRST_EQUATION_STATE_KEY: String = "sys5_firstEquationStateKey"

        private const val SYS_SECOND_EQUATION_STATE_KEY: String = "sys5_secondEquationStateKey"

        private const val SYS_THIRD_EQUATION_STATE_KEY: String = "sys5_thirdEquationStateKey"

        private const val SYS_FOUR_EQUATION_STATE_KEY: String = "sys5_fourEquationStateKey"

        private const val SYS_FIVE_EQUATION_STATE_KEY: String = "sys5_fiveEquationStateKey"
    }
}
