/*
 * Lets the user enter a system of five linear equations, solve it with determinants, and show each
 * step. The user fills the input grid by hand or at random. Solving hands the input to the view
 * model, which computes and holds the main determinant, five further determinants and the five
 * variable values. The activity then copies those results into the determinant and calculation
 * views. Any edit hides the shown solution. Across recreation, the input and four visibility flags
 * go into the Bundle, while the results come back from the view model.
 */
package com.selnotia.sysequsol.ui.solution_x5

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
import com.selnotia.sysequsol.ui.solution_x5.subviews.DeterminantFiveByFiveView
import com.selnotia.sysequsol.ui.solution_x5.subviews.system_input.SystemInputFiveByFiveView
import com.selnotia.sysequsol.ui.solution_x5.subviews.system_input.SystemInputFiveByFiveViewState
import com.selnotia.sysequsol.utilities.GeneralMethods

/**
 * The activity holds no numbers of its own: every matrix, determinant and variable value shown is
 * read from viewModel, so the view model must have calculated before any fill method runs.
 */
class SolutionActivityFiveVariables : AppCompatActivity() {

    /**
     * Bundle keys used only by onSaveInstanceState and onRestoreInstanceState; the two methods
     * must use the same key for each value.
     */
    companion object {
        private const val SYSTEM_INPUT_VALUES_KEY = "SYSTEM_INPUT_VALUES_KEY"
        private const val MAIN_DETERMINANT_VISIBILITY = "MAIN_DETERMINANT_VISIBILITY"
        private const val VERTICAL_LAYOUT_DETERMINANT_VISIBILITY =
            "VERTICAL_LAYOUT_DETERMINANT_VISIBILITY"
        private const val UNSOLVABLE_TEXT_VIEW_VISIBILITY = "UNSOLVABLE_TEXT_VIEW_VISIBILITY"
        /**
         * Despite its name, this key stores sys5FullSolution's visibility, while
         * VERTICAL_LAYOUT_DETERMINANT_VISIBILITY stores sys5VerticalLayoutDeterminantSolution's.
         */
        private const val VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY =
            "VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY"
    }

    // views
    private lateinit var systemInputView: SystemInputFiveByFiveView
    private lateinit var actionButtonsView: SystemSolutionActionButtonsView
    /**
     * Outer solution container. solveSystem shows it, and the unsolvable state and
     * setSolutionVisibility(false) hide it again.
     */
    private lateinit var sys5FullSolution: LinearLayout
    /**
     * The only result view left visible in the unsolvable state, so the user still sees the main
     * determinant that ruled out a solution.
     */
    private lateinit var sys5MainDeterminant: DeterminantFiveByFiveView
    private lateinit var sys5UnsolvableTextView: TextView
    private lateinit var sys5VerticalLayoutDeterminantSolution: LinearLayout
    private lateinit var sys5FirstDeterminantView: DeterminantFiveByFiveView
    private lateinit var sys5SecondDeterminantView: DeterminantFiveByFiveView
    private lateinit var sys5ThirdDeterminantView: DeterminantFiveByFiveView
    private lateinit var sys5FourthDeterminantView: DeterminantFiveByFiveView
    private lateinit var sys5FifthDeterminantView: DeterminantFiveByFiveView
    /**
     * One calculation view per unknown. Each one shows its own determinant over the shared main
     * determinant, together with the resulting value.
     */
    private lateinit var firstVariableCalculationView: VariableCalculationView
    private lateinit var secondVariableCalculationView: VariableCalculationView
    private lateinit var thirdVariableCalculationView: VariableCalculationView
    private lateinit var fourthVariableCalculationView: VariableCalculationView
    private lateinit var fifthVariableCalculationView: VariableCalculationView

    // other
    private val generalMethods = GeneralMethods()

    // view model
    private val viewModel: SolutionFiveVariablesViewModel by viewModels()

    private fun onRandomFillClicked(view: View) {
        fillWithRandomValues()
    }

    private fun onSolveClicked(view: View) {
        solveSystem()
    }

    /**
     * Every lateinit view field is assigned here, so this must run after setContentView and before
     * setupListeners or any fill method, or the first access throws.
     */
    private fun bindViews() {
        systemInputView = findViewById(R.id.solution_x5_system_input)
        actionButtonsView = findViewById(R.id.sys5_action_buttons)
        sys5FullSolution = findViewById(R.id.sys5_full_solution)
        sys5MainDeterminant = findViewById(R.id.solution_x5_main_determinant_calculation)
        sys5UnsolvableTextView = findViewById(R.id.sys5_unsolvable_text_view)
        sys5VerticalLayoutDeterminantSolution =
            findViewById(R.id.sys5_vertical_layout_determinant_solution)
        sys5FirstDeterminantView = findViewById(R.id.solution_x5_first_determinant)
        sys5SecondDeterminantView = findViewById(R.id.solution_x5_second_determinant)
        sys5ThirdDeterminantView = findViewById(R.id.solution_x5_third_determinant)
        sys5FourthDeterminantView = findViewById(R.id.solution_x5_fourth_determinant)
        sys5FifthDeterminantView = findViewById(R.id.solution_x5_fifth_determinant)
        firstVariableCalculationView =
            findViewById(R.id.solution_x5_first_determinant_values)
        secondVariableCalculationView =
            findViewById(R.id.solution_x5_second_determinant_values)
        thirdVariableCalculationView =
            findViewById(R.id.solution_x5_third_determinant_values)
        fourthVariableCalculationView =
            findViewById(R.id.solution_x5_fourth_determinant_values)
        fifthVariableCalculationView =
            findViewById(R.id.solution_x5_fifth_determinant_values)
    }

    /**
     * The three solution containers switch together. The unsolvable message is hidden either way;
     * only showUnsolvableState shows it.
     */
    private fun setSolutionVisibility(isVisible: Boolean) {
        val detailedSolutionVisibility = if (isVisible) View.VISIBLE else View.GONE
        sys5FullSolution.visibility = detailedSolutionVisibility
        sys5UnsolvableTextView.visibility = View.GONE
        sys5MainDeterminant.visibility = detailedSolutionVisibility
        sys5VerticalLayoutDeterminantSolution.visibility = detailedSolutionVisibility
    }

    /**
     * Fills all five determinant views and all five calculation views from the view model's
     * current results, not from the input grid. The view model must have run calculateDeterminant
     * first, or be holding results that survived recreation.
     */
    private fun fillDeterminantViews() {
        fillMainDeterminant()
        sys5FirstDeterminantView.fillWithMatrix(viewModel.firstDeterminantMatrix)
        sys5FirstDeterminantView.setDetailedSolutionText(viewModel.getFirstDeterminantValueString())
        sys5SecondDeterminantView.fillWithMatrix(viewModel.secondDeterminantMatrix)
        sys5SecondDeterminantView.setDetailedSolutionText(viewModel.getSecondDeterminantValueString())
        sys5ThirdDeterminantView.fillWithMatrix(viewModel.thirdDeterminantMatrix)
        sys5ThirdDeterminantView.setDetailedSolutionText(viewModel.getThirdDeterminantValueString())
        sys5FourthDeterminantView.fillWithMatrix(viewModel.fourthDeterminantMatrix)
        sys5FourthDeterminantView.setDetailedSolutionText(viewModel.getFourthDeterminantValueString())
        sys5FifthDeterminantView.fillWithMatrix(viewModel.fifthDeterminantMatrix)
        sys5FifthDeterminantView.setDetailedSolutionText(viewModel.getFifthDeterminantValueString())

        // Each title comes from its own string resource. The other four calls repeat this pattern
        // with X2 to X5 and the matching view-model getters.
        val firstVariableTitleText = resources.getString(R.string.X1_equal)
        firstVariableCalculationView.setValues(
            firstVariableTitleText,
            viewModel.firstDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getFirstVariableValue()
        )
        val secondVariableTitleText = resources.getString(R.string.X2_equal)
        secondVariableCalculationView.setValues(
            secondVariableTitleText,
            viewModel.secondDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getSecondVariableValue()
        )
        val thirdVariableTitleText = resources.getString(R.string.X3_equal)
        thirdVariableCalculationView.setValues(
            thirdVariableTitleText,
            viewModel.thirdDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getThirdVariableValue()
        )
        val fourthVariableTitleText = resources.getString(R.string.X4_equal)
        fourthVariableCalculationView.setValues(
            fourthVariableTitleText,
            viewModel.fourthDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getFourthVariableValue()
        )
        val fifthVariableTitleText = resources.getString(R.string.X5_equal)
        fifthVariableCalculationView.setValues(
            fifthVariableTitleText,
            viewModel.fifthDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getFifthVariableValue()
        )
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            val title = getString(R.string.solution_screen_title)
            // The title resource has a placeholder, and 5 is formatted into it so this activity
            // shows the five-variable title.
            val formattedTitle = String.format(title, 5)
            it.title = formattedTitle
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Any edit makes the displayed solution stale, so the solution is hidden. The solve button is
     * enabled again only while the input is valid, which also undoes the disabling done after a
     * successful solve.
     */
    private fun setupListeners() {
        systemInputView.setTextChangeListener {
            setSolutionVisibility(false)
            actionButtonsView.setSolveSystemButtonEnabled(systemInputView.isInputValid())
        }
        actionButtonsView.setRandomFillButtonClickListener { onRandomFillClicked(it) }
        actionButtonsView.setSolveSystemButtonClickListener { onSolveClicked(it) }
    }

    /**
     * The unsolvable message and main determinant are shown, and both detailed containers are
     * hidden. setSolutionVisibility always hides the message again, so a later solve or edit
     * clears this state.
     */
    private fun showUnsolvableState() {
        sys5FullSolution.visibility = View.GONE
        sys5UnsolvableTextView.visibility = View.VISIBLE
        sys5MainDeterminant.visibility = View.VISIBLE
        sys5VerticalLayoutDeterminantSolution.visibility = View.GONE
    }

    private fun showSolution() {
        fillDeterminantViews()
        setSolutionVisibility(isVisible = true)
    }

    /**
     * The view model calculates first, then the main determinant is filled, whatever the outcome.
     * Only after that does isSystemHaveSolution choose between the full solution and the
     * unsolvable state.
     */
    private fun solveSystem() {
        if (systemInputView.isInputValid()) {
            viewModel.calculateDeterminant(systemInputView.getUserInput())
            fillMainDeterminant()
            sys5FullSolution.visibility = View.VISIBLE
            hideSoftKeyboard()
            if (viewModel.isSystemHaveSolution) {
                // Disabled so the same system is not solved twice; the text-change listener
                // re-enables it on the next valid edit. In the unsolvable branch the button stays
                // enabled.
                actionButtonsView.setSolveSystemButtonEnabled(false)
                showSolution()
            } else {
                showUnsolvableState()
            }
        } else {
            // With invalid input nothing is calculated and no view changes; only a snackbar with
            // an OK action is shown.
            val errorString = getString(R.string.invalid_input_message)
            val okButtonText = getString(R.string.ok_button_title)
            showSnackBar(errorString, okButtonText)
        }
    }

    /**
     * The order matters: the layout is inflated before views are bound, and views are bound before
     * the action bar and listeners use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solution_x5_activity)
        bindViews()
        setupActionBar()
        setupListeners()
    }

    /**
     * The Up button closes the activity, and the item is still passed to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This runs after onCreate, so the views are already bound. The determinant views are refilled
     * from the view model, which viewModels() keeps across configuration changes.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val retrievedState =
            savedInstanceState.getParcelable<SystemInputFiveByFiveViewState>(SYSTEM_INPUT_VALUES_KEY)
        // getParcelable returns null when no input was saved under the key, and that null is
        // passed on unchanged.
        systemInputView.setEquationValues(retrievedState)
        fillDeterminantViews()
        // The saved visibilities are applied last, so they override whatever the input restore or
        // refill left. A missing key falls back to View.VISIBLE.
        sys5MainDeterminant.visibility = savedInstanceState.getInt(
            MAIN_DETERMINANT_VISIBILITY, View.VISIBLE
        )
        sys5VerticalLayoutDeterminantSolution.visibility = savedInstanceState.getInt(
            VERTICAL_LAYOUT_DETERMINANT_VISIBILITY, View.VISIBLE
        )
        sys5UnsolvableTextView.visibility = savedInstanceState.getInt(
            UNSOLVABLE_TEXT_VIEW_VISIBILITY, View.VISIBLE
        )
        sys5FullSolution.visibility = savedInstanceState.getInt(
            VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY, View.VISIBLE
        )
    }

    /**
     * Only the raw input state and four visibility ints are saved. Computed results are not
     * written to the Bundle, so the restore relies on the view model still holding them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SYSTEM_INPUT_VALUES_KEY, systemInputView.getState())
        outState.putInt(MAIN_DETERMINANT_VISIBILITY, sys5MainDeterminant.visibility)
        outState.putInt(
            VERTICAL_LAYOUT_DETERMINANT_VISIBILITY,
            sys5VerticalLayoutDeterminantSolution.visibility
        )
        outState.putInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY, sys5UnsolvableTextView.visibility)
        outState.putInt(
            VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY,
            sys5FullSolution.visibility
        )
    }

    /**
     * Used both by solveSystem, before the solvable check so the unsolvable state also shows the
     * main determinant, and by fillDeterminantViews.
     */
    private fun fillMainDeterminant() {
        sys5MainDeterminant.fillWithMatrix(viewModel.mainDeterminantMatrix)
        sys5MainDeterminant.setDetailedSolutionText(viewModel.getMainDeterminantValueString())
    }

    private fun fillWithRandomValues() {
        // The dimensions 5 and 6 are passed straight to the helper. The result only fills the
        // input grid; nothing is solved until the user taps solve.
        val randomValues = generalMethods.generateRandomMatrix(5, 6)
        systemInputView.setEquationValues(randomValues)
    }
}
