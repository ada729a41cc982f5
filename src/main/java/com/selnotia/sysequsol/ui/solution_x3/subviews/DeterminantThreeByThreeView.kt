/*
 * Compound view that stacks a prefix label, a MatrixThreeByThreeView and a details text vertically
 * and centred. The prefix comes from the determinant3PrefixText XML attribute. The matrix and the
 * details text are filled later through fillWithMatrix and setDetailedSolutionText. Both texts are
 * saved in a Bundle that wraps the parent state.
 */
package com.selnotia.sysequsol.ui.solution_x3.subviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotia.sysequsol.R

class DeterminantThreeByThreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var prefixTextView: TextView
    private lateinit var matrixView: MatrixThreeByThreeView
    private lateinit var calculationDetailsView: TextView


    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.DeterminantThreeByThreeView, 0, 0
        )

        val determinant3PrefixText = attributes.getString(
            R.styleable.DeterminantThreeByThreeView_determinant3PrefixText
        )

        // The attribute is read into a local first, because the TypedArray must not be used after
        // recycle.
        attributes.recycle()

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        orientation = VERTICAL
        layoutParams = params

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById below can find them.
        inflater.inflate(R.layout.solution_x3_view_determinant_3x3, this, true)

        prefixTextView = findViewById(R.id.sys3_determinant_prefix_text)
        prefixTextView.text = determinant3PrefixText
        matrixView = findViewById(R.id.sys3_matrix_view)
        calculationDetailsView = findViewById(R.id.sys3_determinant_calculation_details)
    }

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        // Passes the array straight on, so the size check and number formatting happen in
        // MatrixThreeByThreeView.
        matrixView.fillWithMatrix(matrix)
    }

    fun setDetailedSolutionText(text: String) {
        calculationDetailsView.text = text
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var superState: Parcelable = state
        // A state that is not a Bundle skips the text restore and goes straight to the parent.
        if (superState is Bundle) {
            prefixTextView.text = superState.getString("PREFIX_TEXT", "")
            calculationDetailsView.text = superState.getString("DETAILED_SOLUTION", "")
            // Throws if the Bundle lacks SUPER_STATE; onSaveInstanceState always writes that key.
            superState = superState.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putString("PREFIX_TEXT", prefixTextView.text.toString())
        bundle.putString("DETAILED_SOLUTION", calculationDetailsView.text.toString())
        return bundle
    }
}
