/*
 * Lets the user enter a system of four linear equations in four unknowns, solves it through
 * SolutionFourVariablesViewModel, and shows the main determinant, four more determinants and one
 * quotient per variable. onCreate sets the layout, configures the action bar, binds the views and
 * then attaches the listeners. Editing the input hides any shown result, the random-fill button
 * loads generated values, and the solve button asks the view model to calculate before the views
 * are filled from its fields. The input state and the visibility of four result containers go into
 * the saved-instance bundle and are reapplied on restore, with the determinant views refilled from
 * the view model.
 */
package com.selnotia.sysequsol.ui.solution_x4

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.extensions.hideSoftKeyboard
import com.selnotia.sysequsol.ui.extensions.showSnackBar
import com.selnotia.sysequsol.ui.shared.SystemSolutionActionButtonsView
import com.selnotia.sysequsol.ui.shared.VariableCalculationView
import com.selnotia.sysequsol.ui.solution_x4.subviews.DeterminantFourByFourView
import com.selnotia.sysequsol.ui.solution_x4.subviews.system_input.SystemInputFourByFourView
import com.selnotia.sysequsol.ui.solution_x4.subviews.system_input.SystemInputFourByFourViewState
import com.selnotia.sysequsol.utilities.GeneralMethods

class SolutionActivityFourVariables : AppCompatActivity() {

    /**
     * Obtained through the viewModels() delegate; it holds the matrices, numeric values and
     * display strings that the fill methods read, and these are only meaningful after
     * calculateDeterminant has run.
     */
    private val viewModel: SolutionFourVariablesViewModel by viewModels()

    /**
     * Used only by fillRandomValues to produce coefficient matrices for the random-fill button.
     */
    private val matrixGenerator = GeneralMethods()

    private lateinit var systemInputView: SystemInputFourByFourView
    private lateinit var actionButtonsView: SystemSolutionActionButtonsView

    /**
     * The four views whose visibility together encode the result state (hidden, solved or
     * unsolvable); all four are saved and restored as ints.
     */
    private lateinit var sys4FullSolution: LinearLayout
    private lateinit var sys4MainDeterminant: DeterminantFourByFourView
    private lateinit var sys4UnsolvableTextView: TextView
    private lateinit var sys4VerticalLayoutDeterminantSolution: LinearLayout

    /**
     * Filled from the first to fourth determinant matrices and strings of the view model, one per
     * variable.
     */
    private lateinit var sys4FirstDeterminantView: DeterminantFourByFourView
    private lateinit var sys4SecondDeterminantView: DeterminantFourByFourView
    private lateinit var sys4ThirdDeterminantView: DeterminantFourByFourView
    private lateinit var sys4FourthDeterminantView: DeterminantFourByFourView

    /**
     * Each row shows a variable name, that variable's determinant, the main determinant and the
     * computed variable value.
     */
    private lateinit var firstVariableCalculationView: VariableCalculationView
    private lateinit var secondVariableCalculationView: VariableCalculationView
    private lateinit var thirdVariableCalculationView: VariableCalculationView
    private lateinit var fourthVariableCalculationView: VariableCalculationView

    /**
     * Order matters: findViewById needs the content view set, and bindListeners uses lateinit
     * views that bindViews must assign first or access would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solution_x4_activity)
        setupActionBar()
        bindViews()
        bindListeners()
    }

    /**
     * The up arrow closes the activity; the item is still passed to the superclass and its result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keys written here must match those read in onRestoreInstanceState; the input state is stored
     * as a Parcelable and each visibility as a View constant int.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SYSTEM_INPUT_VALUES_KEY, systemInputView.state)
        outState.putInt(MAIN_DETERMINANT_VISIBILITY, sys4MainDeterminant.visibility)
        outState.putInt(VERTICAL_LAYOUT_DETERMINANT_VISIBILITY,
                sys4VerticalLayoutDeterminantSolution.visibility)
        outState.putInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY, sys4UnsolvableTextView.visibility)
        outState.putInt(VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY, sys4FullSolution.visibility)
    }

    /**
     * Called after onCreate, so all views are already bound. Values and determinant views are
     * restored first and the saved visibilities are applied last, so they are what remains; a
     * missing key falls back to VISIBLE.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val state: SystemInputFourByFourViewState? = savedInstanceState.getParcelable(SYSTEM_INPUT_VALUES_KEY)
        systemInputView.setEquationValues(state)
        fillDeterminantViews()
        sys4MainDeterminant.visibility = savedInstanceState.getInt(MAIN_DETERMINANT_VISIBILITY, View.VISIBLE)
        sys4VerticalLayoutDeterminantSolution.visibility =
                savedInstanceState.getInt(VERTICAL_LAYOUT_DETERMINANT_VISIBILITY, View.VISIBLE)
        sys4UnsolvableTextView.visibility = savedInstanceState.getInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY, View.VISIBLE)
        sys4FullSolution.visibility =
                savedInstanceState.getInt(VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY, View.VISIBLE)
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            // Fills the title format string with the number of variables, 4.
            val actionBarTitle = String.format(getString(R.string.solution_screen_title), 4)
            it.title = actionBarTitle
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun bindViews() {
        systemInputView = findViewById(R.id.solution_x4_system_input)
        actionButtonsView = findViewById(R.id.sys4_action_buttons)
        sys4FullSolution = findViewById(R.id.sys4_full_solution)
        sys4MainDeterminant =
                findViewById(R.id.solution_x4_main_determinant_calculation)
        sys4UnsolvableTextView = findViewById(R.id.sys4_unsolvable_text_view)
        sys4VerticalLayoutDeterminantSolution =
                findViewById(R.id.sys4_vertical_layout_determinant_solution)

        sys4FirstDeterminantView = findViewById(R.id.solution_x4_first_determinant)
        sys4SecondDeterminantView = findViewById(R.id.solution_x4_second_determinant)
        sys4ThirdDeterminantView = findViewById(R.id.solution_x4_third_determinant)
        sys4FourthDeterminantView = findViewById(R.id.solution_x4_fourth_determinant)

        firstVariableCalculationView = findViewById(R.id.solution_x4_first_determinant_values)
        secondVariableCalculationView = findViewById(R.id.solution_x4_second_determinant_values)
        thirdVariableCalculationView = findViewById(R.id.solution_x4_third_determinant_values)
        fourthVariableCalculationView = findViewById(R.id.solution_x4_fourth_determinant_values)

    }

    /**
     * Any edit hides the whole result, including the unsolvable message, and enables solving only
     * while the input is valid. This re-enables the button that a successful solve disabled.
     */
    private fun bindListeners() {
        systemInputView.setTextChangeListener {
            setSolutionVisible(false)
            actionButtonsView.setSolveSystemButtonEnabled(systemInputView.isInputValid())
        }

        actionButtonsView.setRandomFillButtonClickListener {
            fillRandomValues()
        }

        actionButtonsView.setSolveSystemButtonClickListener {
            solveSystem()
        }
    }

    private fun fillRandomValues() {
        // Requests a matrix with dimensions 4 and 5 and passes it straight to the input view,
        // replacing whatever the user typed.
        val matrix = matrixGenerator.generateRandomMatrix(4, 5)
        systemInputView.setEquationValues(matrix)
    }

    /**
     * Invalid input only shows a snackbar and leaves the shown result unchanged. Valid input is
     * calculated, the main determinant is filled, the full-solution container is shown and the
     * keyboard hidden before branching on solvability.
     */
    private fun solveSystem() {
        if (systemInputView.isInputValid()) {
            // Input is valid
            viewModel.calculateDeterminant(systemInputView.userInput)

            //Main determinant always solved (even the system does not have solution)
            fillMainDeterminant()

            sys4FullSolution.visibility = View.VISIBLE
            hideSoftKeyboard()

            // For a solvable system the solve button stays disabled until the next edit, so the
            // same input is not solved twice. The unsolvable branch hides the full-solution
            // container again that was just made visible.
            if (viewModel.isSystemHaveSolution) {
                actionButtonsView.setSolveSystemButtonEnabled(false)
                showSolvedResult()
            } else {
                //System does not have a solution.
                showUnsolvableResult()
            }
        } else {
            val message = getString(R.string.invalid_input_message)
            val ok = getString(R.string.ok_button_title)
            showSnackBar(message, ok)
        }
    }

    /**
     * Shared by the solve path and fillDeterminantViews, so the main determinant is filled whether
     * or not the system has a solution.
     */
    private fun fillMainDeterminant() {
        sys4MainDeterminant.fillWithMatrix(viewModel.mainDeterminantMatrix)
        sys4MainDeterminant.setDetailedSolutionText(viewModel.mainDeterminantValueString)
    }

    private fun showSolvedResult() {
        fillDeterminantViews()
        setSolutionVisible(true)
    }

    /**
     * Fills the main determinant, the four variable determinants and the four quotient rows; used
     * after a successful solve and again on restore, where it reads whatever the view model
     * currently holds.
     */
    private fun fillDeterminantViews() {
        fillMainDeterminant()

        sys4FirstDeterminantView.fillWithMatrix(viewModel.firstDeterminantMatrix)
        sys4FirstDeterminantView.setDetailedSolutionText(viewModel.firstDeterminantValueString)

        sys4SecondDeterminantView.fillWithMatrix(viewModel.secondDeterminantMatrix)
        sys4SecondDeterminantView.setDetailedSolutionText(viewModel.secondDeterminantValueString)

        sys4ThirdDeterminantView.fillWithMatrix(viewModel.thirdDeterminantMatrix)
        sys4ThirdDeterminantView.setDetailedSolutionText(viewModel.thirdDeterminantValueString)

        sys4FourthDeterminantView.fillWithMatrix(viewModel.fourthDeterminantMatrix)
        sys4FourthDeterminantView.setDetailedSolutionText(viewModel.fourthDeterminantValueString)

        // Arguments go in the order name, the variable's own determinant, the main determinant
        // shared by all four rows, then the value from the view model.
        val firstVariableName = resources.getString(R.string.X1_equal)
        firstVariableCalculationView.setValues(firstVariableName, viewModel.firstDeterminantValue,
                viewModel.mainDeterminantValue, viewModel.firstVariableValue)

        val secondVariableName = resources.getString(R.string.X2_equal)
        secondVariableCalculationView.setValues(secondVariableName, viewModel.secondDeterminantValue,
                viewModel.mainDeterminantValue, viewModel.secondVariableValue)

        val thirdVariableName = resources.getString(R.string.X3_equal)
        thirdVariableCalculationView.setValues(thirdVariableName, viewModel.thirdDeterminantValue,
                viewModel.mainDeterminantValue, viewModel.thirdVariableValue)

        val fourthVariableName = resources.getString(R.string.X4_equal)
        fourthVariableCalculationView.setValues(fourthVariableName, viewModel.fourthDeterminantValue,
                viewModel.mainDeterminantValue, viewModel.fourthVariableValue)
    }

    /**
     * Unsolvable state: only the message and the main determinant stay visible, so the user sees
     * the determinant value that made the system unsolvable.
     */
    private fun showUnsolvableResult() {
        sys4FullSolution.visibility = View.GONE
        sys4UnsolvableTextView.visibility = View.VISIBLE
        sys4MainDeterminant.visibility = View.VISIBLE
        sys4VerticalLayoutDeterminantSolution.visibility = View.GONE
    }

    /**
     * Shows or hides the solution parts; the unsolvable message is hidden either way, since only
     * showUnsolvableResult shows it.
     */
    private fun setSolutionVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        sys4FullSolution.visibility = visibility
        sys4UnsolvableTextView.visibility = View.GONE
        sys4MainDeterminant.visibility = visibility
        sys4VerticalLayoutDeterminantSolution.visibility = visibility
    }

    /**
     * Bundle keys; each must stay distinct so saved values don't overwrite one another.
     * SYSTEM_INPUT_VALUES_KEY is public while the visibility keys are private to this class.
     */
    companion object {
        const val SYSTEM_INPUT_VALUES_KEY = "SYSTEM_INPUT_VALUES_KEY"
        private const val MAIN_DETERMINANT_VISIBILITY = "MAIN_DETERMINANT_VISIBILITY"
        private const val VERTICAL_LAYOUT_DETERMINANT_VISIBILITY = "VERTICAL_LAYOUT_DETERMINANT_VISIBILITY"
        private const val UNSOLVABLE_TEXT_VIEW_VISIBILITY = "UNSOLVABLE_TEXT_VIEW_VISIBILITY"
        private const val VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY = "VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY"
    }
}
