/*
 * Shows a two-equation system as a grid of six text fields, three per equation, and moves numbers
 * between those fields and a 2×3 matrix. The init block inflates the layout and looks up every
 * field. Validators go onto the fields only when textChangeListener is first assigned.
 * getUserInput parses the fields, isInputValid checks them, and setEquationValues fills them.
 * Field text survives configuration changes by being saved into a Bundle that also nests the
 * parent's saved state.
 */
package com.selnotia.sysequsol.ui.solution_x2.subviews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.utilities.MatrixValidator
import com.selnotia.sysequsol.utilities.NumbersValidator
import com.selnotia.sysequsol.utilities.SystemInputEditTextValidator

class SystemInputTwoByTwoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * Keeps later assignments from adding a second set of validators, which would make each edit
     * call the listener once per set.
     */
    private var textListenersAttached = false

    /**
     * Setting null after a listener was set leaves the validators attached; their safe call then
     * invokes nothing.
     */
    var textChangeListener: (() -> Unit)? = null
        set(value) {
            field = value
            // The first assignment attaches the validators; each calls the listener current when
            // it fires.
            if (!textListenersAttached) this.attachTextListeners()
            textListenersAttached = true
        }

    private lateinit var eq1Var1Layout: TextInputLayout;
    private lateinit var eq1Var1: EditText;
    private lateinit var eq1Var2Layout: TextInputLayout;
    private lateinit var eq1Var2: EditText;
    private lateinit var eq1Var3Layout: TextInputLayout;
    private lateinit var eq1Var3: EditText;

    private lateinit var eq2Var1Layout: TextInputLayout;
    private lateinit var eq2Var1: EditText;
    private lateinit var eq2Var2Layout: TextInputLayout;
    private lateinit var eq2Var2: EditText;
    private lateinit var eq2Var3Layout: TextInputLayout;
    private lateinit var eq2Var3: EditText;

    /**
     * Only isInputValid uses this, and it reads just the first element of each returned pair.
     */
    private lateinit var numbersValidator: NumbersValidator


    init {
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The grid shape is set before inflation so the inflated children are placed into five
        // columns and two rows.
        this.columnCount = 5
        this.rowCount = 2;

        this.useDefaultMargins = true
        this.layoutParams = params

        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.solution_x2_system_input, this, true)

        eq1Var1Layout = findViewById<TextInputLayout>(R.id.sys2_eq_1_var_1_layout)
        eq1Var1 = findViewById<EditText>(R.id.sys2_eq_1_var_1)
        eq1Var2Layout = findViewById<TextInputLayout>(R.id.sys2_eq_1_var_2_layout)
        eq1Var2 = findViewById<EditText>(R.id.sys2_eq_1_var_2)
        eq1Var3Layout = findViewById<TextInputLayout>(R.id.sys2_eq_1_var_3_layout)
        eq1Var3 = findViewById<EditText>(R.id.sys2_eq_1_var_3)

        eq2Var1Layout = findViewById<TextInputLayout>(R.id.sys2_eq_2_var_1_layout)
        eq2Var1 = findViewById<EditText>(R.id.sys2_eq_2_var_1)
        eq2Var2Layout = findViewById<TextInputLayout>(R.id.sys2_eq_2_var_2_layout)
        eq2Var2 = findViewById<EditText>(R.id.sys2_eq_2_var_2)
        eq2Var3Layout = findViewById<TextInputLayout>(R.id.sys2_eq_2_var_3_layout)
        eq2Var3 = findViewById<EditText>(R.id.sys2_eq_2_var_3)

        numbersValidator = NumbersValidator(context)
    }

    private fun createValidator(
        textFieldLayout: TextInputLayout,
        inputEditText: EditText
    ): SystemInputEditTextValidator {
        // The lambda reads textChangeListener each time it runs, so replacing the listener takes
        // effect without attaching new validators.
        return SystemInputEditTextValidator(
            context,
            { textChangeListener?.invoke() },
            textFieldLayout,
            inputEditText
        );
    }

    private fun getBundleString(bundle: Bundle, key: String): String {
        // A missing key yields an empty string, so restoring then clears that field instead of
        // keeping its old text.
        return bundle.getString(key, "")
    }

    private fun attachTextListeners() {
        eq1Var1.addTextChangedListener(createValidator(eq1Var1Layout, eq1Var1))
        eq1Var2.addTextChangedListener(createValidator(eq1Var2Layout, eq1Var2))
        eq1Var3.addTextChangedListener(createValidator(eq1Var3Layout, eq1Var3))

        eq2Var1.addTextChangedListener(createValidator(eq2Var1Layout, eq2Var1))
        eq2Var2.addTextChangedListener(createValidator(eq2Var2Layout, eq2Var2))
        eq2Var3.addTextChangedListener(createValidator(eq2Var3Layout, eq2Var3))
    }

    public fun getUserInput(): Array<DoubleArray> {
        val values = arrayOf(
            doubleArrayOf(),
            doubleArrayOf()
        )

        values[0] = doubleArrayOf(
            eq1Var1.text.toString().toDouble(),
            eq1Var2.text.toString().toDouble(),
            eq1Var3.text.toString().toDouble()
        )

        values[1] = doubleArrayOf(
            eq2Var1.text.toString().toDouble(),
            eq2Var2.text.toString().toDouble(),
            eq2Var3.text.toString().toDouble()
        )

        return values;
    }

    public fun isInputValid(): Boolean {
        // && stops at the first field that fails, checking the first equation's fields before the
        // second's.
        return numbersValidator.validateNumber(eq1Var1.text.toString()).first &&
                numbersValidator.validateNumber(eq1Var2.text.toString()).first &&
                numbersValidator.validateNumber(eq1Var3.text.toString()).first &&
                numbersValidator.validateNumber(eq2Var1.text.toString()).first &&
                numbersValidator.validateNumber(eq2Var2.text.toString()).first &&
                numbersValidator.validateNumber(eq2Var3.text.toString()).first;
    }

    /**
     * A state that is not a Bundle goes to the parent unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var stateParcelable: Parcelable = state;
        if (state is Bundle) {
            // setText fires any attached validators, so the listener can run during restore if it
            // was set before this point.
            eq1Var1.setText(getBundleString(state, "sys1Num1Key"))
            eq1Var2.setText(getBundleString(state, "sys1Num2Key"))
            eq1Var3.setText(getBundleString(state, "sys1Num3Key"))

            eq2Var1.setText(getBundleString(state, "sys2Num1Key"))
            eq2Var2.setText(getBundleString(state, "sys2Num2Key"))
            eq2Var3.setText(getBundleString(state, "sys2Num3Key"))

            // onSaveInstanceState writes this key; a Bundle lacking it makes !! throw.
            stateParcelable = state.getParcelable("SUPER_STATE")!!
        }

        super.onRestoreInstanceState(stateParcelable)
    }


    /**
     * These keys must match the ones read in onRestoreInstanceState, or a restored field comes
     * back empty.
     */
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("SUPER_STATE", super.onSaveInstanceState())

        state.putString("sys1Num1Key", eq1Var1.text.toString())
        state.putString("sys1Num2Key", eq1Var2.text.toString())
        state.putString("sys1Num3Key", eq1Var3.text.toString())

        state.putString("sys2Num1Key", eq2Var1.text.toString())
        state.putString("sys2Num2Key", eq2Var2.text.toString())
        state.putString("sys2Num3Key", eq2Var3.text.toString())

        return state
    }

    public fun setEquationValues(matrix: Array<DoubleArray>) {
        // The sizes 2 and 3 fit the indices read below, rows 0–1 and columns 0–2, and the check
        // runs before any field changes.
        MatrixValidator.validateMatrix(matrix, 2, 3)

        // Double.toString writes whole numbers with a fraction, so a matrix [[2.0, 1.0, 5.0],
        // [1.0, -1.0, 1.0]] fills the first row as "2.0", "1.0", "5.0". Each setText also fires
        // that field's validator.
        eq1Var1.setText(matrix[0][0].toString())
        eq1Var2.setText(matrix[0][1].toString())
        eq1Var3.setText(matrix[0][2].toString())

        eq2Var1.setText(matrix[1][0].toString())
        eq2Var2.setText(matrix[1][1].toString())
        eq2Var3.setText(matrix[1][2].toString())
    }
}
