/*
 * Shows one row of four numbers in four TextViews, laid out as a one-row, four-column GridLayout
 * inflated from a row layout. Values arrive either as doubles through fillWithList, which formats
 * them, or as already-formatted strings from a MatrixFourByFourRowViewState through
 * setMatrixRowValues. The displayed text is the row's only state: getState and onSaveInstanceState
 * read it out, and onRestoreInstanceState writes it back from a Bundle. The four cell fields are
 * bound at the end of init, after inflation, so every other method relies on construction having
 * finished.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.matrixview

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

class MatrixFourByFourRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    GridLayout(context, attrs, defStyleAttr) {

    /**
     * Cell for index 0 of the row; all four cell fields are lateinit and are bound only by the
     * findViewById calls at the end of init.
     */
    lateinit var firstNumberView: TextView
    lateinit var secondNumberView: TextView
    lateinit var thirdNumberView: TextView
    lateinit var fourthNumberView: TextView

    /**
     * Writes already-formatted strings into the cells in list order, and only after
     * MatrixValidator.validateArray has returned for the expected length 4; no formatting is
     * applied, so a restored state shows exactly the saved text.
     */
    private fun setEquationValues(entries: List<String>) {
        MatrixValidator.validateArray(entries, 4).also {
            firstNumberView.text = entries[0]
            secondNumberView.text = entries[1]
            thirdNumberView.text = entries[2]
            fourthNumberView.text = entries[3]
        }
    }

    /**
     * One NumberFormatterFactory is created per call, and element i goes into cell i, so list[2]
     * lands in thirdNumberView.
     */
    fun fillWithList(list: List<Double>) {
        MatrixValidator.validateArray(list, 4).also {
            val formatter = NumberFormatterFactory()
            firstNumberView.text = formatter.formatDouble(list[0])
            secondNumberView.text = formatter.formatDouble(list[1])
            thirdNumberView.text = formatter.formatDouble(list[2])
            fourthNumberView.text = formatter.formatDouble(list[3])
        }
    }

    init {
        val parameters = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        columnCount = 4
        rowCount = 1
        alignmentMode = ALIGN_BOUNDS
        layoutParams = parameters
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot true adds the layout's cells as children of this grid, which is why
        // the findViewById lookups below must come after this call.
        inflater.inflate(R.layout.solution_x4_view_matrix_row_4x4, this, true)
        val paddingSize = resources.getDimensionPixelOffset(R.dimen.cell_padding)
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        requestLayout()
        firstNumberView = findViewById(R.id.sys4_matrix_number1)
        secondNumberView = findViewById(R.id.sys4_matrix_number2)
        thirdNumberView = findViewById(R.id.sys4_matrix_number3)
        fourthNumberView = findViewById(R.id.sys4_matrix_number4)
    }

    fun getState(): MatrixFourByFourRowViewState =
        MatrixFourByFourRowViewState(
            firstNumberView.text.toString(),
            secondNumberView.text.toString(),
            thirdNumberView.text.toString(),
            fourthNumberView.text.toString()
        )

    /**
     * A Bundle is unpacked into the four cells, and a missing key gives an empty cell; the Bundle
     * must also hold SUPER_STATE, because the !! throws on null. Any other Parcelable goes to the
     * superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState: Parcelable = state
        if (viewState is Bundle) {
            firstNumberView.text = viewState.getString("FIRST_NUMBER", "")
            secondNumberView.text = viewState.getString("SECOND_NUMBER", "")
            thirdNumberView.text = viewState.getString("THIRD_NUMBER", "")
            fourthNumberView.text = viewState.getString("FOURTH_NUMBER", "")
            viewState = viewState.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(viewState)
    }

    /**
     * The keys written here must stay identical to the ones read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putString("FIRST_NUMBER", firstNumberView.text.toString())
        bundle.putString("SECOND_NUMBER", secondNumberView.text.toString())
        bundle.putString("THIRD_NUMBER", thirdNumberView.text.toString())
        bundle.putString("FOURTH_NUMBER", fourthNumberView.text.toString())
        return bundle
    }

    /**
     * A null state leaves the cells as they are.
     */
    fun setMatrixRowValues(matrixRowViewState: MatrixFourByFourRowViewState?) {
        matrixRowViewState?.let {
            setEquationValues(it.toList())
        }
    }

}
