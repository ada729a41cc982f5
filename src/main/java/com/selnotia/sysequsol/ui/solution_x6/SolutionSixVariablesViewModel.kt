/*
 * Solves a six-unknown linear system from a 6×7 augmented matrix using determinants, and keeps
 * every intermediate matrix and value so the screen can show the working. calculateDeterminant is
 * the entry point. It copies the 6×6 coefficient block, computes its determinant, and only if that
 * is non-zero builds and evaluates six further matrices through GeneralMethods.setDeterminant.
 * Each variable getter then divides its own sub-determinant by the main determinant. The String
 * getters format the same stored values through NumberFormatterFactory.
 */
package com.selnotia.sysequsol.ui.solution_x6

import androidx.lifecycle.ViewModel

import com.selnotia.sysequsol.utilities.GeneralMethods
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

class SolutionSixVariablesViewModel : ViewModel() {
    private val generalMethods: GeneralMethods = GeneralMethods()
    private val numberFormatter: NumberFormatterFactory = NumberFormatterFactory()

    /**
     * Holds 6 rows of 7 columns: six coefficients plus one constant per row. It is replaced by
     * reference on each calculateDeterminant call.
     */
    private var sourceMatrix: Array<DoubleArray> = createEmptyAugmentedMatrix()
    var mainDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()
    var firstDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()
    var secondDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()
    var thirdDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()
    var fourthDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()
    var fifthDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()
    var sixthDeterminantMatrix: Array<DoubleArray> = createEmptySquareMatrix()

    var firstDeterminantValue = 0.0
    var secondDeterminantValue = 0.0
    var thirdDeterminantValue = 0.0
    var fourthDeterminantValue = 0.0
    var fifthDeterminantValue = 0.0
    var sixthDeterminantValue = 0.0
    var mainDeterminantValue = 0.0
    /**
     * Set only by calculateDeterminant. Read it before any of the variable getters, because those
     * divide by mainDeterminantValue, and a Kotlin Double divided by 0.0 gives Infinity or NaN
     * rather than throwing.
     */
    var isSystemHaveSolution = false

    fun createEmptyAugmentedMatrix(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
        )
    }

    fun createEmptySquareMatrix(): Array<DoubleArray> {
        return arrayOf(
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
        )
    }

    /**
     * Order matters here. The source must be stored before copySourceToMainMatrix and
     * computeSubDeterminants run, since both read the field rather than the parameter. The array
     * is kept by reference, so changes the caller makes to it later are seen by any later
     * recomputation.
     */
    fun calculateDeterminant(sourceMatrix: Array<DoubleArray>) {
        this.sourceMatrix = sourceMatrix
        copySourceToMainMatrix()
        mainDeterminantValue = generalMethods.calculateDeterminantValue(mainDeterminantMatrix)
        // This is an exact comparison, so a tiny non-zero rounding residue counts as solvable.
        // When the result is zero, the six sub-determinant matrices and values are left as they
        // were from the previous call.
        isSystemHaveSolution = (mainDeterminantValue != 0.0)
        if (isSystemHaveSolution) {
            computeSubDeterminants()
        }
    }

    /**
     * Builds a fresh 6×6 array instead of writing into the existing one, so matrices the view
     * already holds are not changed in place.
     */
    fun copySourceToMainMatrix() {
        // Coefficient part of the augmented matrix, without the constants column
        val matrix = Array(6) {
            DoubleArray(
                6
            )
        }
        // Both loops use the width of row 0, which is 6, so they cover indices 0..5 only. The
        // constants column at index 6 is dropped: for example, the row [1,2,3,4,5,6,7] becomes
        // [1,2,3,4,5,6]. The source must have at least 6 rows of at least 6 entries, or the copy
        // throws an index error.
        for (row in matrix[0].indices) {
            for (column in matrix[0].indices) {
                matrix[row][column] = sourceMatrix[row][column]
            }
        }
        mainDeterminantMatrix = matrix
    }

    /**
     * The second argument runs from 0 to 5, one call per variable, and matrix k pairs with
     * variable k+1. Every matrix is built first and the determinants are evaluated afterwards.
     */
    fun computeSubDeterminants() {
        firstDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 0, 6)
        secondDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 1, 6)
        thirdDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 2, 6)
        fourthDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 3, 6)
        fifthDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 4, 6)
        sixthDeterminantMatrix = generalMethods.setDeterminant(sourceMatrix, 5, 6)

        firstDeterminantValue = generalMethods.calculateDeterminantValue(firstDeterminantMatrix)
        secondDeterminantValue = generalMethods.calculateDeterminantValue(secondDeterminantMatrix)
        thirdDeterminantValue = generalMethods.calculateDeterminantValue(thirdDeterminantMatrix)
        fourthDeterminantValue = generalMethods.calculateDeterminantValue(fourthDeterminantMatrix)
        fifthDeterminantValue = generalMethods.calculateDeterminantValue(fifthDeterminantMatrix)
        sixthDeterminantValue = generalMethods.calculateDeterminantValue(sixthDeterminantMatrix)
    }

    /**
     * Computed again on every read from the stored determinants, so the result follows the most
     * recent calculateDeterminant call. For example, with a sub-determinant of 12.0 and a main
     * determinant of 4.0, the value is 3.0.
     */
    val firstVariableValue: Double
        get() = firstDeterminantValue / mainDeterminantValue

    val secondVariableValue: Double
        get() = secondDeterminantValue / mainDeterminantValue

    val thirdVariableValue: Double
        get() = thirdDeterminantValue / mainDeterminantValue

    val fourthVariableValue: Double
        get() = fourthDeterminantValue / mainDeterminantValue

    val fifthVariableValue: Double
        get() = fifthDeterminantValue / mainDeterminantValue

    val sixthVariableValue: Double
        get() = sixthDeterminantValue / mainDeterminantValue

    /**
     * Each String getter only formats the stored Double, so it shows 0.0 formatted until a
     * calculation has assigned the value.
     */
    val mainDeterminantValueString: String
        get() = numberFormatter.formatDouble(mainDeterminantValue)

    val firstDeterminantValueString: String
        get() = numberFormatter.formatDouble(firstDeterminantValue)

    val secondDeterminantValueString: String
        get() = numberFormatter.formatDouble(secondDeterminantValue)

    val thirdDeterminantValueString: String
        get() = numberFormatter.formatDouble(thirdDeterminantValue)

    val fourthDeterminantValueString: String
        get() = numberFormatter.formatDouble(fourthDeterminantValue)

    val fifthDeterminantValueString: String
        get() = numberFormatter.formatDouble(fifthDeterminantValue)

    val sixthDeterminantValueString: String
        get() = numberFormatter.formatDouble(sixthDeterminantValue)
}
