/*
 * A vertical LinearLayout that inflates its determinant layout into itself and shows a prefix
 * label, a 4x4 matrix and an optional details text. The prefix comes from the
 * determinant4PrefixText XML attribute at construction. Callers later push the matrix through
 * fillWithMatrix and the details through setDetailedSolutionText. Both texts are saved in a Bundle
 * next to the superclass state, so they can be restored on recreation.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.solution_x4.subviews.matrixview.MatrixFourByFourView
import kotlin.jvm.JvmOverloads

class DeterminantFourByFourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val prefixTextView: TextView
    private val matrixView: MatrixFourByFourView
    private val detailsTextView: TextView

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DeterminantFourByFourView,
            0,
            0
        )

        // The attribute is read before recycle because the TypedArray must not be used afterwards;
        // a missing attribute gives null, which leaves the prefix empty.
        val customPrefixText = typedArray.getString(R.styleable.DeterminantFourByFourView_determinant4PrefixText)
        typedArray.recycle()

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        layoutParams.gravity = Gravity.CENTER
        orientation = VERTICAL
        setLayoutParams(layoutParams)

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot as true makes this view the parent of the inflated children, so the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.solution_x4_view_determinant_4x4, this, true)

        // getting the views
        prefixTextView = findViewById(R.id.sys4_determinant_prefix_text)
        prefixTextView.text = customPrefixText

        matrixView = findViewById(R.id.sys4_matrix_view)
        detailsTextView = findViewById(R.id.sys4_determinant_calculation_details)
    }

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        matrixView.fillWithMatrix(matrix)
    }

    fun setDetailedSolutionText(text: String?) {
        detailsTextView.text = text
        // Null hides the details entirely and GONE frees its space, while any string, even an
        // empty one, shows it.
        detailsTextView.visibility = if (text == null) GONE else VISIBLE
    }

    // Instance state
    override fun onRestoreInstanceState(state: Parcelable) {
        var newState: Parcelable = state
        if (state is Bundle) {
            prefixTextView.text = state.getString(PREFIX_TEXT_KEY, "")
            detailsTextView.text = state.getString(DETAILED_SOLUTION_KEY, "")
            // This expects the entry written by onSaveInstanceState; a Bundle lacking it fails the
            // non-null assertion.
            newState = state.getParcelable<Parcelable>(SUPER_STATE_KEY)!!
        }

        super.onRestoreInstanceState(newState)
    }

    public override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is nested under its own key so the same Bundle can carry both
        // texts; restore unpacks it the same way.
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putString(PREFIX_TEXT_KEY, prefixTextView.text.toString())
        bundle.putString(DETAILED_SOLUTION_KEY, detailsTextView.text.toString())
        return bundle
    }

    companion object {
        /**
         * Save and restore share these keys, so state saved under an old name is lost if a key is
         * renamed.
         */
        const val PREFIX_TEXT_KEY = "PREFIX_TEXT"
        const val DETAILED_SOLUTION_KEY = "DETAILED_SOLUTION"
        const val SUPER_STATE_KEY = "SUPER_STATE"
    }
}
