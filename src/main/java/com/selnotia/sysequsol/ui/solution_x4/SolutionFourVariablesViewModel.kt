package com.selnotia.sysequsol.ui.solution_x4

import androidx.lifecycle.ViewModel
import com.selnotia.sysequsol.utilities.GeneralMethods
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

class SolutionFourVariablesViewModel : ViewModel() {

    private val generalMethods: GeneralMethods = GeneralMethods()
    private val numberFormatterFactory: NumberFormatterFactory = NumberFormatterFactory()

    // the system has no unique solution if this one is ZERO
    var mainDeterminantValue = 0.0

    // if the main determinant is NOT ZERO then the system has a solution
    var isSystemHaveSolution = false

    // original matrix data
    var sourceMatrix = createEmptyFourByFiveMatrix()

    // determinant matrices for the main determinant and the four additional determinants
    var mainDeterminantMatrix = createEmptyFourByFourMatrix()
    var firstDeterminantMatrix = createEmptyFourByFourMatrix()
    var secondDeterminantMatrix = createEmptyFourByFourMatrix()
    var thirdDeterminantMatrix = createEmptyFourByFourMatrix()
    var fourthDeterminantMatrix = createEmptyFourByFourMatrix()

    // determinant values for the four additional determinants
    var firstDeterminantValue = 0.0
    var secondDeterminantValue = 0.0
    var thirdDeterminantValue = 0.0
    var fourthDeterminantValue = 0.0

    // Variable values and formatted determinant values, the formatted ones are ready to display them to the user
    val fourthVariableValue: Double
        get() = fourthDeterminantValue / mainDeterminantValue

    val fourthDeterminantValueString: String
        get() = numberFormatterFactory.formatDouble(fourthDeterminantValue)

    val mainDeterminantValueString: String
        get() = numberFormatterFactory.formatDouble(mainDeterminantValue)

    val firstVariableValue: Double
        get() = firstDeterminantValue / mainDeterminantValue

    val firstDeterminantValueString: String
        get() = numberFormatterFactory.formatDouble(firstDeterminantValue)

    val secondVariableValue: Double
        get() = secondDeterminantValue / mainDeterminantValue

    val secondDeterminantValueString: String
        get() = numberFormatterFactory.formatDouble(secondDeterminantValue)

    val thirdVariableValue: Double
        get() = thirdDeterminantValue / mainDeterminantValue

    val thirdDeterminantValueString: String
        get() = numberFormatterFactory.formatDouble(thirdDeterminantValue)

    /**
     * Stores the 4x5 augmented matrix, takes its left 4x4 block as the main determinant and solves
     * with Cramer's rule only when that determinant is non-zero.
     */
    fun calculateDeterminant(sourceMatrix: Array<DoubleArray>) {
        this.sourceMatrix = sourceMatrix
        copySourceMatrix()

        mainDeterminantValue = generalMethods.calculateDeterminantValue(mainDeterminantMatrix)
        // An exact comparison with zero: a tiny non-zero determinant from rounding still counts as
        // solvable.
        isSystemHaveSolution = mainDeterminantValue != 0.0
        // When the system has no unique solution the four additional determinants and their values
        // keep whatever they held before, so callers must check isSystemHaveSolution first.
        if (isSystemHaveSolution) {
            computeDeterminantMatrices()
        }
    }

    private fun createEmptyFourByFourMatrix(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0),
        )
    }

    private fun createEmptyFourByFiveMatrix(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
        )
    }

    // copying the source initial matrix as the main determinant matrix
    private fun copySourceMatrix() {
        // getting new clear main determinant matrix
        val mainDeterminantMatrix = createEmptyFourByFourMatrix()
        // Both loops use the length of row zero, which is 4, so only the first four columns of the
        // source are copied and the fifth column of constants is dropped.
        for (i in mainDeterminantMatrix[0].indices) {
            for (j in mainDeterminantMatrix[0].indices) {
                // copying elements
                mainDeterminantMatrix[i][j] = sourceMatrix[i][j]
            }
        }
        this.mainDeterminantMatrix = mainDeterminantMatrix
    }

    private fun computeDeterminantMatrices() {

        // creating the four remaining determinant matrices
        firstDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 0, 4)
        secondDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 1, 4)
        thirdDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 2, 4)
        fourthDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 3, 4)

        // calculating their determinants
        firstDeterminantValue = generalMethods.calculateDeterminantValue(firstDeterminantMatrix)
        secondDeterminantValue = generalMethods.calculateDeterminantValue(secondDeterminantMatrix)
        thirdDeterminantValue = generalMethods.calculateDeterminantValue(thirdDeterminantMatrix)
        fourthDeterminantValue = generalMethods.calculateDeterminantValue(fourthDeterminantMatrix)
    }
}
