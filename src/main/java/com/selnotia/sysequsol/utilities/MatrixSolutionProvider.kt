/*
 * Computes determinants of 2×2 and 3×3 matrices and builds readable worked solutions for them.
 * Each public method first checks the shape through MatrixValidator, which throws
 * IllegalArgumentException before any indexing. The 3×3 code uses the rule of Sarrus: it widens
 * the matrix to 3×5 by repeating the first two columns, adds the down-right diagonal products and
 * subtracts the up-right ones; the text builder reuses calculate3x3Determinant for its final
 * value.
 */
package com.selnotia.sysequsol.utilities

import java.text.DecimalFormat

class MatrixSolutionProvider {

    private val decimalFormat = DecimalFormat("#.###")

    fun buildDeterminant2x2Solution(matrix: Array<DoubleArray>): String {
        validate2x2Matrix(matrix)

        val determinant = calculate2x2Determinant(matrix)

        // Entries and result are appended as plain Double strings, e.g. [[1,2],[3,4]] gives "(1.0
        // × 4.0) - (2.0 × 3.0) = -2.0".
        return "(" + matrix[0][0] + " × " + matrix[1][1] +
                ") - (" +
                matrix[0][1] + " × " +
                matrix[1][0] + ")" +
                " = " +
                determinant
    }

    fun buildDeterminant3x3Solution(matrix: Array<DoubleArray>): String {
        validate3x3Matrix(matrix)
        val sizeN = matrix[0].size
        val sizeM = 2 * sizeN - 1
        val sarrus = Array(sizeN) { DoubleArray(sizeM) }

        //Copy base matrix
        for (i in 0 until sizeN) {
            for (j in 0 until sizeN) {
                sarrus[i][j] = matrix[i][j]
            }
        }

        //Complete Sarrus Matrix
        for (j in sizeN until sizeM) {
            // Columns 3 and 4 repeat columns 0 and 1, so every diagonal fits inside the array
            // without wrapping.
            for (i in 0 until sizeN) {
                sarrus[i][j] = matrix[i][j - sizeN]
            }
        }

        val sarrusSolution = java.lang.StringBuilder()

        for (i in 0 until sizeN) {
            sarrusSolution.append("(")
            sarrusSolution.append(sarrus[0][i].toString())
            sarrusSolution.append(" × ")
            sarrusSolution.append(sarrus[1][i + 1].toString())
            sarrusSolution.append(" × ")
            sarrusSolution.append(sarrus[2][i + 2].toString())
            sarrusSolution.append(")")
            // Each product sits on its own line with a " + " line between terms; after the third,
            // " - " opens the subtracted group.
            if (i != 2) {
                sarrusSolution.append("\n")
                sarrusSolution.append(" + ")
            }
            sarrusSolution.append("\n")
        }
        sarrusSolution.append(" - ")
        val firstHalf = sarrusSolution.toString()
        sarrusSolution.setLength(0)

        var i = sizeM - 1
        // i runs 4, 3, 2, taking the up-right diagonals from the right end; no separator follows
        // the last one, at i = 2.
        while (i >= sizeN - 1) {
            sarrusSolution.append("(")
            sarrusSolution.append(sarrus[0][i].toString())
            sarrusSolution.append(" × ")
            sarrusSolution.append(sarrus[1][i - 1].toString())
            sarrusSolution.append(" × ")
            sarrusSolution.append(sarrus[2][i - 2].toString())
            sarrusSolution.append(")")
            if (i != 2) {
                sarrusSolution.append("\n")
                sarrusSolution.append(" - ")
            }
            sarrusSolution.append("\n")
            i--
        }
        val secondHalf = sarrusSolution.toString()
        sarrusSolution.setLength(0)
        sarrusSolution.append(firstHalf).append(secondHalf).append(" = ")
            .append("\n")
        sarrusSolution.append(calculate3x3Determinant(matrix))

        return sarrusSolution.toString()
    }

    fun calculate2x2Determinant(matrix: Array<DoubleArray>): Double {
        validate2x2Matrix(matrix)

        return matrix[0][0] * matrix[1][1] - matrix[0][1] * matrix[1][0]
    }

    fun calculate3x3Determinant(matrix: Array<DoubleArray>): Double {
        validate3x3Matrix(matrix)

        val sizeN = matrix[0].size
        val sizeM = 2 * sizeN - 1
        val sarrus = Array(sizeN) { DoubleArray(sizeM) }

        //Copy base matrix
        for (i in 0 until sizeN) {
            for (j in 0 until sizeN) {
                sarrus[i][j] = matrix[i][j]
            }
        }

        //Complete Sarrus Matrix
        for (j in sizeN until sizeM) {
            for (i in 0 until sizeN) {
                sarrus[i][j] = matrix[i][j - sizeN]
            }
        }

        var sumFirstPart = 0.0
        var sumLastPart = 0.0

        for (i in 0 until sizeN) {
            sumFirstPart += sarrus[0][i] * sarrus[1][i + 1] * sarrus[2][i + 2]
        }

        var i = sizeM - 1
        while (i >= sizeN - 1) {
            // Subtracting here and then subtracting the negated sum gives positive diagonals minus
            // negative ones: for [[1,2,3],[4,5,6],[7,8,10]], 50+84+96=230 and 80+48+105=233, so
            // the result is -3.
            sumLastPart -= sarrus[0][i] * sarrus[1][i - 1] * sarrus[2][i - 2]
            i--
        }

        return sumFirstPart - (-sumLastPart)
    }

    private fun validate2x2Matrix(matrix: Array<DoubleArray>) {
        MatrixValidator.validateMatrix(matrix, 2, 2)
    }

    private fun validate3x3Matrix(matrix: Array<DoubleArray>) {
        MatrixValidator.validateMatrix(matrix, 3, 3)
    }

}
