/*
 * Robolectric unit tests check the matrix and number utilities against fixed inputs. They cover
 * determinant math and its step-by-step strings, size-check messages, number validation against
 * string resources, column replacement, EditText error handling and two-decimal formatting. Each
 * test builds its own helper; only the application context and the two resource messages are
 * shared.
 */
package com.selnotia.sysequsol.utilities

import android.widget.EditText
import com.selnotia.sysequsol.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    /**
     * Robolectric supplies the application, so string resources resolve without a device.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Expected messages are read from resources rather than hard-coded, so these tests follow
     * whatever text the app defines.
     */
    private val emptyMessage = context.getString(R.string.error_empty)
    private val invalidMessage = context.getString(R.string.error_invalid)

    @Test
    fun solutionProviderExpandsTwoAndThreeByThree() {
        val provider = MatrixSolutionProvider()
        val twoByTwo = arrayOf(doubleArrayOf(2.0, 1.0), doubleArrayOf(1.0, -1.0))
        // Worked: 2 × -1 - 1 × 1 = -2 - 1 = -3.
        assertEquals(-3.0, provider.calculate2x2Determinant(twoByTwo), 0.0)
        assertEquals("(2.0 × -1.0) - (1.0 × 1.0) = -3.0", provider.buildDeterminant2x2Solution(twoByTwo))

        val threeByThree = arrayOf(doubleArrayOf(1.0, 2.0, 3.0), doubleArrayOf(0.0, 1.0, 4.0), doubleArrayOf(5.0, 6.0, 0.0))
        // Worked: positive products 0 + 40 + 0 = 40, subtracted products 0 + 24 + 15 = 39, so the
        // determinant is 40 - 39 = 1.
        assertEquals(1.0, provider.calculate3x3Determinant(threeByThree), 0.0)
        assertEquals(
            "(1.0 × 1.0 × 0.0)\n + \n(2.0 × 4.0 × 5.0)\n + \n(3.0 × 0.0 × 6.0)\n - " +
                "(2.0 × 0.0 × 0.0)\n - \n(1.0 × 4.0 × 6.0)\n - \n(3.0 × 1.0 × 5.0)\n = \n1.0",
            provider.buildDeterminant3x3Solution(threeByThree)
        )
        // A 2 x 2 input to the 3 x 3 calculator must be rejected rather than read out of bounds.
        assertThrows(IllegalArgumentException::class.java) { provider.calculate3x3Determinant(twoByTwo) }
    }

    @Test
    fun matrixValidatorRejectsWrongSizes() {
        val error = assertThrows(IllegalArgumentException::class.java) {
            // One row where two are expected; the message names the expected size.
            MatrixValidator.validateMatrix(arrayOf(doubleArrayOf(1.0, 2.0)), 2, 2)
        }
        assertEquals("You should supply 2 x 2 matrix", error.message)
        assertThrows(IllegalArgumentException::class.java) {
            // The row count is right but one row is short, so row lengths are checked too.
            MatrixValidator.validateMatrix(arrayOf(doubleArrayOf(1.0), doubleArrayOf(1.0, 2.0)), 2, 2)
        }
        assertThrows(IllegalArgumentException::class.java) {
            MatrixValidator.validateList(listOf(listOf("1", "2", "3"), listOf("1", "2")), 2, 2)
        }
        assertEquals("You should supply 4 elements array",
            assertThrows(IllegalArgumentException::class.java) { MatrixValidator.validateArray(listOf(1, 2, 3), 4) }.message)
        // No assertion here: passing means a valid 2 x 2 matrix does not throw.
        MatrixValidator.validateMatrix(arrayOf(doubleArrayOf(1.0, 2.0), doubleArrayOf(3.0, 4.0)), 2, 2)
    }

    @Test
    fun numbersValidatorTellsEmptyInvalidAndValid() {
        val validator = NumbersValidator(context)
        assertEquals(Pair<Boolean, String?>(false, emptyMessage), validator.validateNumber(""))
        // Null and empty text both report the empty message.
        assertEquals(Pair<Boolean, String?>(false, emptyMessage), validator.validateNumber(null))
        // A trailing dot with no digits counts as invalid.
        assertEquals(Pair<Boolean, String?>(false, invalidMessage), validator.validateNumber("1."))
        assertEquals(Pair<Boolean, String?>(false, invalidMessage), validator.validateNumber("abc"))
        assertEquals(Pair<Boolean, String?>(true, null), validator.validateNumber("-12.5"))
    }

    @Test
    fun generalMethodsReplaceColumnValidateAndRound() {
        val methods = GeneralMethods()
        val augmented = arrayOf(doubleArrayOf(1.0, 2.0, 9.0), doubleArrayOf(3.0, 4.0, 8.0))
        // Column 1 is replaced by the right-hand column 2, which is dropped, leaving a 2 x 2
        // result.
        val second = methods.setDeterminant(augmented, 1, 2)
        assertArrayEquals(doubleArrayOf(1.0, 9.0), second[0], 0.0)
        assertArrayEquals(doubleArrayOf(3.0, 8.0), second[1], 0.0)

        val editText = EditText(context)
        // True means an error was found, and the message is set on the field.
        assertTrue(methods.validateInput(editText, "", context))
        assertEquals(emptyMessage, editText.error.toString())
        assertTrue(methods.validateInput(editText, "x", context))
        assertEquals(invalidMessage, editText.error.toString())
        // Valid input returns false and clears the earlier error.
        assertFalse(methods.validateInput(editText, "3", context))
        assertNull(editText.error)

        assertEquals("=0.13", methods.setDeterminantValue(0.125))
        // 2.675 is expected to give 2.67, not 2.68, while 0.125 gives 0.13.
        assertEquals("=2.67", methods.setDeterminantValue(2.675))
        assertEquals("=-3.00", methods.setDeterminantValue(-3.0))
    }
}
