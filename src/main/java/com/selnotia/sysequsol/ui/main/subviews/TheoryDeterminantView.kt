/*
 * Builds a vertical, centred block that shows a 2x2 determinant example, with all of its content
 * coming from XML attributes rather than from code. The constructor reads six strings, inflates
 * its own layout into itself, and then puts a prefix line, four matrix entries and a solution line
 * into the inflated children. Nothing updates them after construction, so what the XML declares
 * stays on screen.
 */
package com.selnotia.sysequsol.ui.main.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.solution_x2.subviews.MatrixTwoByTwoView

class TheoryDeterminantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var prefixText: TextView
    private lateinit var matrixView: MatrixTwoByTwoView
    private lateinit var calculationDetailsText: TextView

    init {
        // All values are copied into locals first, because the TypedArray is recycled right after
        // and must not be read again.
        context.obtainStyledAttributes(attrs, R.styleable.TheoryDeterminantView, 0, 0).also { attributes ->
            val prefixTextAttribute: String? = attributes.getString(R.styleable.TheoryDeterminantView_theoryDeterminantPrefixText)
            val firstTextAttribute: String? = attributes.getString(R.styleable.TheoryDeterminantView_theoryDeterminantFirstVariable)
            val secondTextAttribute: String? = attributes.getString(R.styleable.TheoryDeterminantView_theoryDeterminantSecondVariable)
            val thirdTextAttribute: String? = attributes.getString(R.styleable.TheoryDeterminantView_theoryDeterminantThirdVariable)
            val fourthTextAttribute: String? = attributes.getString(R.styleable.TheoryDeterminantView_theoryDeterminantFourthVariable)
            val solutionTextAttribute: String? = attributes.getString(R.styleable.TheoryDeterminantView_theoryDeterminantSolutionText)
            attributes.recycle()

            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also { layoutParams ->
                layoutParams.gravity = Gravity.CENTER
                orientation = VERTICAL
                this@TheoryDeterminantView.layoutParams = layoutParams
            }

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { inflater: LayoutInflater ->
                inflater.inflate(R.layout.activity_main_theory_determinant_view, this@TheoryDeterminantView, true)
                prefixText = findViewById(R.id.theory_determinant_prefix_text)
                prefixText.text = prefixTextAttribute
                matrixView = findViewById(R.id.theory_matrix_view)
                // listOfNotNull drops any missing entry, so the list can hold fewer than four
                // strings and later entries move forward; for example, setting only the first and
                // third gives a two-item list.
                matrixView.fillWithStringsList(listOfNotNull(firstTextAttribute, secondTextAttribute, thirdTextAttribute, fourthTextAttribute))
                calculationDetailsText = findViewById(R.id.theory_determinant_calculation_details)
                calculationDetailsText.text = solutionTextAttribute
            }
        }
    }

}
