/*
 * Screen that reads a system of six linear equations in six unknowns, has the view model compute
 * its determinants, and shows either a full step-by-step solution or an "unsolvable" message.
 * onCreate binds the views, sets up the action bar and wires the listeners. Pressing solve runs
 * calculateDeterminant on the view model and then chooses between showSolutionState and
 * showUnsolvableState. Editing the input hides any shown result again. The view model keeps its
 * computed values across configuration changes, while the visibility of each section and the typed
 * input are saved in the Bundle and reapplied in onRestoreInstanceState.
 */
package com.selnotia.sysequsol.ui.solution_x6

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
import com.selnotia.sysequsol.ui.solution_x6.subviews.DeterminantSixBySixView
import com.selnotia.sysequsol.ui.solution_x6.subviews.system_input.SystemInputSixBySixView
import com.selnotia.sysequsol.ui.solution_x6.subviews.system_input.SystemInputSixBySixViewState
import com.selnotia.sysequsol.utilities.GeneralMethods

class SolutionActivitySixVariables : AppCompatActivity() {

    /**
     * Used only by fillRandomMatrix to produce random input values.
     */
    private val generalMethods = GeneralMethods()
    /**
     * These lateinit views are assigned in bindViews; reading any of them before onCreate has
     * called it throws UninitializedPropertyAccessException.
     */
    private lateinit var systemInputView: SystemInputSixBySixView
    private lateinit var actionButtonsView: SystemSolutionActionButtonsView
    private lateinit var sys6FullSolution: LinearLayout
    private lateinit var sys6MainDeterminant: DeterminantSixBySixView
    private lateinit var sys6UnsolvableTextView: TextView
    private lateinit var sys6VerticalLayoutDeterminantSolution: LinearLayout
    private lateinit var sys6FirstDeterminantView: DeterminantSixBySixView
    private lateinit var sys6SecondDeterminantView: DeterminantSixBySixView
    private lateinit var sys6ThirdDeterminantView: DeterminantSixBySixView
    private lateinit var sys6FourthDeterminantView: DeterminantSixBySixView
    private lateinit var sys6FifthDeterminantView: DeterminantSixBySixView
    private lateinit var sys6SixthDeterminantView: DeterminantSixBySixView
    private lateinit var firstVariableCalculationView: VariableCalculationView
    private lateinit var secondVariableCalculationView: VariableCalculationView
    private lateinit var thirdVariableCalculationView: VariableCalculationView
    private lateinit var fourthVariableCalculationView: VariableCalculationView
    private lateinit var fifthVariableCalculationView: VariableCalculationView
    private lateinit var sixthVariableCalculationView: VariableCalculationView

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and outlives
     * rotation; fillSolutionViews reads its values both after a solve and on restore.
     */
    private val viewModel: SolutionSixVariablesViewModel by viewModels()

    /**
     * Looks up views in solution_x6_activity by id, so it must run after setContentView and before
     * setupListeners or any fill or restore call.
     */
    private fun bindViews(){
        systemInputView = findViewById(R.id.solution_x6_system_input)
        actionButtonsView = findViewById(R.id.sys6_action_buttons)
        sys6FullSolution = findViewById(R.id.sys6_full_solution)
        sys6MainDeterminant = findViewById(R.id.solution_x6_main_determinant_calculation)
        sys6UnsolvableTextView = findViewById(R.id.sys6_unsolvable_text_view)
        sys6VerticalLayoutDeterminantSolution = findViewById(R.id.sys6_v_lay_det1_2)
        sys6FirstDeterminantView = findViewById(R.id.solution_x6_first_determinant)
        sys6SecondDeterminantView = findViewById(R.id.solution_x6_second_determinant)
        sys6ThirdDeterminantView = findViewById(R.id.solution_x6_third_determinant)
        sys6FourthDeterminantView = findViewById(R.id.solution_x6_fourth_determinant)
        sys6FifthDeterminantView = findViewById(R.id.solution_x6_fifth_determinant)
        sys6SixthDeterminantView = findViewById(R.id.solution_x6_sixth_determinant)
        firstVariableCalculationView = findViewById(R.id.solution_x6_first_determinant_values)
        secondVariableCalculationView = findViewById(R.id.solution_x6_second_determinant_values)
        thirdVariableCalculationView = findViewById(R.id.solution_x6_third_determinant_values)
        fourthVariableCalculationView = findViewById(R.id.solution_x6_fourth_determinant_values)
        fifthVariableCalculationView = findViewById(R.id.solution_x6_fifth_determinant_values)
        sixthVariableCalculationView = findViewById(R.id.solution_x6_sixth_determinant_values)
    }

    /**
     * Shows or hides the solution views; with false the main determinant is hidden as well. The
     * unsolvable message is hidden either way; only showUnsolvableState shows it.
     */
    private fun setSolutionVisibility(isVisible: Boolean){
        // true maps to VISIBLE and false to GONE; GONE also gives up the views' layout space,
        // unlike INVISIBLE.
        val solutionViewVisibility = if (isVisible) View.VISIBLE else View.GONE
        sys6FullSolution.visibility = solutionViewVisibility
        sys6UnsolvableTextView.visibility = View.GONE
        sys6MainDeterminant.visibility = solutionViewVisibility
        sys6VerticalLayoutDeterminantSolution.visibility = solutionViewVisibility
    }

    /**
     * Loads each of the six determinant views with its matrix and detailed text from the view
     * model. It then gives each variable view its label, its own determinant, the shared main
     * determinant and the computed value. It reads the view model without checking that a solve
     * has run.
     */
    private fun fillSolutionViews(){
        fillMainDeterminant()
        sys6FirstDeterminantView.fillWithMatrix(viewModel.firstDeterminantMatrix)
        sys6FirstDeterminantView.setDetailedSolutionText(viewModel.firstDeterminantValueString)
        sys6SecondDeterminantView.fillWithMatrix(viewModel.secondDeterminantMatrix)
        sys6SecondDeterminantView.setDetailedSolutionText(viewModel.secondDeterminantValueString)
        sys6ThirdDeterminantView.fillWithMatrix(viewModel.thirdDeterminantMatrix)
        sys6ThirdDeterminantView.setDetailedSolutionText(viewModel.thirdDeterminantValueString)
        sys6FourthDeterminantView.fillWithMatrix(viewModel.fourthDeterminantMatrix)
        sys6FourthDeterminantView.setDetailedSolutionText(viewModel.fourthDeterminantValueString)
        sys6FifthDeterminantView.fillWithMatrix(viewModel.fifthDeterminantMatrix)
        sys6FifthDeterminantView.setDetailedSolutionText(viewModel.fifthDeterminantValueString)
        sys6SixthDeterminantView.fillWithMatrix(viewModel.sixthDeterminantMatrix)
        sys6SixthDeterminantView.setDetailedSolutionText(viewModel.sixthDeterminantValueString)

        // Each label comes from its own string resource, so the six blocks differ only in the
        // resource and the view model fields they read.
        val x1Equal = resources.getString(R.string.X1_equal)

        firstVariableCalculationView.setValues(
            x1Equal,
            viewModel.firstDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.firstVariableValue
        )

        val x2Equal = resources.getString(R.string.X2_equal)

        secondVariableCalculationView.setValues(
            x2Equal,
            viewModel.secondDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.secondVariableValue
        )

        val x3Equal = resources.getString(R.string.X3_equal)

        thirdVariableCalculationView.setValues(
            x3Equal,
            viewModel.thirdDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.thirdVariableValue
        )

        val x4Equal = resources.getString(R.string.X4_equal)

        fourthVariableCalculationView.setValues(
            x4Equal,
            viewModel.fourthDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.fourthVariableValue
        )

        val x5Equal = resources.getString(R.string.X5_equal)

        fifthVariableCalculationView.setValues(
            x5Equal,
            viewModel.fifthDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.fifthVariableValue
        )

        val x6Equal = resources.getString(R.string.X6_equal)

        sixthVariableCalculationView.setValues(
            x6Equal,
            viewModel.sixthDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.sixthVariableValue
        )
    }

    /**
     * The title resource is used as a format string with 6 as its argument. The up button enabled
     * here is handled in onOptionsItemSelected.
     */
    private fun setupActionBar(){
        if(supportActionBar != null){
            var actionBarTitle = getString(R.string.solution_screen_title)
            actionBarTitle = String.format(actionBarTitle, 6)
            supportActionBar?.title = actionBarTitle
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupListeners(){
        // Any edit makes a shown result stale, so the result is hidden and solve is enabled only
        // for valid input. This is also the only place that re-enables solve after a successful
        // solve disables it.
        systemInputView.setTextChangeListener {
            setSolutionVisibility(false)
            actionButtonsView.setSolveSystemButtonEnabled(systemInputView.isInputValid)
        }

        // Random fill only sets the input values; any hiding of the result happens only if
        // setEquationValues fires the text change listener.
        actionButtonsView.setRandomFillButtonClickListener { this.fillRandomMatrix() }
        actionButtonsView.setSolveSystemButtonClickListener { this.onSolveClicked() }
    }

    /**
     * Keeps the main determinant visible so its value can be seen next to the message, and hides
     * the per-variable section.
     */
    private fun showUnsolvableState(){
        sys6FullSolution.visibility = View.GONE
        sys6UnsolvableTextView.visibility = View.VISIBLE
        sys6MainDeterminant.visibility = View.VISIBLE
        sys6VerticalLayoutDeterminantSolution.visibility = View.GONE
    }

    private fun showSolutionState(){
        fillSolutionViews()
        setSolutionVisibility(true)
    }

    /**
     * With valid input it recomputes and always refreshes the main determinant first, then
     * branches on isSystemHaveSolution. With invalid input it only shows a snackbar and leaves the
     * views as they are.
     */
    private fun onSolveClicked(){
        if(systemInputView.isInputValid){
            viewModel.calculateDeterminant(systemInputView.userInput)
            fillMainDeterminant()
            // Shown before the branch; in the unsolvable case showUnsolvableState hides it again,
            // so the branch decides its final state.
            sys6FullSolution.visibility = View.VISIBLE
            hideSoftKeyboard()
            if(viewModel.isSystemHaveSolution){
                // Solve stays disabled until the input changes, because the current input's result
                // is already displayed.
                actionButtonsView.setSolveSystemButtonEnabled(false)
                showSolutionState()
            }else{
                showUnsolvableState()
            }
        }else{
            // Both strings are resolved here so the snackbar shows the message with an OK action.
            val snackMessage = getString(R.string.invalid_input_message)
            val okButtonTitle = getString(R.string.ok_button_title)
            showSnackBar(snackMessage, okButtonTitle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solution_x6_activity)
        bindViews()
        setupActionBar()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the activity; the call still falls through to super, whose result is
        // returned.
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called after onCreate, so the views are already bound. It puts back the typed values,
     * refills every solution view from the view model, and then applies the saved visibilities so
     * that the refill does not decide what is shown.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val systemInputValues = savedInstanceState.getParcelable<SystemInputSixBySixViewState>(
            SYSTEM_INPUT_VALUES_KEY)
        systemInputView.setEquationValues(systemInputValues)
        fillSolutionViews()
        // A missing key defaults to VISIBLE, so a Bundle without these entries would show every
        // section, including the unsolvable message.
        sys6MainDeterminant.visibility = savedInstanceState.getInt(MAIN_DETERMINANT_VISIBILITY, View.VISIBLE)
        sys6VerticalLayoutDeterminantSolution.visibility =
            savedInstanceState.getInt(VERTICAL_LAYOUT_DETERMINANT_VISIBILITY, View.VISIBLE)
        sys6UnsolvableTextView.visibility = savedInstanceState.getInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY, View.VISIBLE)
        // The value stored under this key is sys6FullSolution's visibility, which matches how
        // onSaveInstanceState writes it.
        sys6FullSolution.visibility =
            savedInstanceState.getInt(VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY, View.VISIBLE)

    }

    /**
     * Stores the input view's parcelable state and four visibility ints. Each key must match the
     * one read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val systemInputValues = systemInputView.state
        outState.putParcelable(SYSTEM_INPUT_VALUES_KEY, systemInputValues)
        outState.putInt(MAIN_DETERMINANT_VISIBILITY, sys6MainDeterminant.visibility)
        outState.putInt(VERTICAL_LAYOUT_DETERMINANT_VISIBILITY, sys6VerticalLayoutDeterminantSolution.visibility)
        outState.putInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY, sys6UnsolvableTextView.visibility)
        outState.putInt(VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY, sys6FullSolution.visibility)
    }

    /**
     * Shared by onSolveClicked, which fills it before branching so the unsolvable state still
     * shows it, and by fillSolutionViews.
     */
    private fun fillMainDeterminant(){
        sys6MainDeterminant.fillWithMatrix(viewModel.mainDeterminantMatrix)
        sys6MainDeterminant.setDetailedSolutionText(viewModel.mainDeterminantValueString)
    }

    private fun fillRandomMatrix(){
        // 6 and 7 are passed as they are to generateRandomMatrix, and the result goes straight to
        // the input view.
        val randomMatrix = generalMethods.generateRandomMatrix(6, 7)
        systemInputView.setEquationValues(randomMatrix)
    }

    /**
     * Bundle keys used by both onSaveInstanceState and onRestoreInstanceState; renaming one on
     * only one side makes restore fall back to the VISIBLE defaults.
     */
    companion object{
        private const val SYSTEM_INPUT_VALUES_KEY = "SYSTEM_INPUT_VALUES_KEY"
        private const val MAIN_DETERMINANT_VISIBILITY = "MAIN_DETERMINANT_VISIBILITY"
        private const val VERTICAL_LAYOUT_DETERMINANT_VISIBILITY = "VERTICAL_LAYOUT_DETERMINANT_VISIBILITY"
        private const val UNSOLVABLE_TEXT_VIEW_VISIBILITY = "UNSOLVABLE_TEXT_VIEW_VISIBILITY"
        private const val VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY = "VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY"
    }
}
