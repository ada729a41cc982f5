/*
 * Shows one matrix row as five text cells across a single GridLayout row that is inflated into the
 * view itself. fillWithList turns numbers into cell texts after the row passes MatrixValidator
 * with length 5. The state getter reads the shown texts back into a parcelable
 * MatrixFiveByFiveRowViewState, and setMatrixRowValues writes such a state back. A row can
 * therefore be saved and restored from its texts alone.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.matrixview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

/**
 * One row of a 5x5 matrix: five read-only number cells in a single grid row.
 */
class MatrixFiveByFiveRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    private val cells: List<TextView>

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Five columns and one row match the five cell ids looked up below.
        columnCount = 5
        rowCount = 1
        alignmentMode = ALIGN_BOUNDS
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.solution_x5_view_matrix_row_5x5, this, true)
        val paddingSize = resources.getDimensionPixelOffset(R.dimen.cell_padding)
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        // List order fixes column order: index 0 is the first number, and both the state getter
        // and setMatrixRowValues rely on that index order.
        cells = listOf(
            findViewById(R.id.sys5_matrix_number1),
            findViewById(R.id.sys5_matrix_number2),
            findViewById(R.id.sys5_matrix_number3),
            findViewById(R.id.sys5_matrix_number4),
            findViewById(R.id.sys5_matrix_number5)
        )
    }

    /**
     * Shows the five values of one matrix row, in column order, through NumberFormatterFactory.
     */
    fun fillWithList(list: List<Double>) {
        MatrixValidator.validateArray(list, 5)
        val formatter = NumberFormatterFactory()
        // Index runs 0 to 4 over the cells, reading the list element in the same position.
        cells.forEachIndexed { index, cell -> cell.text = formatter.formatDouble(list[index]) }
    }

    /**
     * The state holds the texts as shown, not the original doubles, so a restore puts back exactly
     * what was on screen.
     */
    val state: MatrixFiveByFiveRowViewState
        get() = MatrixFiveByFiveRowViewState(
            cells[0].text.toString(),
            cells[1].text.toString(),
            cells[2].text.toString(),
            cells[3].text.toString(),
            cells[4].text.toString()
        )

    /**
     * Shows the saved texts as they are; a null state leaves the cells untouched.
     */
    fun setMatrixRowValues(matrixRowViewState: MatrixFiveByFiveRowViewState?) {
        // The state's toList yields five texts in column order, matching the five cells one to
        // one.
        matrixRowViewState?.toList()?.forEachIndexed { index, text -> cells[index].text = text }
    }
}
