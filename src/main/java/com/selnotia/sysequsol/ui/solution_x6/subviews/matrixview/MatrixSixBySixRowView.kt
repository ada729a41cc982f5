/*
 * Shows one row of six numbers as six text cells in a grid with one row and six columns. The cells
 * come from an inflated layout and are looked up once in init, and every other method relies on
 * that. Numbers come in as doubles through fillWithList, which formats each one. They can also
 * come in as already formatted strings through setMatrixRowValues, which applies a
 * MatrixSixBySixRowViewState snapshot made by getState. Cell text also survives recreation:
 * onSaveInstanceState and onRestoreInstanceState wrap the superclass state in a Bundle.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.matrixview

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

class MatrixSixBySixRowView
/**
 * JvmOverloads generates the Java constructor overloads, including the (Context, AttributeSet) one
 * used when the view is inflated from XML.
 */
@JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0,
                          defStyleRes: Int = 0)
    : GridLayout(context, attrs, defStyleAttr) {

    // Assigned in init from the inflated layout; reading any cell before init finishes throws
    // UninitializedPropertyAccessException.
    private lateinit var firstCell      : TextView
    private lateinit var secondCell     : TextView
    private lateinit var thirdCell      : TextView
    private lateinit var fourthCell     : TextView
    private lateinit var fifthCell      : TextView
    private lateinit var sixthCell      : TextView


    init
    {

        // Width matches the parent and height wraps the cells; a parent that adds this view with
        // its own params replaces these.
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // One row of six columns, so the six inflated cells sit side by side in the order they are
        // inflated.
        this.columnCount = 6
        this.rowCount    = 1
        this.alignmentMode = ALIGN_BOUNDS

        this.layoutParams = layoutParams

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.solution_x6_view_matrix_row_6x6, this, true)

        val cellPadding = resources.getDimensionPixelOffset(R.dimen.cell_padding)
        setPadding(cellPadding, cellPadding, cellPadding, cellPadding)

        requestLayout()
        // These lookups work only because inflate attached the layout's children to this grid, so
        // the ids must exist in that layout.
        firstCell           = findViewById(R.id.sys6_matrix_number1)
        secondCell          = findViewById(R.id.sys6_matrix_number2)
        thirdCell           = findViewById(R.id.sys6_matrix_number3)
        fourthCell          = findViewById(R.id.sys6_matrix_number4)
        fifthCell           = findViewById(R.id.sys6_matrix_number5)
        sixthCell           = findViewById(R.id.sys6_matrix_number6)
    }


    // Writes the strings as given, with no number formatting, so restored text appears exactly as
    // it was captured; only setMatrixRowValues calls it.
    private fun setEquationValues(equationValues: List<String>)
    {
        // The list is checked against a length of 6 before indexes 0 to 5 are read into the first
        // to sixth cell.
        MatrixValidator.validateArray(equationValues, 6)

        firstCell.text = equationValues[0]
        secondCell.text = equationValues[1]
        thirdCell.text  = equationValues[2]
        fourthCell.text = equationValues[3]
        fifthCell.text  = equationValues[4]
        sixthCell.text  = equationValues[5]
    }


    // Entry point for computed values: each double becomes display text through the formatter, so
    // equationValues[3] becomes the text of the fourth cell.
    fun fillWithList(equationValues: List<Double>)
    {
        MatrixValidator.validateArray(equationValues, 6)
        // One formatter per call, shared by all six cells so they are formatted the same way.
        val formatter = NumberFormatterFactory()

        firstCell.text = formatter.formatDouble(equationValues[0])
        secondCell.text = formatter.formatDouble(equationValues[1])
        thirdCell.text  = formatter.formatDouble(equationValues[2])
        fourthCell.text = formatter.formatDouble(equationValues[3])
        fifthCell.text  = formatter.formatDouble(equationValues[4])
        sixthCell.text  = formatter.formatDouble(equationValues[5])
    }


    // Only a Bundle is unpacked and a missing key gives an empty cell; any other Parcelable goes
    // straight to the superclass.
    override fun onRestoreInstanceState(state: Parcelable) {
        var updatedState = state
        if(state is Bundle) {
            firstCell.text    = state.getString("SYS6_FIRST_NUMBER", "")
            secondCell.text   = state.getString("SYS6_SECOND_NUMBER", "")
            thirdCell.text    = state.getString("SYS6_THIRD_NUMBER", "")
            fourthCell.text   = state.getString("SYS6_FOURTH_NUMBER", "")
            fifthCell.text    = state.getString("SYS6_FIFTH_NUMBER", "")
            sixthCell.text    = state.getString("SYS6_SIXTH_NUMBER", "")
            // The superclass must get back its own state, not the Bundle; the !! throws if the
            // Bundle has no SUPER_STATE entry.
            updatedState      = state.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(updatedState)
    }


    // Stores the superclass state under SUPER_STATE beside the six cell texts; these keys must
    // match the ones read in onRestoreInstanceState.
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        state.putString("SYS6_FIRST_NUMBER", firstCell.text.toString())
        state.putString("SYS6_SECOND_NUMBER", secondCell.text.toString())
        state.putString("SYS6_THIRD_NUMBER", thirdCell.text.toString())
        state.putString("SYS6_FOURTH_NUMBER", fourthCell.text.toString())
        state.putString("SYS6_FIFTH_NUMBER", fifthCell.text.toString())
        state.putString("SYS6_SIXTH_NUMBER",sixthCell.text.toString())
        return state
    }


    // Takes a snapshot of the text on screen, not of the source doubles, so passing it back to
    // setMatrixRowValues reproduces the same strings.
    fun getState(): MatrixSixBySixRowViewState {
        return MatrixSixBySixRowViewState(
                firstCell.text.toString(), secondCell.text.toString(),
                thirdCell.text.toString(), fourthCell.text.toString(),
                fifthCell.text.toString(), sixthCell.text.toString()
        )
    }


    // A null state leaves the cells unchanged.
    fun setMatrixRowValues(state: MatrixSixBySixRowViewState?) {
        state?.let {
            setEquationValues(it.toList())
        }
    }

}
