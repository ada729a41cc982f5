/*
 * Lets the user enter a system of two linear equations in two unknowns, solves it by determinants
 * through SolutionTwoVariablesViewModel, and shows or hides the result sections to match. onCreate
 * inflates the layout, sets up the action bar, binds the views, then attaches the listeners.
 * bindViews must run before setupListeners because the listeners use lateinit views. Solving
 * validates the input, has the view model compute the determinants, then shows either the full
 * working or an unsolvable message. Editing any input hides the results again. The visibility of
 * the three sections is saved to the Bundle and restored after the determinants are refilled from
 * the view model.
 */
package com.selnotia.sysequsol.ui.solution_x2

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
import com.selnotia.sysequsol.ui.solution_x2.subviews.DeterminantTwoByTwoView
import com.selnotia.sysequsol.ui.solution_x2.subviews.SystemInputTwoByTwoView
import com.selnotia.sysequsol.utilities.GeneralMethods

class SolutionTwoVariablesActivity : AppCompatActivity() {
    private val generalMethods = GeneralMethods()
    private lateinit var systemInputView: SystemInputTwoByTwoView
    private lateinit var actionButtonsView: SystemSolutionActionButtonsView
    private lateinit var sys2UnsolvableTextView: TextView
    private lateinit var sys2VerticalLayoutDeterminant: LinearLayout
    private lateinit var sys2MainDeterminant : DeterminantTwoByTwoView
    private lateinit var sys2VerticalLayoutDeterminantSolution: LinearLayout
    private lateinit var sys2FirstDeterminant : DeterminantTwoByTwoView
    private lateinit var sys2SecondDeterminant : DeterminantTwoByTwoView
    private lateinit var firstVariableCalculationView : VariableCalculationView
    private lateinit var secondVariableCalculationView : VariableCalculationView
    /**
     * The viewModels delegate scopes this to the activity, so computed matrices and values survive
     * a configuration change; onRestoreInstanceState relies on this when it refills every
     * determinant view.
     */
    private val viewModel by viewModels<SolutionTwoVariablesViewModel>()

    private fun fillRandomValues() {
        // 2 equations, each with 2 coefficients and a constant term
        systemInputView.setEquationValues(generalMethods.generateRandomMatrix(2, 3))
    }

    private fun solveSystem() {
        if (systemInputView.isInputValid()) {
            // This must run before fillMainDeterminant and the isSystemHaveSolution check, because
            // both read view model state that this call sets.
            viewModel.calculateDeterminant(systemInputView.getUserInput())
            fillMainDeterminant()
            sys2VerticalLayoutDeterminant.visibility = View.VISIBLE
            hideSoftKeyboard()
            // In the solvable case the solve button stays disabled until the text listener
            // re-enables it on the next edit.
            if (viewModel.isSystemHaveSolution) {
                actionButtonsView.setSolveSystemButtonEnabled(false)
                showSolutionState()
            } else {
                // showUnsolvableState sets the determinant layout made visible above back to GONE,
                // so only the message remains shown.
                showUnsolvableState()
            }
        } else {
            // Invalid input leaves every result view unchanged and only shows a snackbar with an
            // OK action.
            showSnackBar(getString(R.string.invalid_input_message),getString(R.string.ok_button_title))
        }
    }

    /**
     * Hides all three result sections without clearing their contents; the next solve refills
     * them.
     */
    private fun hideSolutionViews() {
        sys2UnsolvableTextView.visibility = View.GONE
        sys2VerticalLayoutDeterminant.visibility = View.GONE
        sys2VerticalLayoutDeterminantSolution.visibility = View.GONE
    }

    private fun bindViews() {
        systemInputView = findViewById(R.id.solution_x2_system_input)
        actionButtonsView = findViewById(R.id.sys2_action_buttons)
        sys2VerticalLayoutDeterminant = findViewById(R.id.sys2_vertical_layout_determinant)
        sys2MainDeterminant = findViewById(R.id.solution_x2_main_determinant_calculation)
        sys2UnsolvableTextView = findViewById(R.id.sys2_unsolvable_text_view)
        sys2VerticalLayoutDeterminantSolution = findViewById(R.id.sys2_vertical_layout_determinant_solution)
        sys2FirstDeterminant = findViewById(R.id.solution_x2_first_determinant)
        sys2SecondDeterminant = findViewById(R.id.solution_x2_second_determinant)
        firstVariableCalculationView = findViewById(R.id.solution_x2_first_determinant_values)
        secondVariableCalculationView = findViewById(R.id.solution_x2_second_determinant_values)
    }

    private fun fillMainDeterminant() {
        sys2MainDeterminant.fillWithMatrix(viewModel.mainDeterminantMatrix)
        sys2MainDeterminant.setDetailedSolutionText(viewModel.mainDeterminantSolution)
    }

    /**
     * Fills the main determinant, the two substituted determinants and both variable lines, all
     * from values already computed in the view model.
     */
    private fun fillAllDeterminants() {
        fillMainDeterminant()
        sys2FirstDeterminant.fillWithMatrix(viewModel.firstDeterminantMatrix)
        sys2FirstDeterminant.setDetailedSolutionText(viewModel.firstDeterminantSolution)
        sys2SecondDeterminant.fillWithMatrix(viewModel.secondDeterminantMatrix)
        sys2SecondDeterminant.setDetailedSolutionText(viewModel.secondDeterminantSolution)
        // Each variable line gets its label, its own determinant, the shared main determinant as
        // divisor, and the variable value from the view model.
        firstVariableCalculationView.setValues(resources.getString(R.string.X1_equal),
            viewModel.firstDeterminantValue, viewModel.mainDeterminantValue, viewModel.getFirstVariableValue())
        secondVariableCalculationView.setValues(resources.getString(R.string.X2_equal),
            viewModel.secondDeterminantValue, viewModel.mainDeterminantValue, viewModel.getSecondVariableValue())
    }

    private fun setupActionBar(){
        // The title format string is filled with 2, the number of variables on this screen.
        supportActionBar?.title = String.format(getString(R.string.solution_screen_title),
            2)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupListeners() {
        // Any edit hides the results, so old results never stay on screen beside changed input,
        // and enables solving only while the input is valid.
        systemInputView.textChangeListener = {
            hideSolutionViews()
            actionButtonsView.setSolveSystemButtonEnabled(systemInputView.isInputValid())
        }
        actionButtonsView.setRandomFillButtonClickListener { _ -> fillRandomValues() }
        actionButtonsView.setSolveSystemButtonClickListener { _ -> solveSystem() }
    }

    /**
     * Only the unsolvable message is shown; both determinant sections are hidden.
     */
    private fun showUnsolvableState() {
        sys2UnsolvableTextView.visibility = View.VISIBLE
        sys2VerticalLayoutDeterminant.visibility = View.GONE
        sys2VerticalLayoutDeterminantSolution.visibility = View.GONE
    }

    /**
     * The views are filled before being made visible, so both sections show the latest view model
     * results.
     */
    private fun showSolutionState() {
        fillAllDeterminants()
        sys2UnsolvableTextView.visibility = View.GONE
        sys2VerticalLayoutDeterminant.visibility = View.VISIBLE
        sys2VerticalLayoutDeterminantSolution.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solution_x2_activity)
        setupActionBar()
        bindViews()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The Up button closes this screen; the call to super still follows.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The content is refilled first because the restore below only sets visibility and does
        // not refill any determinant.
        fillAllDeterminants()
        // A missing key falls back to View.VISIBLE, so absent state shows the section.
        sys2VerticalLayoutDeterminant.visibility = savedInstanceState.getInt("VERTICAL_LAYOUT_DETERMINANT_VISIBILITY", View.VISIBLE)
        sys2UnsolvableTextView.visibility = savedInstanceState.getInt("UNSOLVABLE_TEXT_VIEW_VISIBILITY", View.VISIBLE)
        sys2VerticalLayoutDeterminantSolution.visibility = savedInstanceState.getInt("VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY", View.VISIBLE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onRestoreInstanceState, or the restored sections
        // fall back to VISIBLE.
        outState.putInt("VERTICAL_LAYOUT_DETERMINANT_VISIBILITY", sys2VerticalLayoutDeterminant.visibility)
        outState.putInt("UNSOLVABLE_TEXT_VIEW_VISIBILITY", sys2UnsolvableTextView.visibility)
        outState.putInt("VERTICAL_LAYOUT_DETERMINANT_SOLUTION_VISIBILITY", sys2VerticalLayoutDeterminantSolution.visibility)
    }
}
