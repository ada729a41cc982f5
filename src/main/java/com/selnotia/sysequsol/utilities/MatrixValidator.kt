/*
 * Shape checks that throw IllegalArgumentException with a message naming the expected size and
 * return nothing on success. The list and matrix checks test the outer count first, so their
 * per-row loops only reach valid indices.
 */
package com.selnotia.sysequsol.utilities

class MatrixValidator {

    companion object {
        /**
         * Only the count is checked; element types and nulls are not.
         */
        fun validateArray(array: List<*>, elements: Int) {
            if (array.count() != elements) {
                throw IllegalArgumentException("You should supply $elements elements array")
            }
        }

        fun validateList(list: List<List<*>>, rows: Int, elements: Int) {
            if (list.count() != rows) {
                throw IllegalArgumentException("You should supply $rows x $elements matrix")
            }
            for (i in 0 until rows) {
                if (list[i].count() != elements) {
                    throw IllegalArgumentException("You should supply $rows x $elements matrix")
                }
            }
        }

        /**
         * The same rows-then-row-lengths check, overloaded for IntArray and DoubleArray rows;
         * MatrixSolutionProvider calls the DoubleArray form.
         */
        fun validateMatrix(matrix: Array<IntArray>, rows: Int, elements: Int) {
            if (matrix.count() != rows) {
                throw IllegalArgumentException("You should supply $rows x $elements matrix")
            }
            for (i in 0 until rows) {
                if (matrix[i].count() != elements) {
                    throw IllegalArgumentException("You should supply $rows x $elements matrix")
                }
            }
        }

        fun validateMatrix(matrix: Array<DoubleArray>, rows: Int, elements: Int) {
            if (matrix.count() != rows) {
                throw IllegalArgumentException("You should supply $rows x $elements matrix")
            }
            for (i in 0 until rows) {
                if (matrix[i].count() != elements) {
                    throw IllegalArgumentException("You should supply $rows x $elements matrix")
                }
            }
        }
    }
}
