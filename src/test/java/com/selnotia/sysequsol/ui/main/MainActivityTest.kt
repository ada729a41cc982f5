/*
 * Robolectric tests of the main screen, each started from MainActivity through the manifest's
 * launch intent. They check that each system-size button starts the matching solver activity and
 * that the close button finishes the screen. They also check that the theory toggle's visibility
 * and label survive recreation, and that the theory example views show their expected texts.
 */
package com.selnotia.sysequsol.ui.main

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.solution_x2.SolutionTwoVariablesActivity
import com.selnotia.sysequsol.ui.solution_x3.SolutionThreeVariablesActivity
import com.selnotia.sysequsol.ui.solution_x4.SolutionActivityFourVariables
import com.selnotia.sysequsol.ui.solution_x5.SolutionActivityFiveVariables
import com.selnotia.sysequsol.ui.solution_x6.SolutionActivitySixVariables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** Starts the manifest's launcher activity as the launcher would. */
    private fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Checking the class name first makes a wrong launcher fail here, because buildActivity is
        // then given MainActivity directly.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun eachButtonStartsItsSolver() {
        val activity = launch().get()
        mapOf(
            R.id.button_2x2_system to SolutionTwoVariablesActivity::class.java,
            R.id.button_3x3_system to SolutionThreeVariablesActivity::class.java,
            R.id.button_4x4_system to SolutionActivityFourVariables::class.java,
            R.id.button_5x5_system to SolutionActivityFiveVariables::class.java,
            R.id.button_6x6_system to SolutionActivitySixVariables::class.java
        ).forEach { (buttonId, solver) ->
            activity.findViewById<MaterialButton>(buttonId).performClick()
            // nextStartedActivity removes the intent it returns, so each click in the loop is
            // matched against its own started activity.
            assertEquals(solver.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun closeButtonFinishes() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.close_app_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theoryToggleFlipsAndSurvivesRecreation() {
        val controller = launch()
        // Views are looked up again through the controller every time, because recreate replaces
        // the activity and views held from before would belong to the old instance.
        fun theory() = controller.get().findViewById<View>(R.id.main_activity_theory_layout)
        fun button() = controller.get().findViewById<MaterialButton>(R.id.button_show_hide_theory)
        val hide = controller.get().getString(R.string.main_faq_hide)
        val show = controller.get().getString(R.string.main_faq_vis)
        assertEquals(View.GONE, theory().visibility)
        assertEquals(show, button().text.toString())

        button().performClick()
        assertEquals(View.VISIBLE, theory().visibility)
        assertEquals(hide, button().text.toString())

        // recreate builds a new activity instance, so the shown theory and the hide label must be
        // carried over to it.
        controller.recreate()
        assertEquals(View.VISIBLE, theory().visibility)
        assertEquals(hide, button().text.toString())

        button().performClick()
        assertEquals(View.GONE, theory().visibility)
        assertEquals(show, button().text.toString())
    }

    @Test
    fun theoryViewsShowTheirAttributeTexts() {
        val activity = launch().get()
        // The parent is found first and each id is looked up inside it, so child ids shared by
        // several example views resolve to the copy under that parent.
        fun texts(parentId: Int, vararg ids: Int) =
            activity.findViewById<View>(parentId).let { parent -> ids.map { parent.findViewById<TextView>(it).text.toString() } }

        assertEquals(
            listOf("Δ1 =", "5", "1", "1", "-1", "= 5 × (-1) - 1 × 1 = -6"),
            texts(R.id.theory_first_determinant, R.id.theory_determinant_prefix_text, R.id.sys2_matrix_number1,
                R.id.sys2_matrix_number2, R.id.sys2_matrix_number3, R.id.sys2_matrix_number4,
                R.id.theory_determinant_calculation_details)
        )
        // The x2 example divides Δ2 = -3 by Δ = -3, giving 1.
        assertEquals(
            listOf("x2 =", "Δ2", "Δ", "-3", "-3", "= 1"),
            texts(R.id.theory_second_variable_calculation, R.id.theory_variable_calculation_number_text,
                R.id.theory_variable_calculation_fraction_numerator, R.id.theory_variable_calculation_fraction_denominator,
                R.id.theory_variable_value_calculation_fraction_numerator,
                R.id.theory_variable_value_calculation_fraction_denominator, R.id.theory_variable_calculation_value_text)
        )
    }
}
