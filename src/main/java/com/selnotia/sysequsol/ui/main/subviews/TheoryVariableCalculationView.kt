/*
 * Lays out one worked line of a theory section in a centred horizontal row: a label, a symbolic
 * fraction, a numeric fraction and a result text. Every text comes from XML attributes read once
 * in the constructor. The attribute array is recycled before the layout is inflated into this
 * view. The six TextView fields are bound to the inflated children and filled in the same pass, so
 * each field is valid once construction ends, and nothing changes them later.
 */
package com.selnotia.sysequsol.ui.main.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotia.sysequsol.R

class TheoryVariableCalculationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the label read from the prefix attribute, so the field name and the attribute name
     * refer to the same text.
     */
    private lateinit var numberText: TextView
    private lateinit var formulaNumeratorText: TextView
    private lateinit var formulaDenominatorText: TextView
    private lateinit var valueNumeratorText: TextView
    private lateinit var valueDenominatorText: TextView
    private lateinit var valueText: TextView

    init {
        // Both default style arguments are 0, so an attribute left out of the XML tag returns null
        // from getString, and that TextView then shows no text.
        context.obtainStyledAttributes(attrs, R.styleable.TheoryVariableCalculationView, 0, 0).also { attributes ->
            val prefixTextAttribute: String? = attributes.getString(R.styleable.TheoryVariableCalculationView_theoryVariablePrefixText)
            val formulaNumeratorTextAttribute: String? = attributes.getString(R.styleable.TheoryVariableCalculationView_theoryVariableFormulaNumeratorText)
            val formulaDenominatorTextAttribute: String? = attributes.getString(R.styleable.TheoryVariableCalculationView_theoryVariableFormulaDenominatorText)
            val valueNumeratorTextAttribute: String? = attributes.getString(R.styleable.TheoryVariableCalculationView_theoryVariableNumeratorText)
            val valueDenominatorTextAttribute: String? = attributes.getString(R.styleable.TheoryVariableCalculationView_theoryVariableDenominatorText)
            val valueTextAttribute: String? = attributes.getString(R.styleable.TheoryVariableCalculationView_theoryVariableValueText)
            attributes.recycle()

            // Orientation and gravity are set on this layout itself rather than through
            // LayoutParams, so the parent's sizing of this view is left alone.
            orientation = HORIZONTAL
            gravity = Gravity.CENTER

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { inflater: LayoutInflater ->
                inflater.inflate(R.layout.activity_main_theory_view_variable_calculation, this, true)

                numberText = findViewById(R.id.theory_variable_calculation_number_text)
                numberText.text = prefixTextAttribute

                formulaNumeratorText = findViewById(R.id.theory_variable_calculation_fraction_numerator)
                formulaNumeratorText.text = formulaNumeratorTextAttribute

                formulaDenominatorText = findViewById(R.id.theory_variable_calculation_fraction_denominator)
                formulaDenominatorText.text = formulaDenominatorTextAttribute

                valueNumeratorText = findViewById(R.id.theory_variable_value_calculation_fraction_numerator)
                valueNumeratorText.text = valueNumeratorTextAttribute

                valueDenominatorText = findViewById(R.id.theory_variable_value_calculation_fraction_denominator)
                valueDenominatorText.text = valueDenominatorTextAttribute

                valueText = findViewById(R.id.theory_variable_calculation_value_text)
                valueText.text = valueTextAttribute
            }
        }
    }

}
