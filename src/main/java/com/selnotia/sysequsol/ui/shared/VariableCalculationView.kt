/*
 * Shows one solved variable as a label, a fraction and a result text in a centred horizontal row.
 * The first texts come from XML attributes read in the constructor. Later, setValues replaces all
 * four from numbers, formatting each one through NumberFormatterFactory. Saving and restoring copy
 * the four displayed strings into a Bundle alongside the parent's state, so whatever is on screen,
 * whether from XML or from setValues, comes back after recreation.
 */
package com.selnotia.sysequsol.ui.shared

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.NumberFormatterFactory

class VariableCalculationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PREFIX_TEXT: String = "PREFIX_TEXT"
        private const val NUMERATOR_TEXT: String = "NUMERATOR_TEXT"
        private const val DENOMINATOR_TEXT: String = "DENOMINATOR_TEXT"
        private const val VALUE_TEXT: String = "VALUE_TEXT"
        private const val SUPER_STATE: String = "SUPER_STATE"
    }

    /**
     * These four fields are the only source of saved state: onSaveInstanceState reads their
     * current text, not the values last passed to setValues.
     */
    private lateinit var prefixText: TextView
    private lateinit var numeratorText: TextView
    private lateinit var denominatorText: TextView
    private lateinit var valueText: TextView

    init {
        // An attribute missing from the XML gives null, which leaves that TextView empty until
        // setValues runs.
        context.obtainStyledAttributes(attrs, R.styleable.VariableCalculationView, 0, 0).also { attributes ->
            val prefixTextAttribute: String? = attributes.getString(R.styleable.VariableCalculationView_variableCalculationNumberText)
            val numeratorTextAttribute: String? = attributes.getString(R.styleable.VariableCalculationView_variableCalculationNumeratorText)
            val denominatorTextAttribute: String? = attributes.getString(R.styleable.VariableCalculationView_variableCalculationDenominatorText)
            val valueTextAttribute: String? = attributes.getString(R.styleable.VariableCalculationView_variableCalculationValueText)
            attributes.recycle()

            orientation = HORIZONTAL
            gravity = Gravity.CENTER

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { inflater: LayoutInflater ->
                inflater.inflate(R.layout.common_view_variable_calculation, this, true)

                prefixText = findViewById(R.id.variable_calculation_number_text)
                prefixText.text = prefixTextAttribute

                numeratorText = findViewById(R.id.variable_calculation_fraction_numerator)
                numeratorText.text = numeratorTextAttribute

                denominatorText = findViewById(R.id.variable_calculation_fraction_denominator)
                denominatorText.text = denominatorTextAttribute

                valueText = findViewById(R.id.variable_calculation_value_text)
                valueText.text = valueTextAttribute
            }
        }
    }

    /**
     * This view does no arithmetic. The caller supplies the quotient, so a zero denominator is
     * simply shown, and the result text is whatever variableValue holds. A new
     * NumberFormatterFactory is built on each call.
     */
    fun setValues(variablePrefix: String, numerator: Double, denominator: Double, variableValue: Double) {
        val formatterFactory: NumberFormatterFactory = NumberFormatterFactory()
        prefixText.text = variablePrefix
        numeratorText.text = formatterFactory.formatDouble(numerator)
        denominatorText.text = formatterFactory.formatDouble(denominator)
        // The result is wrapped as "= ", then the formatted value, then ";". For example, if
        // formatDouble returns "2", the text becomes "= 2;".
        valueText.text = StringBuffer().append("= ").append(formatterFactory.formatDouble(variableValue)).append(";").toString()
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also { bundle: Bundle ->
            bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
            // Calling text.toString() turns any styled text into plain characters, so span styling
            // is not restored.
            bundle.putString(PREFIX_TEXT, prefixText.text.toString())
            bundle.putString(NUMERATOR_TEXT, numeratorText.text.toString())
            bundle.putString(DENOMINATOR_TEXT, denominatorText.text.toString())
            bundle.putString(VALUE_TEXT, valueText.text.toString())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val newState: Parcelable = if (state is Bundle) {
            // Each missing key falls back to an empty string rather than null, so a Bundle that
            // lacks a key blanks that field.
            prefixText.text = state.getString(PREFIX_TEXT, "")
            numeratorText.text = state.getString(NUMERATOR_TEXT, "")
            denominatorText.text = state.getString(DENOMINATOR_TEXT, "")
            valueText.text = state.getString(VALUE_TEXT, "")
            // Only the nested parent state goes to super, and the !! throws if SUPER_STATE is
            // missing.
            state.getParcelable<Parcelable>(SUPER_STATE)!!
        }
        else {
            // A state that is not a Bundle is passed through unchanged, and the four texts keep
            // their current values.
            state
        }

        super.onRestoreInstanceState(newState)
    }

}
