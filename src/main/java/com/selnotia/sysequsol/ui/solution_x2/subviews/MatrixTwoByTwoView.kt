/*
 * Grid of four TextViews that shows a 2x2 matrix inside a determinant-line background. The init
 * block inflates the cell layout first; the cell properties declared after it then look up the
 * inflated views, since Kotlin runs initializers in source order. Cells are filled either from a
 * numeric matrix through NumberFormatterFactory or from four ready-made strings. Their texts are
 * saved and restored through a Bundle that wraps the GridLayout state.
 */
package com.selnotia.sysequsol.ui.solution_x2.subviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

class MatrixTwoByTwoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    /**
     * This block must stay above the four cell properties: if it moved below them, findViewById
     * would run before inflation and find no cells.
     */
    init {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Fixed 2x2 grid; the inflated layout is expected to supply exactly four cells in
        // row-major order.
        this.columnCount = 2
        this.rowCount = 2
        this.alignmentMode = ALIGN_BOUNDS
        this.layoutParams = layoutParams
        this.background = AppCompatResources.getDrawable(context, R.drawable.determinant_line)

        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        inflater.inflate(R.layout.solution_x2_view_matrix_2x2, this, true)

        // The same offset is applied on all four sides, keeping the numbers clear of the drawn
        // lines.
        val padding2 = resources.getDimensionPixelOffset(R.dimen.cell_padding2)
        this.setPadding(padding2, padding2, padding2, padding2)
        this.requestLayout()
    }

    private val topLeftCellView: TextView = findViewById(R.id.sys2_matrix_number1)
    private val topRightCellView: TextView = findViewById(R.id.sys2_matrix_number2)
    private val bottomLeftCellView: TextView = findViewById(R.id.sys2_matrix_number3)
    private val bottomRightCellView: TextView = findViewById(R.id.sys2_matrix_number4)

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        // Checked against a 2x2 shape before any index is read.
        MatrixValidator.validateMatrix(matrix, 2, 2)
        val numberFormatter = NumberFormatterFactory()
        // Row-major mapping: [0][0] top-left, [0][1] top-right, [1][0] bottom-left, [1][1]
        // bottom-right.
        topLeftCellView.text = numberFormatter.formatDouble(matrix[0][0])
        topRightCellView.text = numberFormatter.formatDouble(matrix[0][1])
        bottomLeftCellView.text = numberFormatter.formatDouble(matrix[1][0])
        bottomRightCellView.text = numberFormatter.formatDouble(matrix[1][1])
    }

    fun fillWithStringsList(list: List<String>) {
        // Expects four entries, read in the same row-major order as fillWithMatrix: list [a,b,c,d]
        // shows a b on top and c d below.
        MatrixValidator.validateArray(list, 4)
        topLeftCellView.text = list[0]
        topRightCellView.text = list[1]
        bottomLeftCellView.text = list[2]
        bottomRightCellView.text = list[3]
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var currentState = state
        if (state is Bundle) {
            topLeftCellView.text = state.getString("FIRST_NUMBER", "")
            topRightCellView.text = state.getString("SECOND_NUMBER", "")
            bottomLeftCellView.text = state.getString("THIRD_NUMBER", "")
            bottomRightCellView.text = state.getString("FOURTH_NUMBER", "")
            // The !! expects the Bundle to come from onSaveInstanceState below, which always
            // stores SUPER_STATE.
            currentState = state.getParcelable("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(currentState)

    }

    /**
     * The displayed strings are saved rather than the numbers, so restoring needs no formatter and
     * works the same for either fill method.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
            putString("FIRST_NUMBER", topLeftCellView.text.toString())
            putString("SECOND_NUMBER", topRightCellView.text.toString())
            putString("THIRD_NUMBER", bottomLeftCellView.text.toString())
            putString("FOURTH_NUMBER", bottomRightCellView.text.toString())
        }
        return bundle

    }
}
