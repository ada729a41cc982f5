/*
 * Shows a 5 by 5 matrix as one column of five row views. The constructor inflates the rows into
 * this grid and looks each one up by id, so every later call can reach them. fillWithMatrix checks
 * the shape and then hands matrix row i to the i-th row view. Saving packs the grid's own state
 * and each row's state into one Bundle under fixed keys, and restoring unpacks them in the same
 * way.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.matrixview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator

class MatrixFiveByFiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    GridLayout(context, attrs, defStyle) {

    /**
     * Assigned only in init, after inflation; matrix row 0 goes to firstRow, row 4 to fifthRow.
     */
    lateinit var firstRow: MatrixFiveByFiveRowView
    lateinit var secondRow: MatrixFiveByFiveRowView
    lateinit var thirdRow: MatrixFiveByFiveRowView
    lateinit var fourthRow: MatrixFiveByFiveRowView
    lateinit var fifthRow: MatrixFiveByFiveRowView

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        columnCount = 1
        rowCount = 5
        alignmentMode = ALIGN_BOUNDS

        background = AppCompatResources.getDrawable(context, R.drawable.determinant_line)

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the row views become children of this grid, and the
        // findViewById calls below can find them.
        val view: View = inflater.inflate(R.layout.solution_x5_view_matrix_5x5, this, true)

        val padding: Int = resources.getDimensionPixelOffset(R.dimen.cell_padding2)
        this.setPadding(padding, padding, padding, padding)
        view.requestLayout()

        firstRow = findViewById(R.id.sys5_matrix_row1)
        secondRow = findViewById(R.id.sys5_matrix_row2)
        thirdRow = findViewById(R.id.sys5_matrix_row3)
        fourthRow = findViewById(R.id.sys5_matrix_row4)
        fifthRow = findViewById(R.id.sys5_matrix_row5)
    }

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        // The shape is checked first because rows 0 to 4 are indexed directly below.
        MatrixValidator.validateMatrix(matrix, 5, 5)

        // toList turns each DoubleArray row into a List<Double>, the form fillWithList takes.
        firstRow.fillWithList(matrix[0].toList())
        secondRow.fillWithList(matrix[1].toList())
        thirdRow.fillWithList(matrix[2].toList())
        fourthRow.fillWithList(matrix[3].toList())
        fifthRow.fillWithList(matrix[4].toList())
    }

    companion object{
        private val SUPER_STATE = "SUPER_STATE"
        private val SYS5_FIRST_ROW = "SYS5_FIRST_ROW"
        private val SYS5_SECOND_ROW = "SYS5_SECOND_ROW"
        private val SYS5_THIRD_ROW = "SYS5_THIRD_ROW"
        private val SYS5_FOURTH_ROW = "SYS5_FOURTH_ROW"
        private val SYS5_FIFTH_ROW = "SYS5_FIFTH_ROW"
    }

    /**
     * The grid's own state is nested under SUPER_STATE beside the five row states, so restore can
     * take it back out for the superclass.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putParcelable(SYS5_FIRST_ROW, firstRow.state)
        bundle.putParcelable(SYS5_SECOND_ROW, secondRow.state)
        bundle.putParcelable(SYS5_THIRD_ROW, thirdRow.state)
        bundle.putParcelable(SYS5_FOURTH_ROW, fourthRow.state)
        bundle.putParcelable(SYS5_FIFTH_ROW, fifthRow.state)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState: Parcelable = state

        // Any state that is not a Bundle goes to super unchanged; a Bundle is first used to refill
        // the rows, and then its nested super state is unwrapped.
        if (viewState is Bundle){
            val bundle = viewState

            firstRow.setMatrixRowValues(bundle.getParcelable(SYS5_FIRST_ROW))
            secondRow.setMatrixRowValues(bundle.getParcelable(SYS5_SECOND_ROW))
            thirdRow.setMatrixRowValues(bundle.getParcelable(SYS5_THIRD_ROW))
            fourthRow.setMatrixRowValues(bundle.getParcelable(SYS5_FOURTH_ROW))
            fifthRow.setMatrixRowValues(bundle.getParcelable(SYS5_FIFTH_ROW))
            // The platform View rejects a Bundle as its own state, so only the nested state goes
            // up; the !! throws if SUPER_STATE is missing.
            viewState = bundle.getParcelable<Parcelable>(SUPER_STATE)!!
        }
        super.onRestoreInstanceState(viewState)
    }
}
