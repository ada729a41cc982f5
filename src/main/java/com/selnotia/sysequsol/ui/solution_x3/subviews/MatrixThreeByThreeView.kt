/*
 * Shows a 3x3 matrix as nine text cells in a bordered GridLayout. The cells come from an inflated
 * layout and are found once at construction. fillWithMatrix checks the array's size, then writes
 * each entry as formatted text. The nine displayed strings are saved in a Bundle around the parent
 * state and restored under the same keys. This view is filled by
 * DeterminantThreeByThreeView.fillWithMatrix.
 */
package com.selnotia.sysequsol.ui.solution_x3.subviews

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

class MatrixThreeByThreeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    private lateinit var matrixCell1: TextView
    private lateinit var matrixCell2: TextView
    private lateinit var matrixCell3: TextView
    private lateinit var matrixCell4: TextView
    private lateinit var matrixCell5: TextView
    private lateinit var matrixCell6: TextView
    private lateinit var matrixCell7: TextView
    private lateinit var matrixCell8: TextView
    private lateinit var matrixCell9: TextView

    init {
        // LinearLayout params are used because the parent DeterminantThreeByThreeView is a
        // LinearLayout; both sides wrap content.
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Three columns by three rows, with ALIGN_BOUNDS lining the cells up by their outer edges.
        columnCount = 3
        rowCount = 3
        alignmentMode = ALIGN_BOUNDS
        layoutParams = params
        background = AppCompatResources.getDrawable(context, R.drawable.determinant_line)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.solution_x3_view_matrix_3x3, this, true)

        // Applies the same pixel padding on all four sides, so the cells stay inset from the drawn
        // background.
        val dimenValue = resources.getDimensionPixelOffset(R.dimen.cell_padding2)
        setPadding(dimenValue, dimenValue, dimenValue, dimenValue)
        requestLayout()

        // The cells are numbered row by row, from the top-left cell as 1 to the bottom-right cell
        // as 9.
        matrixCell1 = findViewById(R.id.sys3_matrix_number1)
        matrixCell2 = findViewById(R.id.sys3_matrix_number2)
        matrixCell3 = findViewById(R.id.sys3_matrix_number3)
        matrixCell4 = findViewById(R.id.sys3_matrix_number4)
        matrixCell5 = findViewById(R.id.sys3_matrix_number5)
        matrixCell6 = findViewById(R.id.sys3_matrix_number6)
        matrixCell7 = findViewById(R.id.sys3_matrix_number7)
        matrixCell8 = findViewById(R.id.sys3_matrix_number8)
        matrixCell9 = findViewById(R.id.sys3_matrix_number9)
    }

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        // Runs before any element is read, so a wrongly sized array reaches MatrixValidator before
        // the indexing below.
        MatrixValidator.validateMatrix(matrix, 3, 3)
        // A new formatter is created on every call, so no formatting state is kept between fills.
        val numberFormatter = NumberFormatterFactory()
        // Row-major mapping: matrix[r][c] goes to cell r*3+c+1, so matrix[1][2] lands in
        // matrixCell6 and matrix[2][0] in matrixCell7.
        matrixCell1.text = numberFormatter.formatDouble(matrix[0][0])
        matrixCell2.text = numberFormatter.formatDouble(matrix[0][1])
        matrixCell3.text = numberFormatter.formatDouble(matrix[0][2])

        matrixCell4.text = numberFormatter.formatDouble(matrix[1][0])
        matrixCell5.text = numberFormatter.formatDouble(matrix[1][1])
        matrixCell6.text = numberFormatter.formatDouble(matrix[1][2])

        matrixCell7.text = numberFormatter.formatDouble(matrix[2][0])
        matrixCell8.text = numberFormatter.formatDouble(matrix[2][1])
        matrixCell9.text = numberFormatter.formatDouble(matrix[2][2])
    }

    /**
     * Each key must match the one written in onSaveInstanceState, or that cell becomes an empty
     * string.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var superState: Parcelable = state
        if (superState is Bundle) {
            matrixCell1.text = superState.getString("FIRST_NUMBER", "")
            matrixCell2.text = superState.getString("SECOND_NUMBER", "")
            matrixCell3.text = superState.getString("THIRD_NUMBER", "")
            matrixCell4.text = superState.getString("FOURTH_NUMBER", "")
            matrixCell5.text = superState.getString("FIVE_NUMBER", "")
            matrixCell6.text = superState.getString("SIX_NUMBER", "")
            matrixCell7.text = superState.getString("SEVEN_NUMBER", "")
            matrixCell8.text = superState.getString("EIGHT_NUMBER", "")
            matrixCell9.text = superState.getString("NINE_NUMBER", "")
            // Throws if SUPER_STATE is absent; a Bundle produced by onSaveInstanceState always has
            // it.
            superState = superState.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(superState)
    }

    /**
     * Saves the formatted strings rather than numbers, so restoring only sets text and does not
     * reformat.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putString("FIRST_NUMBER", matrixCell1.text.toString())
        bundle.putString("SECOND_NUMBER", matrixCell2.text.toString())
        bundle.putString("THIRD_NUMBER", matrixCell3.text.toString())
        bundle.putString("FOURTH_NUMBER", matrixCell4.text.toString())
        bundle.putString("FIVE_NUMBER", matrixCell5.text.toString())
        bundle.putString("SIX_NUMBER", matrixCell6.text.toString())
        bundle.putString("SEVEN_NUMBER", matrixCell7.text.toString())
        bundle.putString("EIGHT_NUMBER", matrixCell8.text.toString())
        bundle.putString("NINE_NUMBER", matrixCell9.text.toString())
        return bundle
    }
}
