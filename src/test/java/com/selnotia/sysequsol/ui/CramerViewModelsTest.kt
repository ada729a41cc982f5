/*
 * Unit-tests the Cramer's-rule view models for two to six unknowns without Android. Each test
 * passes an augmented matrix to calculateDeterminant. It then reads the main determinant, the
 * per-variable matrices and the values the call leaves on the view model. The same instance is
 * then given a singular system and must report isSystemHaveSolution false, so a later call
 * replaces the earlier result.
 */
package com.selnotia.sysequsol.ui

import com.selnotia.sysequsol.ui.solution_x2.SolutionTwoVariablesViewModel
import com.selnotia.sysequsol.ui.solution_x3.SolutionThreeVariablesViewModel
import com.selnotia.sysequsol.ui.solution_x4.SolutionFourVariablesViewModel
import com.selnotia.sysequsol.ui.solution_x5.SolutionFiveVariablesViewModel
import com.selnotia.sysequsol.ui.solution_x6.SolutionSixVariablesViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each view model solves a known system by Cramer's rule and refuses a singular one.
 */
class CramerViewModelsTest {

    /** Augmented n x (n+1) matrix of A (2 on the diagonal, 1 elsewhere) with solution 1, 2, ..., n. */
    private fun solvable(n: Int) = Array(n) { i ->
        val row = DoubleArray(n + 1) { j -> if (j == n) 0.0 else if (i == j) 2.0 else 1.0 }
        // The constant column is A times (1, 2, ..., n). For n = 3, row 0 gives 2·1 + 1·2 + 1·3 =
        // 7, so the rows are [2,1,1,7], [1,2,1,8] and [1,1,2,9].
        row[n] = (0 until n).sumOf { j -> row[j] * (j + 1) }
        row
    }

    /** The same system with its second equation a copy of the first. */
    private fun singular(n: Int) = solvable(n).also { it[1] = it[0].copyOf() }

    private fun assertSolution(n: Int, values: List<Double>) {
        assertEquals(n, values.size)
        // The value at 0-based index k must equal k + 1 within 1e-9, matching the solution built
        // into solvable.
        values.forEachIndexed { index, value -> assertEquals(index + 1.0, value, 1e-9) }
    }

    @Test
    fun twoVariables() {
        val viewModel = SolutionTwoVariablesViewModel()
        // x + y = 3, x - y = 1
        viewModel.calculateDeterminant(arrayOf(doubleArrayOf(1.0, 1.0, 3.0), doubleArrayOf(1.0, -1.0, 1.0)))
        assertTrue(viewModel.isSystemHaveSolution)
        // For the main determinant, 1 × (-1) - 1 × 1 = -2. For x, 3 × (-1) - 1 × 1 = -4, and -4 /
        // -2 = 2. For y, 1 × 1 - 3 × 1 = -2, and -2 / -2 = 1.
        assertEquals(-2.0, viewModel.mainDeterminantValue, 0.0)
        assertEquals("(1.0 × -1.0) - (1.0 × 1.0) = -2.0", viewModel.mainDeterminantSolution)
        // Row 0 of the first matrix has its first coefficient replaced by the constant 3. Row 1 of
        // the second matrix has its second coefficient replaced by the constant 1.
        assertArrayEquals(doubleArrayOf(3.0, 1.0), viewModel.firstDeterminantMatrix[0], 0.0)
        assertArrayEquals(doubleArrayOf(1.0, 1.0), viewModel.secondDeterminantMatrix[1], 0.0)
        assertEquals(2.0, viewModel.getFirstVariableValue(), 0.0)
        assertEquals(1.0, viewModel.getSecondVariableValue(), 0.0)

        viewModel.calculateDeterminant(singular(2))
        assertFalse(viewModel.isSystemHaveSolution)
    }

    @Test
    fun threeVariables() {
        val viewModel = SolutionThreeVariablesViewModel()
        viewModel.calculateDeterminant(solvable(3))
        assertTrue(viewModel.isSystemHaveSolution)
        // This matrix has determinant n + 1, so 4 here and 5, 6 and 7 below. For n = 3: 2(4 - 1) -
        // 1(2 - 1) + 1(1 - 2) = 4.
        assertEquals(4.0, viewModel.mainDeterminantValue, 0.0)
        // the second variable's column holds the constants 7, 8, 9
        assertArrayEquals(doubleArrayOf(1.0, 8.0, 1.0), viewModel.secondDeterminantMatrix[1], 0.0)
        assertSolution(3, listOf(viewModel.getFirstVariableValue(), viewModel.getSecondVariableValue(),
            viewModel.getThirdVariableValue()))

        viewModel.calculateDeterminant(singular(3))
        assertFalse(viewModel.isSystemHaveSolution)
        assertEquals(0.0, viewModel.mainDeterminantValue, 0.0)
    }

    @Test
    fun fourVariables() {
        val viewModel = SolutionFourVariablesViewModel()
        viewModel.calculateDeterminant(solvable(4))
        assertTrue(viewModel.isSystemHaveSolution)
        assertEquals(5.0, viewModel.mainDeterminantValue, 1e-9)
        // The string form shows 5 with no decimal part.
        assertEquals("5", viewModel.mainDeterminantValueString)
        assertSolution(4, listOf(viewModel.firstVariableValue, viewModel.secondVariableValue,
            viewModel.thirdVariableValue, viewModel.fourthVariableValue))

        viewModel.calculateDeterminant(singular(4))
        assertFalse(viewModel.isSystemHaveSolution)
    }

    @Test
    fun fiveVariables() {
        val viewModel = SolutionFiveVariablesViewModel()
        viewModel.calculateDeterminant(solvable(5))
        assertTrue(viewModel.isSystemHaveSolution)
        assertEquals(6.0, viewModel.mainDeterminantValue, 1e-9)
        // Column 4 of the fifth variable's matrix must equal the system's constant column, so the
        // constants replace the last coefficient column.
        assertArrayEquals(solvable(5).map { it[5] }.toDoubleArray(), viewModel.fifthDeterminantMatrix.map { it[4] }.toDoubleArray(), 0.0)
        assertSolution(5, listOf(viewModel.getFirstVariableValue(), viewModel.getSecondVariableValue(),
            viewModel.getThirdVariableValue(), viewModel.getFourthVariableValue(), viewModel.getFifthVariableValue()))

        viewModel.calculateDeterminant(singular(5))
        assertFalse(viewModel.isSystemHaveSolution)
    }

    @Test
    fun sixVariables() {
        val viewModel = SolutionSixVariablesViewModel()
        viewModel.calculateDeterminant(solvable(6))
        assertTrue(viewModel.isSystemHaveSolution)
        assertEquals(7.0, viewModel.mainDeterminantValue, 1e-9)
        assertSolution(6, listOf(viewModel.firstVariableValue, viewModel.secondVariableValue, viewModel.thirdVariableValue,
            viewModel.fourthVariableValue, viewModel.fifthVariableValue, viewModel.sixthVariableValue))

        viewModel.calculateDeterminant(singular(6))
        assertFalse(viewModel.isSystemHaveSolution)
    }
}
