/*
 * Solves a five-variable linear system with determinants, as in Cramer's rule.
 * calculateDeterminant takes a 5x6 augmented matrix, copies its first five columns into the main
 * matrix and computes that determinant. Only when that determinant is nonzero does it build five
 * further matrices through GeneralMethods.setDeterminant and compute their values. The results
 * stay in public fields, which the string getters format and the variable getters divide by the
 * main value. calculateDeterminant must therefore run before any getter returns meaningful
 * results.
 */
package com.selnotia.sysequsol.ui.solution_x5

import androidx.lifecycle.ViewModel
import com.selnotia.sysequsol.utilities.GeneralMethods
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

class SolutionFiveVariablesViewModel : ViewModel() {
    /**
     * Starts as a 5x6 zero matrix: five rows, each with five coefficient columns plus the
     * augmenting column at index 5.
     */
    var sourceMatrix: Array<DoubleArray> = createZeroMatrix5x6()

    private val generalMethods = GeneralMethods()
    private val numberFormatterFactory = NumberFormatterFactory()

    /**
     * Every determinant value stays 0.0 until calculateDeterminant runs; the five column values
     * change only when the main value is nonzero.
     */
    var mainDeterminantValue = 0.0
    var firstDeterminantValue = 0.0
    var secondDeterminantValue = 0.0
    var thirdDeterminantValue = 0.0
    var fourthDeterminantValue = 0.0
    var fifthDeterminantValue = 0.0

    var mainDeterminantMatrix: Array<DoubleArray> = createZeroMatrix5x5()
    var firstDeterminantMatrix: Array<DoubleArray> = createZeroMatrix5x5()
    var secondDeterminantMatrix: Array<DoubleArray> = createZeroMatrix5x5()
    var thirdDeterminantMatrix: Array<DoubleArray> = createZeroMatrix5x5()
    var fourthDeterminantMatrix: Array<DoubleArray> = createZeroMatrix5x5()
    var fifthDeterminantMatrix: Array<DoubleArray> = createZeroMatrix5x5()

    var isSystemHaveSolution: Boolean = false

    fun calculateDeterminant(sourceMatrix: Array<DoubleArray>) {
        // Stores the caller's array reference, not a copy, and computeDeterminants reads from it
        // directly.
        this.sourceMatrix = sourceMatrix

        copySourceMatrix()

        mainDeterminantValue =
            generalMethods.calculateDeterminantValue(matrix = mainDeterminantMatrix)
        // The comparison is exact, so only a main determinant of exactly 0.0 marks the system
        // unsolvable; in that case the other five values keep whatever they held before.
        if (mainDeterminantValue == 0.0) {
            isSystemHaveSolution = false
        } else {
            isSystemHaveSolution = true
            computeDeterminants()
        }
    }

    private fun createZeroMatrix5x5(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0),
        )
    }

    private fun createZeroMatrix5x6(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
        )
    }

    // Main matrix is the 5x5 coefficient part of the augmented source matrix
    private fun copySourceMatrix() {
        // A fresh array is made on each call, so any reference to the previous main matrix held
        // elsewhere is left unchanged.
        mainDeterminantMatrix = Array(5) { DoubleArray(5) }

        for (i in mainDeterminantMatrix.indices) {
            // The bound comes from the five-wide main matrix, so source column 5 is skipped: a
            // source row [1, 2, 3, 4, 5, 9] yields [1, 2, 3, 4, 5].
            for (j in mainDeterminantMatrix[0].indices) {
                mainDeterminantMatrix[i][j] = sourceMatrix[i][j]
            }
        }
    }

    private fun computeDeterminants() {
        // Each call passes one column index from 0 to 4 together with 5, the index of the
        // augmenting column.
        firstDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 0, 5)
        secondDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 1, 5)
        thirdDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 2, 5)
        fourthDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 3, 5)
        fifthDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 4, 5)


        firstDeterminantValue =
            generalMethods.calculateDeterminantValue(firstDeterminantMatrix)
        secondDeterminantValue =
            generalMethods.calculateDeterminantValue(secondDeterminantMatrix)
        thirdDeterminantValue =
            generalMethods.calculateDeterminantValue(thirdDeterminantMatrix)
        fourthDeterminantValue =
            generalMethods.calculateDeterminantValue(fourthDeterminantMatrix)
        fifthDeterminantValue =
            generalMethods.calculateDeterminantValue(fifthDeterminantMatrix)
    }

    fun getMainDeterminantValueString() =
        numberFormatterFactory.formatDouble(mainDeterminantValue)

    fun getFirstDeterminantValueString() =
        numberFormatterFactory.formatDouble(firstDeterminantValue)

    fun getSecondDeterminantValueString() =
        numberFormatterFactory.formatDouble(secondDeterminantValue)

    fun getThirdDeterminantValueString() =
        numberFormatterFactory.formatDouble(thirdDeterminantValue)

    fun getFourthDeterminantValueString() =
        numberFormatterFactory.formatDouble(fourthDeterminantValue)

    fun getFifthDeterminantValueString() =
        numberFormatterFactory.formatDouble(fifthDeterminantValue)

    /**
     * Each variable is its own determinant divided by the main one, for example 10.0 / 5.0 gives
     * 2.0; the result is meaningful only when isSystemHaveSolution is true.
     */
    fun getFirstVariableValue():Double {
        return firstDeterminantValue / mainDeterminantValue
    }

    fun getSecondVariableValue():Double {
        return secondDeterminantValue / mainDeterminantValue
    }

    fun getThirdVariableValue():Double {
        return thirdDeterminantValue / mainDeterminantValue
    }

    fun getFourthVariableValue():Double {
        return fourthDeterminantValue / mainDeterminantValue
    }

    fun getFifthVariableValue():Double {
        return fifthDeterminantValue / mainDeterminantValue
    }

}
