/*
 * Builds a vertical, centred block inside itself from an inflated layout: a prefix label, a
 * five-by-five matrix and a details text. The prefix is set once from the determinant5PrefixText
 * attribute. After construction the screen calls fillWithMatrix, which hands the rows to the inner
 * MatrixFiveByFiveView, and setDetailedSolutionText, in either order.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.solution_x5.subviews.matrixview.MatrixFiveByFiveView

/**
 * Vertical block of a prefix label, a 5x5 matrix and the determinant's value.
 */
class DeterminantFiveByFiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val prefixTextView: TextView
    private val matrixView: MatrixFiveByFiveView
    private val detailsTextView: TextView

    init {
        // The attribute is read and the typed array recycled before inflation, so the prefix is
        // held in a local until prefixTextView exists.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeterminantFiveByFiveView, 0, 0)
        val customPrefixText = typedArray.getString(R.styleable.DeterminantFiveByFiveView_determinant5PrefixText)
        typedArray.recycle()

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        orientation = VERTICAL
        setLayoutParams(layoutParams)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the layout's children children of this LinearLayout, which
        // the findViewById calls below depend on.
        layoutInflater.inflate(R.layout.solution_x5_view_determinant_5x5, this, true)

        prefixTextView = findViewById(R.id.sys5_determinant_prefix_text)
        prefixTextView.text = customPrefixText
        matrixView = findViewById(R.id.sys5_matrix_view)
        detailsTextView = findViewById(R.id.sys5_determinant_calculation_details)
    }

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        matrixView.fillWithMatrix(matrix)
    }

    fun setDetailedSolutionText(text: String?) {
        detailsTextView.text = text
    }
}
