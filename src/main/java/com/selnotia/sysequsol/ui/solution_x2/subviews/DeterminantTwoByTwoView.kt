/*
 * Compound view that shows a 2x2 determinant with a caption taken from a styled attribute, a
 * MatrixTwoByTwoView for the entries and a text line for the worked calculation. It inflates its
 * child layout into itself and keeps the caption and calculation text across state save and
 * restore in a Bundle, wrapped around the parent's state.
 */
package com.selnotia.sysequsol.ui.solution_x2.subviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.selnotia.sysequsol.R

class DeterminantTwoByTwoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val matrixView: MatrixTwoByTwoView
    private val prefixTextView: TextView
    private val calculationDetailsView: TextView
    init {
        // Reads determinantPrefixText from XML. It is null when the attribute is absent, which
        // leaves the caption empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeterminantTwoByTwoView, 0, 0)
        val prefixText = typedArray.getString(R.styleable.DeterminantTwoByTwoView_determinantPrefixText)
        // The string is copied out before recycle, because the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle()

        val linearLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        orientation = VERTICAL
        layoutParams = linearLayoutParams

        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
        // attachToRoot is true, so the inflated children become direct children of this layout,
        // and the findViewById calls below can find them.
        inflater.inflate(R.layout.solution_x2_view_determinant_2x2, this, true)

        prefixTextView = findViewById(R.id.sys2_determinant_prefix_text)
        prefixTextView.text = prefixText
        matrixView = findViewById(R.id.sys2_matrix_view)
        calculationDetailsView = findViewById(R.id.sys2_determinant_calculation_details)

    }

    fun fillWithMatrix(matrix: Array<DoubleArray>) { matrixView.fillWithMatrix(matrix) }

    override fun onRestoreInstanceState(state: Parcelable) {
        var currentState = state
        if (state is Bundle) {
            prefixTextView.text = state.getString("PREFIX_TEXT", "")
            calculationDetailsView.text = state.getString("DETAILED_SOLUTION", "")
            // The !! expects every Bundle that reaches this view to come from onSaveInstanceState
            // below, which always stores SUPER_STATE.
            currentState = state.getParcelable("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(currentState)
    }

    /**
     * The matrix cells are not saved here, because the child MatrixTwoByTwoView saves its own cell
     * texts.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
            putString("PREFIX_TEXT", prefixTextView.text.toString())
            putString("DETAILED_SOLUTION", calculationDetailsView.text.toString())
        }
        return bundle
    }

    /**
     * The text is not checked or formatted; it is shown exactly as passed.
     */
    fun setDetailedSolutionText(text: String) { calculationDetailsView.text = text }
}
