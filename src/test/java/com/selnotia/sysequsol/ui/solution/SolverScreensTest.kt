/*
 * Parameterized Robolectric tests, run once for each system size from 2 to 6. Each test opens the
 * solver as the main screen does, by clicking its button and building the activity from the intent
 * it started. Views are found by id names built from n and ordinal words, so one test body covers
 * every screen. Helpers collect the input fields, type a system whose solution is 1, 2, ..., n,
 * click solve and drain the main looper before results are read.
 */
package com.selnotia.sysequsol.ui.solution

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The jobs of shared/SOLVER-JOBS.md on each solver screen, started as the main screen starts it.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class SolverScreensTest(private val n: Int) {

    companion object {
        /**
         * Ordinal words make up each variable's view id names, and take(n) uses as many as the
         * screen has.
         */
        private val ORDINALS = listOf("first", "second", "third", "fourth", "fifth", "sixth")
        /**
         * Indexed by n - 2, so n = 2 picks the 2x2 button and n = 6 the 6x6 one.
         */
        private val BUTTONS = listOf(R.id.button_2x2_system, R.id.button_3x3_system, R.id.button_4x4_system,
            R.id.button_5x5_system, R.id.button_6x6_system)

        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0} variables")
        fun screens() = (2..6).map { arrayOf<Any>(it) }
    }

    private lateinit var controller: ActivityController<out Activity>
    private val activity get() = controller.get() as AppCompatActivity

    /**
     * Reads the id from R.id by field name through reflection. An unknown name throws
     * NoSuchFieldException right at this lookup.
     */
    private fun id(name: String) = R.id::class.java.getField(name).getInt(null)
    private fun <T : View> view(name: String): T = activity.findViewById(id(name))
    /**
     * Runs what is queued on the main looper, so work posted by a click finishes before results
     * are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the main screen's button for this screen and starts the activity it asked for. */
    private fun open() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(BUTTONS[n - 2]).performClick()
        val intent: Intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /**
     * Fields are gathered depth-first, which the tests take as row-major order. Row r spans
     * indices r(n+1) to r(n+1)+n, with the constant last.
     */
    private fun fields(): List<EditText> = mutableListOf<EditText>().also { collect(view("solution_x${n}_system_input"), it) }

    private fun collect(view: View, into: MutableList<EditText>) {
        if (view is EditText) into.add(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), into) }
    }

    private fun layoutOf(field: EditText): TextInputLayout {
        var parent = field.parent
        while (parent !is TextInputLayout) parent = parent.parent
        return parent
    }

    /** A (2 on the diagonal, 1 elsewhere) with the solution 1, 2, ..., n; with [singular] its second row copies the first. */
    private fun system(singular: Boolean = false): List<List<Int>> = (0 until n).map { row ->
        val i = if (singular && row == 1) 0 else row
        val coefficients = (0 until n).map { j -> if (i == j) 2 else 1 }
        // The constant is the row times (1, ..., n). For n = 2 the rows are [2, 1, 4] and [1, 2,
        // 5].
        coefficients + coefficients.mapIndexed { j, a -> a * (j + 1) }.sum()
    }

    private fun type(system: List<List<Int>>) {
        // zip stops at the shorter list. The flattened system has n(n+1) values in the same
        // row-major order as the fields.
        fields().zip(system.flatten()).forEach { (field, value) -> field.setText(value.toString()) }
    }

    private fun solveButton(): View = view("system_solution_button_calculate")

    private fun solve() {
        solveButton().performClick()
        idle()
    }

    private fun results(): List<View> = listOf(view<View>("solution_x${n}_main_determinant_calculation"), view("sys${n}_unsolvable_text_view")) +
        ORDINALS.take(n).map { view<View>("solution_x${n}_${it}_determinant_values") }

    private fun textIn(parent: View, name: String) = parent.findViewById<TextView>(id(name)).text.toString()

    /**
     * Collects every TextView text under the determinant's matrix view in depth-first order, which
     * the tests compare with the coefficients row by row.
     */
    private fun matrixTexts(determinant: View): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(determinant.findViewById(id("sys${n}_matrix_view")))
        return texts
    }

    @Test
    fun opens() {
        open()
        val actionBar = activity.supportActionBar!!
        assertEquals(String.format(activity.getString(R.string.solution_screen_title), n), actionBar.title)
        assertTrue(actionBar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val fields = fields()
        // Each of the n rows has n coefficients and one constant, so 6 fields for n = 2 and 42 for
        // n = 6.
        assertEquals(n * (n + 1), fields.size)
        fields.forEach { assertEquals(activity.getString(R.string.variable_field_hint), layoutOf(it).hint) }
        assertTrue(view<View>("system_solution_button_random_fill").isShown && solveButton().isShown)
        results().forEach { assertFalse(it.isShown) }
    }

    @Test
    fun typingValidatesEachFieldAndHidesResults() {
        open()
        val fields = fields()
        type(system())
        assertTrue(solveButton().isEnabled)
        solve()
        assertTrue(view<View>("solution_x${n}_first_determinant_values").isShown)

        // Editing a field after a solve hides the shown results. The error text differs between a
        // malformed number such as "1." and an empty field.
        fields[1].setText("1.")
        assertEquals(activity.getString(R.string.error_invalid), layoutOf(fields[1]).error)
        assertFalse(solveButton().isEnabled)
        results().forEach { assertFalse(it.isShown) }
        fields[1].setText("")
        assertEquals(activity.getString(R.string.error_empty), layoutOf(fields[1]).error)
        fields[1].setText("-3.5")
        assertEquals(null, layoutOf(fields[1]).error)
        assertTrue(solveButton().isEnabled)

        for (row in 0 until n - 1) {
            // The last field of each row sends forward focus to the first field of the next row.
            // For n = 3, field 3 points to field 4 and field 7 to field 8.
            assertEquals(fields[(row + 1) * (n + 1)].id, fields[row * (n + 1) + n].nextFocusForwardId)
        }
        // Keyboard actions are checked only from three unknowns up: Next at the end of the first
        // row and Done on the last field.
        if (n >= 3) {
            assertEquals(EditorInfo.IME_ACTION_DONE, fields.last().imeOptions and EditorInfo.IME_MASK_ACTION)
            assertEquals(EditorInfo.IME_ACTION_NEXT, fields[n].imeOptions and EditorInfo.IME_MASK_ACTION)
        }
    }

    @Test
    fun randomFillPutsWholeNumbersInEveryField() {
        open()
        view<View>("system_solution_button_random_fill").performClick()
        fields().forEach { field ->
            val value = field.text.toString().toDouble()
            assertTrue(value in -100.0..100.0 && value == Math.rint(value))
        }
    }

    @Test
    fun solvesASystemWithOneSolution() {
        open()
        type(system())
        solve()

        // The main determinant is n + 1, and the k-th variable's determinant is (k + 1)(n + 1), so
        // each shown value is k + 1.
        val determinant = n + 1
        val main = view<View>("solution_x${n}_main_determinant_calculation")
        assertTrue(main.isShown)
        assertEquals(system().flatMap { it.take(n) }.map { "$it" }, matrixTexts(main))
        val working = textIn(main, "sys${n}_determinant_calculation_details")
        // Screens of two and three unknowns show the expanded working ending in a one-decimal
        // value, such as "3.0" for n = 2. Larger screens show only the value, such as "5".
        if (n <= 3) assertTrue(working, working.contains("×") && working.endsWith("$determinant.0")) else assertEquals("$determinant", working)

        ORDINALS.take(n).forEachIndexed { k, ordinal ->
            val replaced = system().flatMap { row -> row.take(n).mapIndexed { j, a -> if (j == k) row[n] else a } }
            val kth = view<View>("solution_x${n}_${ordinal}_determinant")
            assertTrue(kth.isShown)
            assertEquals(replaced.map { "$it" }, matrixTexts(kth))
            val values = view<View>("solution_x${n}_${ordinal}_determinant_values")
            // For n = 2 and k = 1 this expects "x2 =", "6", "3" and "= 2;".
            assertEquals(listOf("x${k + 1} =", "${(k + 1) * determinant}", "$determinant", "= ${k + 1};"),
                listOf("variable_calculation_number_text", "variable_calculation_fraction_numerator",
                    "variable_calculation_fraction_denominator", "variable_calculation_value_text").map { textIn(values, it) })
        }
        assertTrue(view<View>("solution_x${n}_determinant_formulas").isShown)
        assertFalse(view<View>("sys${n}_unsolvable_text_view").isShown)
        assertFalse(solveButton().isEnabled)
    }

    @Test
    fun showsNoSolutionWhenTheMainDeterminantIsZero() {
        open()
        type(system(singular = true))
        solve()
        assertTrue(view<View>("sys${n}_unsolvable_text_view").isShown)
        ORDINALS.take(n).forEach {
            assertFalse(view<View>("solution_x${n}_${it}_determinant").isShown)
            assertFalse(view<View>("solution_x${n}_${it}_determinant_values").isShown)
        }
    }

    @Test
    fun refusesEmptyInputWithASnackbar() {
        open()
        // Nothing was typed, so every field is still empty when solve is clicked.
        solve()
        val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertNotNull(snackbar)
        assertEquals(activity.getString(R.string.invalid_input_message), snackbar.text.toString())
        assertEquals(activity.getString(R.string.ok_button_title),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).text.toString())
        results().forEach { assertFalse(it.isShown) }
    }

    @Test
    fun rotationKeepsInputAndResults() {
        open()
        type(system())
        solve()
        val before = activity
        val input = fields().map { it.text.toString() }
        val shown = results().map { it.isShown }
        val value = textIn(view("solution_x${n}_${ORDINALS[n - 1]}_determinant_values"), "variable_calculation_value_text")

        // recreate builds a new activity. The input, the visibility of each result and the last
        // variable's value must all match what was recorded before.
        controller.recreate()
        assertNotEquals(before, activity)
        assertEquals(input, fields().map { it.text.toString() })
        assertEquals(shown, results().map { it.isShown })
        assertEquals(value, textIn(view("solution_x${n}_${ORDINALS[n - 1]}_determinant_values"), "variable_calculation_value_text"))

        // The input view's own saved state keeps each row apart, without the activity setting it again.
        val saved = SparseArray<Parcelable>()
        // Typing the singular system changes row 1, so the restore must bring back each field's
        // own text rather than copying one row into another.
        view<View>("solution_x${n}_system_input").run { saveHierarchyState(saved); type(system(singular = true)); restoreHierarchyState(saved) }
        assertEquals(input, fields().map { it.text.toString() })
    }

    @Test
    fun upArrowClosesTheScreen() {
        open()
        // android.R.id.home is the menu item id sent by the action bar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
