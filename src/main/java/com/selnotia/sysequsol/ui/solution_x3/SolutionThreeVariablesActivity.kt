/*
 * Shows a screen where the user enters a system of three linear equations and sees a
 * determinant-based solution, with the numbers coming from the shared view model. Editing the
 * input hides any shown results and enables the solve button only while the input is valid.
 * Solving asks the view model to compute its values. It then shows either the main determinant,
 * the three further determinants and the three variable values, or an unsolvable message. The
 * input and the visibility of each result panel are saved in the instance state. On restore the
 * panels are refilled from the view model and the saved visibilities are reapplied.
 */
package com.selnotia.sysequsol.ui.solution_x3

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
import com.selnotia.sysequsol.ui.solution_x3.subviews.DeterminantThreeByThreeView
import com.selnotia.sysequsol.ui.solution_x3.subviews.system_input.SystemInputThreeByThreeView
import com.selnotia.sysequsol.ui.solution_x3.subviews.system_input.SystemInputThreeByThreeViewState
import com.selnotia.sysequsol.utilities.GeneralMethods

class SolutionThreeVariablesActivity : AppCompatActivity() {
    companion object {
        // Saved instance state keys
        private const val  SYSTEM_INPUT_VALUES_KEY = "SYSTEM_INPUT_VALUES_KEY"
        /**
         * Visibility values are saved as plain View ints (VISIBLE or GONE), so the restored screen
         * shows the same result panels that were showing before.
         */
        private const val VERTICAL_LAYOUT_DETERMINANT_VISIBILITY = "VERTICAL_LAYOUT_DETERMINANT_VISIBILITY"
        private const val UNSOLVABLE_TEXT_VIEW_VISIBILITY = "UNSOLVABLE_TEXT_VIEW_VISIBILITY"
        private const val VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY = "VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY"
    }
    /**
     * Used here only to generate the random three-equation input.
     */
    val generalMethods: GeneralMethods = GeneralMethods()
    private lateinit var systemInputView: SystemInputThreeByThreeView
    private lateinit var actionButtonsView: SystemSolutionActionButtonsView
    private lateinit var sys3VerticalLayoutDeterminant: LinearLayout
    private lateinit var sys3MainDeterminant: DeterminantThreeByThreeView
    private lateinit var sys3UnsolvableTextView: TextView
    private lateinit var sys3VerticalLayoutDeterminantSolution: LinearLayout
    private lateinit var sys3FirstDeterminantView: DeterminantThreeByThreeView
    private lateinit var sys3SecondDeterminantView: DeterminantThreeByThreeView
    private lateinit var sys3ThirdDeterminantView: DeterminantThreeByThreeView
    private lateinit var firstVariableCalculationView: VariableCalculationView
    private lateinit var secondVariableCalculationView: VariableCalculationView
    private lateinit var thirdVariableCalculationView: VariableCalculationView

    /**
     * The viewModels() delegate keeps one view model per activity across configuration changes, so
     * the computed determinants it holds are still there when onRestoreInstanceState refills the
     * result views.
     */
    private val viewModel: SolutionThreeVariablesViewModel by viewModels()
    /**
     * Must run after setContentView; every lateinit view below throws if it is read before this
     * assigns it.
     */
    private fun bindViews() {
        systemInputView = findViewById(R.id.solution_x3_system_input)
        actionButtonsView = findViewById(R.id.sys3_action_buttons)
        sys3VerticalLayoutDeterminant = findViewById(R.id.sys3_vertical_layout_main_determinant)
        sys3MainDeterminant = findViewById(R.id.solution_x3_main_determinant_calculation)
        sys3UnsolvableTextView = findViewById(R.id.sys3_unsolvable_text_view)
        sys3VerticalLayoutDeterminantSolution = findViewById(R.id.sys3_vertical_layout_determinant_solution)
        sys3FirstDeterminantView = findViewById(R.id.solution_x3_first_determinant)
        sys3SecondDeterminantView = findViewById(R.id.solution_x3_second_determinant)
        sys3ThirdDeterminantView = findViewById(R.id.solution_x3_third_determinant)
        firstVariableCalculationView = findViewById(R.id.solution_x3_first_determinant_values)
        secondVariableCalculationView = findViewById(R.id.solution_x3_second_determinant_values)
        thirdVariableCalculationView = findViewById(R.id.solution_x3_third_determinant_values)
    }

    private fun setupActionBar() {
        // The title format string is shared, with the variable count passed in as 3.
        supportActionBar?.title = String.format(getString(R.string.solution_screen_title), 3)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupListeners() {
        // Any edit makes the displayed results stale, so all result panels are hidden, and the
        // solve button follows the current validity of the input.
        systemInputView.setTextChangeListener {
            hideAllResults()
            actionButtonsView.setSolveSystemButtonEnabled(systemInputView.isInputValid())
        }
        actionButtonsView.setRandomFillButtonClickListener { fillRandomValues() }
        actionButtonsView.setSolveSystemButtonClickListener { solveSystem() }
    }

    /**
     * calculateDeterminant must run first, because the fill methods and isSystemHaveSolution read
     * the values it leaves in the view model.
     */
    private fun solveSystem() {
        if (systemInputView.isInputValid()) {
            viewModel.calculateDeterminant(systemInputView.getUserInput())
            fillMainDeterminant()
            // Shown right away, but showUnsolvableResult hides this layout again when the system
            // has no solution.
            sys3VerticalLayoutDeterminant.visibility = View.VISIBLE
            hideSoftKeyboard()
            if (viewModel.isSystemHaveSolution) {
                // Solving again is pointless until the input changes; the text change listener
                // turns the button back on.
                actionButtonsView.setSolveSystemButtonEnabled(false)
                showSolutionResults()
            } else {
               showUnsolvableResult()
            }
        } else {
            // Invalid input leaves the result panels unchanged and only shows a message.
            showSnackBar(
                getString(R.string.invalid_input_message),
                getString(R.string.ok_button_title)
            )
        }
    }
    private fun showSolutionResults() {
        fillDeterminantViews()
        sys3VerticalLayoutDeterminant.visibility = View.VISIBLE
        sys3UnsolvableTextView.visibility = View.GONE
        sys3VerticalLayoutDeterminantSolution.visibility = View.VISIBLE
    }
    /**
     * Only the message remains; both determinant layouts are hidden.
     */
    private fun showUnsolvableResult() {
        sys3UnsolvableTextView.visibility = View.VISIBLE
        sys3VerticalLayoutDeterminant.visibility = View.GONE
        sys3VerticalLayoutDeterminantSolution.visibility = View.GONE
    }
    /**
     * Called on every input edit, so no result survives a change to the equations.
     */
    private fun hideAllResults() {
        sys3UnsolvableTextView.visibility = View.GONE
        sys3VerticalLayoutDeterminant.visibility = View.GONE
        sys3VerticalLayoutDeterminantSolution.visibility = View.GONE
    }
    private fun fillMainDeterminant() {
        sys3MainDeterminant.fillWithMatrix(viewModel.mainDeterminantMatrix)
        sys3MainDeterminant.setDetailedSolutionText(viewModel.mainDeterminantSolution)
    }
    /**
     * Refills the main determinant as well, so this method can be called alone, as
     * onRestoreInstanceState does. Each variable view then gets its label, its own determinant
     * value, the main determinant value and the quotient computed by the view model.
     */
    private fun fillDeterminantViews() {
        fillMainDeterminant()
        sys3FirstDeterminantView.fillWithMatrix(viewModel.firstDeterminantMatrix)
        sys3FirstDeterminantView.setDetailedSolutionText(viewModel.firstDeterminantSolution)

        sys3SecondDeterminantView.fillWithMatrix(viewModel.secondDeterminantMatrix)
        sys3SecondDeterminantView.setDetailedSolutionText(viewModel.secondDeterminantSolution)

        sys3ThirdDeterminantView.fillWithMatrix(viewModel.thirdDeterminantMatrix)
        sys3ThirdDeterminantView.setDetailedSolutionText(viewModel.thirdDeterminantSolution)

        firstVariableCalculationView.setValues(
            resources.getString(R.string.X1_equal),
            viewModel.firstDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getFirstVariableValue()
        )
        secondVariableCalculationView.setValues(
            resources.getString(R.string.X2_equal),
            viewModel.secondDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getSecondVariableValue()
        )
        thirdVariableCalculationView.setValues(
            resources.getString(R.string.X3_equal),
            viewModel.thirdDeterminantValue,
            viewModel.mainDeterminantValue,
            viewModel.getThirdVariableValue()
        )
    }
    private fun fillRandomValues() {
        // Three rows of four values, read as three equations that each have three coefficients and
        // a constant.
        val randomMatrix = generalMethods.generateRandomMatrix(3, 4)
        systemInputView.setEquationValues(randomMatrix)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solution_x3_activity)
        bindViews()
        setupActionBar()
        setupListeners()

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen, but the item is still passed on to the superclass,
        // whose result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The typed input is stored as the input view's own Parcelable state, so the text is
        // restored whether or not it was solved.
        outState.putParcelable(SYSTEM_INPUT_VALUES_KEY, systemInputView.getState())

        outState.putInt(VERTICAL_LAYOUT_DETERMINANT_VISIBILITY, sys3VerticalLayoutDeterminant.visibility)
        outState.putInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY, sys3UnsolvableTextView.visibility)
        outState.putInt(VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY, sys3VerticalLayoutDeterminantSolution.visibility)
    }
    /**
     * The input is restored first, then the result views are refilled from the view model. The
     * saved visibilities are applied last, so panels that were hidden stay hidden even though
     * their contents were filled.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        systemInputView.setEquationValues(
            savedInstanceState.getParcelable<SystemInputThreeByThreeViewState>(SYSTEM_INPUT_VALUES_KEY)
        )

        fillDeterminantViews()

        // If a key is missing, the panel defaults to VISIBLE.
        sys3VerticalLayoutDeterminant.visibility = savedInstanceState.getInt(VERTICAL_LAYOUT_DETERMINANT_VISIBILITY,View.VISIBLE)
        sys3UnsolvableTextView.visibility = savedInstanceState.getInt(UNSOLVABLE_TEXT_VIEW_VISIBILITY,View.VISIBLE)
        sys3VerticalLayoutDeterminantSolution.visibility =savedInstanceState.getInt(VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY,View.VISIBLE)

    }
}
