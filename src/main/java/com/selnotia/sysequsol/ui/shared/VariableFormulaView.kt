/*
 * A horizontal, centred compound view inflates a layout holding a prefix label and a numerator
 * label, fills both from two custom XML attributes, and keeps their text across instance-state
 * saves. The save and restore overrides rely on the two lateinit labels having been set during
 * construction. Saving wraps the parent state and both strings in a Bundle, and restoring unwraps
 * that Bundle before passing the inner state to the superclass.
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

class VariableFormulaView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var prefixText: TextView
    lateinit var numeratorText: TextView

    init {
        // Values come only from the XML attributes, since no default style is given; a missing
        // attribute yields null, which leaves that label empty.
        val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.VariableFormulaView, 0, 0)
        val prefixStringRes =
                typedArray.getString(R.styleable.VariableFormulaView_variableNumberText)
        val numeratorStringRes =
                typedArray.getString(R.styleable.VariableFormulaView_numeratorText)
        typedArray.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view adds the inflated children directly, so the findViewById calls
        // below can find them.
        inflater.inflate(R.layout.common_view_variable_formula, this, true)
        prefixText = findViewById(R.id.variable_formula_prefix_text)
        prefixText.text = prefixStringRes
        numeratorText = findViewById(R.id.variable_formula_numerator)
        numeratorText.text = numeratorStringRes
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var stateTmp = state
        // Any state that is not a Bundle skips the text restore and goes straight to the
        // superclass.
        if (stateTmp is Bundle) //Getting back
        {
            prefixText.text = stateTmp.getString("PREFIX_TEXT", "")
            numeratorText.text = stateTmp.getString("NUMERATOR_TEXT", "")
            // The superclass must get back the state it produced itself, not the wrapping Bundle;
            // the !! throws if that key is absent.
            stateTmp = stateTmp.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(stateTmp)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putString("PREFIX_TEXT", prefixText.text.toString())
        bundle.putString("NUMERATOR_TEXT", numeratorText.text.toString())
        return bundle
    }
}
