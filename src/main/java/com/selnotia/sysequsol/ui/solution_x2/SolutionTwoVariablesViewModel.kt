/*
 * Holds the data for solving two linear equations by Cramer's rule. calculateDeterminant takes a
 * 2x3 augmented matrix, copies its columns into three 2x2 matrices and stores each determinant
 * value and solution text from MatrixSolutionProvider. The first and second determinants are built
 * and evaluated only when the main determinant is non-zero. The getters then divide the stored
 * values, so calculateDeterminant has to run before they are read.
 */
package com.selnotia.sysequsol.ui.solution_x2

import androidx.lifecycle.ViewModel

import com.selnotia.sysequsol.utilities.MatrixSolutionProvider

class SolutionTwoVariablesViewModel : ViewModel() {
    /**
     * Each row is one equation: columns 0 and 1 hold the coefficients of the two variables, and
     * column 2 holds the constant term.
     */
    var sourceMatrix: Array<DoubleArray> = createEmptyTwoByThreeMatrix()
    var mainDeterminantMatrix: Array<DoubleArray> = createEmptyTwoByTwoMatrix()
    var firstDeterminantMatrix: Array<DoubleArray> = createEmptyTwoByTwoMatrix()
    var secondDeterminantMatrix: Array<DoubleArray> = createEmptyTwoByTwoMatrix()

    var mainDeterminantValue: Double = 0.0
    var firstDeterminantValue: Double = 0.0
    var secondDeterminantValue: Double = 0.0

    var mainDeterminantSolution: String = ""
    var firstDeterminantSolution: String = ""
    var secondDeterminantSolution: String = ""

    /**
     * Set by every calculateDeterminant call. When it is false, the first and second determinant
     * fields are not touched and keep whatever an earlier call left in them.
     */
    var isSystemHaveSolution: Boolean = false

    private val solutionProvider: MatrixSolutionProvider = MatrixSolutionProvider()


    /**
     * The caller's array is stored by reference, not copied, and every builder reads it by indexes
     * 0..1 and 0..2.
     */
    fun calculateDeterminant(sourceMatrix: Array<DoubleArray>) {
        this.sourceMatrix = sourceMatrix
        buildMainDeterminantMatrix()
        mainDeterminantValue = solutionProvider.calculate2x2Determinant(mainDeterminantMatrix)
        // This is an exact floating-point comparison, so a main determinant that is tiny but
        // non-zero still counts as solvable.
        isSystemHaveSolution = mainDeterminantValue != 0.0
        if (isSystemHaveSolution) {
            mainDeterminantSolution = solutionProvider.buildDeterminant2x2Solution(mainDeterminantMatrix)
            computeDeterminants()
        }
    }

    private fun createEmptyTwoByTwoMatrix(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0),
            doubleArrayOf(0.0, 0.0)
        )
    }

    private fun createEmptyTwoByThreeMatrix(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0)
        )
    }

    // Coefficient column of the first variable replaced by the constant terms
    private fun buildFirstDeterminantMatrix() {
        // For source [[1,2,5],[3,4,6]] this gives [[5,2],[6,4]].
        val firstDeterminant = Array(2) { DoubleArray(2) }
        for (index in firstDeterminant.indices) { firstDeterminant[index][0] = sourceMatrix[index][2] }
        for (index in firstDeterminant.indices) { firstDeterminant[index][1] = sourceMatrix[index][1] }
        firstDeterminantMatrix = firstDeterminant
    }

    // Coefficients of both variables, without the constant terms
    private fun buildMainDeterminantMatrix() {
        // For source [[1,2,5],[3,4,6]] this gives [[1,2],[3,4]].
        val mainDeterminant = Array(2) { DoubleArray(2) }
        for (index in mainDeterminant.indices) { mainDeterminant[index][0] = sourceMatrix[index][0] }
        for (index in mainDeterminant.indices) { mainDeterminant[index][1] = sourceMatrix[index][1] }
        mainDeterminantMatrix = mainDeterminant
    }

    // Coefficient column of the second variable replaced by the constant terms
    private fun buildSecondDeterminantMatrix() {
        // For source [[1,2,5],[3,4,6]] this gives [[1,5],[3,6]].
        val secondDeterminant = Array(2) { DoubleArray(2) }
        for (index in secondDeterminant.indices) { secondDeterminant[index][0] = sourceMatrix[index][0] }
        for (index in secondDeterminant.indices) { secondDeterminant[index][1] = sourceMatrix[index][2] }
        secondDeterminantMatrix = secondDeterminant
    }

    /**
     * Both matrices are rebuilt from the current sourceMatrix before their values are taken, so
     * the results always match the latest input.
     */
    private fun computeDeterminants() {
        buildFirstDeterminantMatrix()
        buildSecondDeterminantMatrix()
        firstDeterminantValue = solutionProvider.calculate2x2Determinant(firstDeterminantMatrix)
        firstDeterminantSolution = solutionProvider.buildDeterminant2x2Solution(firstDeterminantMatrix)
        secondDeterminantValue = solutionProvider.calculate2x2Determinant(secondDeterminantMatrix)
        secondDeterminantSolution = solutionProvider.buildDeterminant2x2Solution(secondDeterminantMatrix)
    }

    /**
     * Cramer's rule: x = Dx / D and y = Dy / D. If D is 0.0 these return an infinity or NaN,
     * because nothing here checks isSystemHaveSolution.
     */
    fun getFirstVariableValue(): Double { return firstDeterminantValue / mainDeterminantValue }
    fun getSecondVariableValue(): Double { return secondDeterminantValue / mainDeterminantValue }
}
