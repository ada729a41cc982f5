/*
 * Shows a six by six matrix as six row views stacked in a grid with one column, drawn over the
 * determinant_line background. The rows are inflated and looked up once in init. fillWithMatrix
 * then hands matrix row i to row view i, and each row view formats its own six numbers. Across
 * recreation the view stores each row's MatrixSixBySixRowViewState in a Bundle beside the
 * superclass state. It restores the rows from those snapshots as text, without formatting them
 * again.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.matrixview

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

class MatrixSixBySixView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
)
    : GridLayout(context, attrs, defStyleAttr)
{


    // Assigned in init from the inflated layout; the order matters because row view n shows matrix
    // row n-1.
    private lateinit var firstRow       : MatrixSixBySixRowView
    private lateinit var secondRow      : MatrixSixBySixRowView
    private lateinit var thirdRow       : MatrixSixBySixRowView
    private lateinit var fourthRow      : MatrixSixBySixRowView
    private lateinit var fifthRow       : MatrixSixBySixRowView
    private lateinit var sixthRow       : MatrixSixBySixRowView




    init
    {
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // One column of six rows, so the rows stack vertically in the order they are inflated.
        this.columnCount = 1
        this.rowCount    = 6
        this.alignmentMode = ALIGN_BOUNDS


        this.layoutParams = layoutParams
        this.background = AppCompatResources.getDrawable(context, R.drawable.determinant_line)

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.solution_x6_view_matrix_6x6, this, true)

        // Uses cell_padding2 rather than the rows' cell_padding, so the outer frame and the inner
        // cells are spaced by separate dimensions.
        val cellPadding = resources.getDimensionPixelOffset(R.dimen.cell_padding2)
        setPadding(cellPadding, cellPadding, cellPadding, cellPadding)

        requestLayout()
        firstRow    = findViewById(R.id.sys6_matrix_row1)
        secondRow   = findViewById(R.id.sys6_matrix_row2)
        thirdRow    = findViewById(R.id.sys6_matrix_row3)
        fourthRow   = findViewById(R.id.sys6_matrix_row4)
        fifthRow    = findViewById(R.id.sys6_matrix_row5)
        sixthRow    = findViewById(R.id.sys6_matrix_row6)
    }




    // The array is checked by MatrixValidator against six rows and six columns before any row
    // changes. For example, equationMatrix[4][0] lands in the first cell of fifthRow. Each
    // DoubleArray becomes a List because the row view takes List<Double>.
    fun fillWithMatrix(equationMatrix: Array<DoubleArray>)
    {
        MatrixValidator.validateMatrix(equationMatrix, 6, 6)
        firstRow.fillWithList(equationMatrix[0].toList())
        secondRow.fillWithList(equationMatrix[1].toList())
        thirdRow.fillWithList(equationMatrix[2].toList())
        fourthRow.fillWithList(equationMatrix[3].toList())
        fifthRow.fillWithList(equationMatrix[4].toList())
        sixthRow.fillWithList(equationMatrix[5].toList())
    }


    // Only a Bundle is unpacked; a row whose key is missing keeps its current values, and any
    // other Parcelable goes straight to the superclass.
    override fun onRestoreInstanceState(state: Parcelable) {

        var updatedState = state
        if(state is Bundle) {
            state.getParcelable<MatrixSixBySixRowViewState>("SYS6_FIRST_ROW")?.let {
                firstRow.setMatrixRowValues(it)
            }
            state.getParcelable<MatrixSixBySixRowViewState>("SYS6_SECOND_ROW")?.let {
                secondRow.setMatrixRowValues(it)
            }
            state.getParcelable<MatrixSixBySixRowViewState>("SYS6_THIRD_ROW")?.let {
                thirdRow.setMatrixRowValues(it)
            }
            state.getParcelable<MatrixSixBySixRowViewState>("SYS6_FOURTH_ROW")?.let {
                fourthRow.setMatrixRowValues(it)
            }
            state.getParcelable<MatrixSixBySixRowViewState>("SYS6_FIFTH_ROW")?.let {
                fifthRow.setMatrixRowValues(it)
            }
            state.getParcelable<MatrixSixBySixRowViewState>("SYS6_SIXTH_ROW")?.let {
                sixthRow.setMatrixRowValues(it)
            }

            // The !! throws if the Bundle has no SUPER_STATE entry.
            updatedState    = state.getParcelable<Parcelable>("SUPER_STATE")!!
        }

        super.onRestoreInstanceState(updatedState)
    }


    // Each row is saved as its own Parcelable snapshot under a row key; these keys must match the
    // ones read in onRestoreInstanceState.
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()

        state.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        state.putParcelable("SYS6_FIRST_ROW", firstRow.getState())
        state.putParcelable("SYS6_SECOND_ROW", secondRow.getState())
        state.putParcelable("SYS6_THIRD_ROW", thirdRow.getState())
        state.putParcelable("SYS6_FOURTH_ROW", fourthRow.getState())
        state.putParcelable("SYS6_FIFTH_ROW", fifthRow.getState())
        state.putParcelable("SYS6_SIXTH_ROW", sixthRow.getState())

        return state
    }

}
