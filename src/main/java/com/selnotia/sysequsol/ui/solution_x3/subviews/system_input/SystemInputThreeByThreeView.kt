/*
 * Stacks three equation rows into a one-column, three-row grid that together hold a 3×4 augmented
 * matrix, with row i holding equation i. After inflating, it chains forward focus from the last
 * field of each of the first two rows to the first field of the next row. Reads, validation, value
 * setting and the text listener are all passed on row by row. Saved state is a Bundle that holds
 * each row's state object next to the superclass state.
 */
package com.selnotia.sysequsol.ui.solution_x3.subviews.system_input

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator

class SystemInputThreeByThreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    lateinit var firstEquationView: EquationInputThreeVariablesView
    lateinit var secondEquationView: EquationInputThreeVariablesView
    lateinit var thirdEquationView: EquationInputThreeVariablesView

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        columnCount = 1
        rowCount = 3
        useDefaultMargins = true
        layoutParams = params

        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.solution_x3_system_input, this, true)

        firstEquationView = findViewById(R.id.sys3_first_equation_layout)
        secondEquationView = findViewById(R.id.sys3_second_equation_layout)
        thirdEquationView = findViewById(R.id.sys3_third_equation_layout)

        // This relies on the generated IDs, which exist because each row's init has already run.
        // The third row's last field gets no forward target here.
        firstEquationView.setLastInputNextFocusForward(secondEquationView.getFirstInputFieldID())
        secondEquationView.setLastInputNextFocusForward(thirdEquationView.getFirstInputFieldID())
    }

    fun getState(): SystemInputThreeByThreeViewState {
        return SystemInputThreeByThreeViewState(
            firstEquationView.getState(), secondEquationView.getState(), thirdEquationView.getState()
        )
    }

    /**
     * Row order follows the rows. Any field that can't be parsed throws NumberFormatException from
     * that row's getUserInput.
     */
    fun getUserInput(): Array<DoubleArray> {
        return arrayOf(
            firstEquationView.getUserInput(),
            secondEquationView.getUserInput(),
            thirdEquationView.getUserInput()
        )
    }

    fun isInputValid(): Boolean {
        // All three rows are checked before the results are combined, unlike the short-circuiting
        // && inside a single row.
        val firstValid = firstEquationView.isInputValid()
        val secondValid = secondEquationView.isInputValid()
        val thirdValid = thirdEquationView.isInputValid()
        return firstValid && secondValid && thirdValid
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState = state
        if (viewState is Bundle) {
            // getParcelable returns null for a missing key, and setEquationValues ignores null, so
            // that row keeps its current text.
            viewState.getParcelable<EquationInputThreeVariablesViewState?>(FIRST_EQUATION_STATE_KEY)
                .also { firstEquationView.setEquationValues(it) }
            viewState.getParcelable<EquationInputThreeVariablesViewState?>(SECOND_EQUATION_STATE_KEY)
                .also { secondEquationView.setEquationValues(it) }
            viewState.getParcelable<EquationInputThreeVariablesViewState?>(THIRD_EQUATION_STATE_KEY)
                .also { thirdEquationView.setEquationValues(it) }
            // The !! throws if SUPER_STATE is absent; onSaveInstanceState always writes it.
            viewState = viewState.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(viewState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())

        // Each row's state goes into the bundle as a Parcelable, which works because
        // EquationInputThreeVariablesViewState is @Parcelize.
        bundle.putParcelable(FIRST_EQUATION_STATE_KEY, firstEquationView.getState())
        bundle.putParcelable(SECOND_EQUATION_STATE_KEY, secondEquationView.getState())
        bundle.putParcelable(THIRD_EQUATION_STATE_KEY, thirdEquationView.getState())
        return bundle
    }

    fun setEquationValues(matrix: Array<DoubleArray>) {
        // The matrix is checked against 3 rows and 4 columns before any row is written, and each
        // row turns its doubles into text.
        MatrixValidator.validateMatrix(matrix, 3, 4)
        firstEquationView.setEquationValues(matrix[0])
        secondEquationView.setEquationValues(matrix[1])
        thirdEquationView.setEquationValues(matrix[2])
    }

    /**
     * The same listener is given to every row; a later assignment replaces it in each row.
     */
    fun setTextChangeListener(listener: (() -> Unit)?) {
        firstEquationView.textChangeListener = listener
        secondEquationView.textChangeListener = listener
        thirdEquationView.textChangeListener = listener
    }

    fun setEquationValues(equationValuesThreeElement: SystemInputThreeByThreeViewState?) {
        // A null state changes nothing. Otherwise, each list element goes to the row with the same
        // index.
        equationValuesThreeElement?.let {
            val list = it.toList()
            MatrixValidator.validateList(list, 3, 4)
            firstEquationView.setEquationValues(list[0])
            secondEquationView.setEquationValues(list[1])
            thirdEquationView.setEquationValues(list[2])
        }
    }

    companion object {
        /**
         * Save and restore must use these same keys, and because they are private, only this class
         * reads these entries.
         */
        private const val FIRST_EQUATION_STATE_KEY = "sys3_firstEquationStateKey"
        private const val SECOND_EQUATION_STATE_KEY = "sys3_secondEquationStateKey"
        private const val THIRD_EQUATION_STATE_KEY = "sys3_thirdEquationStateKey"
    }
}
