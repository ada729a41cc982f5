/*
 * Start screen that opens a solver activity for systems of two to six variables and toggles a
 * theory panel. onCreate installs a custom action bar and inflates the layout. It then binds the
 * views, and only after that attaches click listeners, because the listeners use the lateinit view
 * fields. The theory panel's visibility and its button's title are saved into the instance state
 * bundle and put back after recreation, so a rotation keeps what the user chose.
 */
package com.selnotia.sysequsol.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.extensions.showHide
import com.selnotia.sysequsol.ui.solution_x2.SolutionTwoVariablesActivity
import com.selnotia.sysequsol.ui.solution_x3.SolutionThreeVariablesActivity
import com.selnotia.sysequsol.ui.solution_x4.SolutionActivityFourVariables
import com.selnotia.sysequsol.ui.solution_x5.SolutionActivityFiveVariables
import com.selnotia.sysequsol.ui.solution_x6.SolutionActivitySixVariables

class MainActivity : AppCompatActivity() {

    /**
     * These are lateinit, so reading any of them before bindViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var closeAppButton: ImageButton
    private lateinit var button2x2System: MaterialButton
    private lateinit var button3x3System: MaterialButton
    private lateinit var button4x4System: MaterialButton
    private lateinit var button5x5System: MaterialButton
    private lateinit var button6x6System: MaterialButton
    private lateinit var showHideTheoryButton: MaterialButton
    private lateinit var theoryLayout: LinearLayout

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both must use the
         * same key for a value to survive recreation.
         */
        private const val THEORY_BUTTON_TITLE = "THEORY_BUTTON_TITLE"
        private const val THEORY_LAYOUT_VISIBILITY = "THEORY_LAYOUT_VISIBILITY"
    }

    /**
     * click listeners
     */
    private fun onCloseAppClick(view: View) {
        finish()
    }

    /**
     * Each system button starts its own activity with an explicit Intent and passes no extras.
     */
    private fun onButton2x2Click(view: View) {
        startActivity(Intent(this, SolutionTwoVariablesActivity::class.java))
    }

    private fun onButton3x3Click(view: View) {
        startActivity(Intent(this, SolutionThreeVariablesActivity::class.java))
    }

    private fun onButton4x4Click(view: View) {
        startActivity(Intent(this, SolutionActivityFourVariables::class.java))
    }

    private fun onButton5x5Click(view: View) {
        startActivity(Intent(this, SolutionActivityFiveVariables::class.java))
    }

    private fun onButton6x6Click(view: View) {
        startActivity(Intent(this, SolutionActivitySixVariables::class.java))
    }

    private fun onShowHideTheoryClick(view: View) {
        // The title is chosen from the visibility after the toggle: a panel that was GONE becomes
        // VISIBLE, and the button then offers to hide it, while a VISIBLE or INVISIBLE panel
        // becomes GONE.
        theoryLayout.showHide()

        // rename button title
        if (theoryLayout.visibility == View.VISIBLE) {
            showHideTheoryButton.setText(R.string.main_faq_hide)
        } else {
            showHideTheoryButton.setText(R.string.main_faq_vis)
        }
    }

    /**
     * binding
     */
    private fun bindClickListeners() {
        closeAppButton.setOnClickListener { onCloseAppClick(it) }
        button2x2System.setOnClickListener { onButton2x2Click(it) }
        button3x3System.setOnClickListener { onButton3x3Click(it) }
        button4x4System.setOnClickListener { onButton4x4Click(it) }
        button5x5System.setOnClickListener { onButton5x5Click(it) }
        button6x6System.setOnClickListener { onButton6x6Click(it) }
        showHideTheoryButton.setOnClickListener { onShowHideTheoryClick(it) }
    }

    private fun bindViews() {
        closeAppButton = findViewById(R.id.close_app_button)
        button2x2System = findViewById(R.id.button_2x2_system)
        button3x3System = findViewById(R.id.button_3x3_system)
        button4x4System = findViewById(R.id.button_4x4_system)
        button5x5System = findViewById(R.id.button_5x5_system)
        button6x6System = findViewById(R.id.button_6x6_system)
        showHideTheoryButton = findViewById(R.id.button_show_hide_theory)
        theoryLayout = findViewById(R.id.main_activity_theory_layout)
    }

    /**
     * Setup
     */
    private fun setupActionBar() {
        // Set the action bar view to "activity_main_action_bar.xml"
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(R.layout.activity_main_action_bar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // call setupActionBar before setContentView
        setupActionBar()
        // bindViews must follow setContentView, otherwise findViewById would search a layout that
        // is not yet inflated.
        setContentView(R.layout.activity_main)
        bindViews()
        bindClickListeners()
    }

    /**
     * System Override methods
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onCreate, so the views are already bound; the defaults apply
        // only when a key is absent from the bundle.
        showHideTheoryButton.text = savedInstanceState.getString(THEORY_BUTTON_TITLE, "")
        theoryLayout.visibility = savedInstanceState.getInt(THEORY_LAYOUT_VISIBILITY, View.VISIBLE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The title is stored as literal text rather than a resource id, so it is restored as that
        // same string.
        outState.putString(THEORY_BUTTON_TITLE, showHideTheoryButton.text.toString())
        // Stores the raw View visibility constant, for example GONE (8) or VISIBLE (0).
        outState.putInt(THEORY_LAYOUT_VISIBILITY, theoryLayout.visibility)
    }
}
