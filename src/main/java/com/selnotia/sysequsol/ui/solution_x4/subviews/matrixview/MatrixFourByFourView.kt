/*
 * Shows a 4×4 matrix as a single-column GridLayout of four MatrixFourByFourRowView children
 * inflated from a layout, drawn over a drawable background with padding. fillWithMatrix hands each
 * array row to the matching row view, which formats the numbers itself. State saving is delegated
 * to the rows: each row's getState snapshot is stored under its own key, and on restore each
 * snapshot is pushed back through setMatrixRowValues. The row fields are bound in init, after
 * inflation, so all other methods rely on construction having finished.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.matrixview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator

class MatrixFourByFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    lateinit var firstRow: MatrixFourByFourRowView
    lateinit var secondRow: MatrixFourByFourRowView
    lateinit var thirdRow: MatrixFourByFourRowView
    lateinit var fourthRow: MatrixFourByFourRowView


    init {
        val parameters = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        columnCount = 1
        rowCount = 4
        alignmentMode = ALIGN_BOUNDS
        layoutParams = parameters
        setBackground(
            AppCompatResources.getDrawable(
                context,
                R.drawable.determinant_line
            )
        )
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot true makes the four row views children of this grid, so they can be
        // found by id only after this call.
        inflater.inflate(R.layout.solution_x4_view_matrix_4x4, this, true)
        val paddingSize = resources.getDimensionPixelOffset(R.dimen.cell_padding2)
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        requestLayout()
        firstRow = findViewById(R.id.sys4_matrix_row1)
        secondRow = findViewById(R.id.sys4_matrix_row2)
        thirdRow = findViewById(R.id.sys4_matrix_row3)
        fourthRow = findViewById(R.id.sys4_matrix_row4)
    }

    /**
     * MatrixValidator.validateMatrix with 4 rows and 4 columns runs first; each row then goes
     * through the row view's own length check and formatting, so matrix[3] = [1.0, 0.0, 2.5, -3.0]
     * fills fourthRow from left to right.
     */
    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        MatrixValidator.validateMatrix(matrix, 4, 4).also {
            firstRow.fillWithList(matrix[0].toList())
            secondRow.fillWithList(matrix[1].toList())
            thirdRow.fillWithList(matrix[2].toList())
            fourthRow.fillWithList(matrix[3].toList())
        }
    }

    /**
     * A missing row key yields null, which setMatrixRowValues ignores, so that row keeps its
     * current text; getParcelable's target type is inferred as MatrixFourByFourRowViewState from
     * that parameter. SUPER_STATE must be present, or the !! throws.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState: Parcelable = state
        if (viewState is Bundle) {
            firstRow.setMatrixRowValues(viewState.getParcelable("FIRST_ROW"))
            secondRow.setMatrixRowValues(viewState.getParcelable("SECOND_ROW"))
            thirdRow.setMatrixRowValues(viewState.getParcelable("THIRD_ROW"))
            fourthRow.setMatrixRowValues(viewState.getParcelable("FOURTH_ROW"))
            viewState = viewState.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(viewState)
    }

    /**
     * Stores the rows' displayed strings rather than their numbers, so a restore shows the
     * formatted text exactly as it was.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putParcelable("FIRST_ROW", firstRow.getState())
        bundle.putParcelable("SECOND_ROW", secondRow.getState())
        bundle.putParcelable("THIRD_ROW", thirdRow.getState())
        bundle.putParcelable("FOURTH_ROW", fourthRow.getState())
        return bundle
    }

}
