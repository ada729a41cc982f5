/*
 * Solves a three-variable system from a 3x4 augmented matrix by comparing determinant values.
 * calculateDeterminant stores the matrix, copies its left 3x3 block into mainDeterminantMatrix,
 * and gets that block's value and solution text from MatrixSolutionProvider. Only when that value
 * is non-zero does it build three further matrices through GeneralMethods.setDeterminant and
 * compute their values and texts. Each get...VariableValue divides one of those values by the main
 * value, so those getters should be called only after calculateDeterminant.
 */
package com.selnotia.sysequsol.ui.solution_x3

import androidx.lifecycle.ViewModel
import com.selnotia.sysequsol.utilities.GeneralMethods
import com.selnotia.sysequsol.utilities.MatrixSolutionProvider

class SolutionThreeVariablesViewModel : ViewModel() {

    var mainDeterminantValue: Double = 0.0

    /**
     * True only when the main value is not exactly 0.0, so a tiny non-zero value left by rounding
     * still counts as solvable.
     */
    var isSystemHaveSolution: Boolean = false

    var firstDeterminantValue: Double = 0.0
    var secondDeterminantValue: Double = 0.0
    var thirdDeterminantValue: Double = 0.0
    private val generalMethods: GeneralMethods = GeneralMethods()
    /**
     * Holds the caller's array by reference, because calculateDeterminant assigns it without
     * copying.
     */
    private var inputMatrix: Array<DoubleArray>
    var mainDeterminantMatrix: Array<DoubleArray>
    var firstDeterminantMatrix: Array<DoubleArray>
    var secondDeterminantMatrix: Array<DoubleArray>
    var thirdDeterminantMatrix: Array<DoubleArray>

    var mainDeterminantSolution: String = ""

    var firstDeterminantSolution: String = ""
    var secondDeterminantSolution: String = ""
    var thirdDeterminantSolution: String = ""
    private var matrixSolutionProvider = MatrixSolutionProvider()

    /**
     * Gives every matrix property a zero-filled placeholder, so the non-null properties hold valid
     * arrays before calculateDeterminant first runs.
     */
    init {
        inputMatrix = createZeroAugmentedMatrix3x4()
        mainDeterminantMatrix = createZeroMatrix3x3()
        firstDeterminantMatrix = createZeroMatrix3x3()
        secondDeterminantMatrix = createZeroMatrix3x3()
        thirdDeterminantMatrix = createZeroMatrix3x3()
    }

    fun calculateDeterminant(sourceMatrix: Array<DoubleArray>) {
        inputMatrix = sourceMatrix
        copyInputMatrix()
        mainDeterminantValue = matrixSolutionProvider.calculate3x3Determinant(mainDeterminantMatrix)
        mainDeterminantSolution = matrixSolutionProvider.buildDeterminant3x3Solution(mainDeterminantMatrix)
        // Double comparison follows IEEE rules: both 0.0 and -0.0 give false, while 1e-17 or NaN
        // give true.
        isSystemHaveSolution = !(mainDeterminantValue == 0.0)
        // When this is false, the first/second/third values, matrices and texts keep their zero
        // placeholders or the results of an earlier call.
        if (isSystemHaveSolution) {
            calculateDeterminantMinors()
        }
    }

    fun createZeroMatrix3x3() = arrayOf(
        doubleArrayOf(0.0, 0.0, 0.0),
        doubleArrayOf(0.0, 0.0, 0.0),
        doubleArrayOf(0.0, 0.0, 0.0)
    )

    fun createZeroAugmentedMatrix3x4() = arrayOf(
        doubleArrayOf(0.0, 0.0, 0.0, 0.0),
        doubleArrayOf(0.0, 0.0, 0.0, 0.0),
        doubleArrayOf(0.0, 0.0, 0.0, 0.0)
    )

    // Takes the 3x3 coefficient part of the 3x4 input matrix
    fun copyInputMatrix() {
        // The local array shadows the property, so the earlier mainDeterminantMatrix object is
        // replaced rather than changed in place.
        val mainDeterminantMatrix = arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0)
        )
        for (rowIndex in mainDeterminantMatrix.indices)
            for (columnIndex in mainDeterminantMatrix[0].indices)
                mainDeterminantMatrix[rowIndex][columnIndex] = inputMatrix[rowIndex][columnIndex]
        this.mainDeterminantMatrix = mainDeterminantMatrix
    }

    fun calculateDeterminantMinors() {
        // Each call passes the whole input matrix, a column index from 0 to 2, and 3; each
        // returned matrix feeds the value and text pair below it.
        firstDeterminantMatrix = generalMethods.setDeterminant(inputMatrix, 0, 3)
        secondDeterminantMatrix = generalMethods.setDeterminant(inputMatrix, 1, 3)
        thirdDeterminantMatrix = generalMethods.setDeterminant(inputMatrix, 2, 3)

        firstDeterminantValue = matrixSolutionProvider.calculate3x3Determinant(firstDeterminantMatrix)
        firstDeterminantSolution = matrixSolutionProvider.buildDeterminant3x3Solution(firstDeterminantMatrix)

        secondDeterminantValue = matrixSolutionProvider.calculate3x3Determinant(secondDeterminantMatrix)
        secondDeterminantSolution = matrixSolutionProvider.buildDeterminant3x3Solution(secondDeterminantMatrix)

        thirdDeterminantValue = matrixSolutionProvider.calculate3x3Determinant(thirdDeterminantMatrix)
        thirdDeterminantSolution = matrixSolutionProvider.buildDeterminant3x3Solution(thirdDeterminantMatrix)
    }

    /**
     * A main value of 0.0 gives Infinity or NaN here (for example 5.0 / 0.0 is Infinity and 0.0 /
     * 0.0 is NaN), not an exception.
     */
    fun getFirstVariableValue(): Double = firstDeterminantValue / mainDeterminantValue
    fun getSecondVariableValue(): Double = secondDeterminantValue / mainDeterminantValue
    fun getThirdVariableValue(): Double = thirdDeterminantValue / mainDeterminantValue
}
