/*
 * Compound view that shows one determinant as a caption, a 6×6 matrix and an optional explanation,
 * inflated from a layout resource. The init block reads the caption from XML attributes, inflates
 * the children and looks them up. fillWithMatrix forwards data to the inner matrix view. Both
 * texts are saved into and restored from a Bundle that wraps the superclass state.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.solution_x6.subviews.matrixview.MatrixSixBySixView

class DeterminantSixBySixView(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int, defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    private var prefixText: TextView
    private var matrixView: MatrixSixBySixView
    private var detailsText: TextView

    /**
     * Every constructor chains to the primary one, so the init block below runs exactly once
     * whichever constructor inflation uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    fun fillWithMatrix(matrix: Array<DoubleArray>) {
        matrixView.fillWithMatrix(matrix)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var stateLocal = state
        if (state is Bundle) {
            prefixText.setText(state.getString(SYS6_PREFIX_TEXT, ""))
            detailsText.setText(state.getString(SYS6_DETAILED_SOLUTION, ""))
            // A Bundle reaching this method is expected to come from onSaveInstanceState; if the
            // super-state entry is missing, the !! throws. Any other Parcelable is passed to super
            // unchanged.
            stateLocal = state.getParcelable(SUPER_STATE_KEY)!!
        }
        super.onRestoreInstanceState(stateLocal)
    }

    /**
     * Only the two texts are saved. The matrix contents and the visibility of the details text are
     * not part of the saved state.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        val parcelable = super.onSaveInstanceState()
        bundle.putParcelable(SUPER_STATE_KEY, parcelable)
        bundle.putString(SYS6_PREFIX_TEXT, prefixText.text.toString())
        bundle.putString(SYS6_DETAILED_SOLUTION, detailsText.getText().toString())
        return bundle
    }

    fun setDetailedSolutionText(detailedSolutionText: String?) {
        detailsText.text = detailedSolutionText
        // Only null hides the details. An empty string keeps the view visible, showing nothing.
        detailsText.visibility = if (detailedSolutionText == null) GONE else VISIBLE
    }

    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE"
        private const val SYS6_PREFIX_TEXT = "SYS6_PREFIX_TEXT"
        private const val SYS6_DETAILED_SOLUTION = "SYS6_DETAILED_SOLUTION"
    }

    init {
        val attributes = getContext()
            .obtainStyledAttributes(attrs, R.styleable.DeterminantSixBySixView, 0, 0)
        val prefixTextAttr = attributes.getString(R.styleable.DeterminantSixBySixView_determinant6PrefixText)
        // The string is read before recycle, because a TypedArray must not be used after it is
        // recycled. getString returns null when the attribute is absent, which leaves the caption
        // empty.
        attributes.recycle()

        val linearLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayoutParams.gravity = Gravity.CENTER
        orientation = VERTICAL
        this.layoutParams = linearLayoutParams

        val layoutInflater =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated children to this view. That is what lets the
        // findViewById calls below find them.
        layoutInflater.inflate(R.layout.solution_x6_view_determinant_6x6, this, true)

        this.prefixText = findViewById(R.id.sys6_determinant_prefix_text)
        this.prefixText.text = prefixTextAttr
        this.matrixView = findViewById(R.id.sys6_matrix_view)
        this.detailsText = findViewById(R.id.sys6_determinant_calculation_details)
    }
}
