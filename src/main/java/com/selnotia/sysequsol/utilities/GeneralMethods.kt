package com.selnotia.sysequsol.utilities

import Jama.Matrix

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.selnotia.sysequsol.R

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random

class GeneralMethods {

    /**
     * Returns true on error, not on success. Parsing runs before the empty check, so for "" both
     * fail and the empty message, set last, replaces the invalid one; the error is cleared only
     * when both checks pass.
     */
    fun validateInput(editText: EditText, inputString: String, context: Context): Boolean {
        var isError = false

        try {
            inputString.toDouble()
        } catch (e: NumberFormatException) {
            isError = true
            val errorMsg = context.resources.getString(R.string.error_invalid)
            editText.error = errorMsg
        }

        if (TextUtils.isEmpty(inputString)) {
            isError = true
            val errorMsg = context.resources.getString(R.string.error_empty)
            editText.error = errorMsg
        }

        if (!isError) {
            editText.error = null
        }

        return isError

    }

    /**
     * Calculate the main determinant
     */
    fun calculateDeterminantValue(matrix: Array<DoubleArray>): Double {

        // Jama computes this through LU decomposition, so integer entries can give a result with
        // small floating-point error.
        return Matrix(matrix).det()
    }


    /**
     * Generate a random matrix for the determinant calculation
     */
    fun generateRandomMatrix(rows: Int, cols: Int): Array<DoubleArray> {
        val r = Random()

        val randomArray = Array(rows) { DoubleArray(0) }
        for (i in 0 until rows) {
            randomArray[i] = DoubleArray(cols)
        }
        val range = 201

        for (i in 0 until rows) {
            for (j in 0 until cols) {
                // nextInt(201) gives 0..200, so each entry is a whole number from -100 to 100.
                val value = r.nextInt(range) - 100
                randomArray[i][j] = value.toDouble()
            }
        }
        return randomArray
    }

    /**
     * Retrieve data from the input
     */
    fun getInputData(layout: GridLayout, rows: Int, cols: Int): Array<DoubleArray> {
        val results = Array(rows) { DoubleArray(0) }
        for (i in 0 until rows) {
            results[i] = DoubleArray(cols)
        }

        val childCount = layout.childCount

        var i = 0
        var j = 0

        // Children are read in layout order and fill cells row-major; non-EditText children are
        // skipped without advancing the cell, and unparsable text throws NumberFormatException.
        for (idx in 0 until childCount) {
            if (i < rows && j < cols) {
                val child = layout.getChildAt(idx)
                if (child is EditText) {
                    val inputString = child.text.toString()
                    results[i][j] = inputString.toDouble()
                    j++
                    if (j == cols) {
                        i += 1
                        j = 0
                    }
                }
            } else {
                break
            }
        }
        return results
    }

    /**
     * Validates every EditText without stopping at the first failure, so each bad field shows its
     * own error; returns true if any field is empty or not a number.
     */
    fun inputIsEmpty(layout: GridLayout, context: Context): Boolean {
        var error = false
        val childCount = layout.childCount

        for (idx in 0 until childCount) {
            val child = layout.getChildAt(idx)
            if (child is EditText) {
                val str = child.text.toString()
                val isError = validateInput(child, str, context)
                if (isError) {
                    error = true
                }
            }
        }
        return error
    }

    /**
     * Set the new determinant
     */
    fun setDeterminant(
        matrix: Array<DoubleArray>,
        resultArrayIndex: Int,
        iteratorIndex: Int
    ): Array<DoubleArray> {
        // The result drops the last column, so an n×(n+1) augmented matrix gives n×n. Here row
        // indexes columns: result column resultArrayIndex comes from matrix column iteratorIndex
        // and the others are copied, e.g. [[a,b,e],[c,d,f]] with 0 and 2 gives [[e,b],[f,d]].
        val result = Array(matrix.count()) { DoubleArray(matrix[0].size - 1) }
        for (row in 0 until matrix.count()) {
            for (col in 0 until matrix[0].count() - 1) {
                if (row == resultArrayIndex) {
                    result[col][resultArrayIndex] = matrix[col][iteratorIndex]
                } else {
                    result[col][row] = matrix[col][row]
                }
            }
        }
        return result
    }

    /**
     * Format a determinant value rounded to two decimals
     */
    fun setDeterminantValue(number: Double): String {
        // BigDecimal(double) keeps the double's exact binary value, then HALF_UP at scale 2 always
        // shows two decimals, e.g. -3.0 becomes "=-3.00".
        val bigDecNum = BigDecimal(number)
        val rounded = bigDecNum.setScale(2, RoundingMode.HALF_UP)

        val str = StringBuilder()
        str.append("=")
        str.append(rounded)

        return str.toString()
    }

    fun setDeterminantValues(layout: GridLayout, matrix: Array<DoubleArray>) {
        val childCount = layout.childCount

        var counter = 0
        for (i in 0 until layout.rowCount) {
            for (j in 0 until layout.columnCount) {
                // Cells are filled row-major until the children run out; every child is cast to
                // EditText, and matrix must cover rowCount × columnCount.
                if (counter < childCount) {
                    val child = layout.getChildAt(counter)
                    (child as EditText).setText(
                        matrix[i][j].toString()
                    )
                    counter++
                }
            }
        }
    }

    fun setFraction(layout: LinearLayout, numerator: Double, denominator: Double) {
        val values = doubleArrayOf(numerator, denominator)

        val childCount = layout.childCount
        var counter = 0
        for (i in 0 until childCount) {
            val child = layout.getChildAt(i)
            // TextViews get the numerator, then the denominator; valueOf rounds from the double's
            // decimal string, and scale 3 turns 0.5 into "0.500". A third TextView child would
            // index past values.
            if (child is TextView) {
                val num = values[counter]
                val bigDecNum = BigDecimal.valueOf(num)
                val rounded = bigDecNum.setScale(3, RoundingMode.HALF_UP)
                child.text = rounded.toString()
                counter++
            }
        }
    }

}
