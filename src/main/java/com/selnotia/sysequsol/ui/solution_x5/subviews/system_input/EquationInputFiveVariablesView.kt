/*
 * Holds one equation of a five-variable system as six text fields in a single-row grid. The
 * constructor inflates the fields and gives the first and last ones fresh ids. It also applies the
 * configured IME options to the last field. Validators are attached only on the first
 * textChangeListener assignment, and they then call whatever listener is current. Values go in
 * through the setEquationValues overloads and come out as raw strings (getState), as parsed
 * doubles (getUserInput) or as a validity check (isInputValid). Saved state covers this view only:
 * the six texts go into a Bundle next to the superclass state.
 */
package com.selnotia.sysequsol.ui.solution_x5.subviews.system_input

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout
import com.selnotia.sysequsol.R
import com.selnotia.sysequsol.ui.extensions.setEquationInputIMEOptions
import com.selnotia.sysequsol.ui.shared.EquationInputViewIMEOptions
import com.selnotia.sysequsol.utilities.MatrixValidator
import com.selnotia.sysequsol.utilities.NumbersValidator
import com.selnotia.sysequsol.utilities.SystemInputEditTextValidator

class EquationInputFiveVariablesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) :
    GridLayout(context, attrs, defStyle) {

    lateinit var var1Layout: TextInputLayout
    lateinit var var1Input: EditText

    lateinit var var2Layout: TextInputLayout
    lateinit var var2Input: EditText

    lateinit var var3Layout: TextInputLayout
    lateinit var var3Input: EditText

    lateinit var var4Layout: TextInputLayout
    lateinit var var4Input: EditText

    lateinit var var5Layout: TextInputLayout
    lateinit var var5Input: EditText

    lateinit var var6Layout: TextInputLayout
    lateinit var var6Input: EditText

    /**
     * Created at the end of init; only isInputValid uses it.
     */
    lateinit var numbersValidator: NumbersValidator

    fun createValidator(
        layout: TextInputLayout,
        editText: EditText
    ): SystemInputEditTextValidator {
        // Reads the listener when it fires, so a reassignment reaches the validators already attached.
        return SystemInputEditTextValidator(context, { this.textChangeListener?.invoke() }, layout, editText)
    }

    /**
     * Bundle.getString returns "" when the key is missing or holds null, so a restored field is
     * cleared rather than set to null.
     */
    fun readString(bundle: Bundle, key: String): String {
        return bundle.getString(key, "")
    }

    /**
     * Lets the setter run attachValidators only once, so each field keeps a single validator
     * however often the listener is reassigned.
     */
    private var validatorsAttached = false

    /**
     * The first assignment attaches the validators; later ones only swap the listener they call.
     */
    var textChangeListener: (() -> Unit)? = null
        set(value) {
            // The field is stored before attaching, and even a first assignment of null attaches
            // the validators; their callback then does nothing until a real listener is set.
            field = value
            if (!validatorsAttached) attachValidators()
            validatorsAttached = true
        }

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        columnCount = 11
        rowCount = 1
        useDefaultMargins = true

        // Inflate XML layout with its children
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.solution_x5_equation_input, this, true)

        // First input
        var1Layout = findViewById(R.id.sys5_var_1_layout)
        var1Input = findViewById(R.id.sys5_var_1)
        // Only the first and last fields get generated ids. These are what getFirstInputFieldID
        // and getLastInputFieldID return, which lets several of these views on one screen link
        // focus between each other.
        var1Input.id = View.generateViewId()

        // Second input
        var2Layout = findViewById(R.id.sys5_var_2_layout)
        var2Input = findViewById(R.id.sys5_var_2)

        // Third input
        var3Layout = findViewById(R.id.sys5_var_3_layout)
        var3Input = findViewById(R.id.sys5_var_3)

        // Fourth input
        var4Layout = findViewById(R.id.sys5_var_4_layout)
        var4Input = findViewById(R.id.sys5_var_4)

        // Fifth input
        var5Layout = findViewById(R.id.sys5_var_5_layout)
        var5Input = findViewById(R.id.sys5_var_5)

        // Sixth input
        var6Layout = findViewById(R.id.sys5_var_6_layout)
        var6Input = findViewById(R.id.sys5_var_6)
        var6Input.id = View.generateViewId()

        // If the attribute is not set, IME_ACTION_UNSPECIFIED's value is used; the typed array is
        // recycled once the value has been read.
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.EquationInputFiveVariablesView, 0, 0)
        val lastKeyboardActionImeOptions = attributesArray.getInt(
            R.styleable.EquationInputFiveVariablesView_lastInputX5ImeOptions,
            EquationInputViewIMEOptions.IME_ACTION_UNSPECIFIED.value)
        attributesArray.recycle()
        // Only the last field gets these options; the other five keep the ones from the layout.
        this.setEquationInputIMEOptions(lastKeyboardActionImeOptions, var6Input)

        numbersValidator = NumbersValidator(context)
    }

    /**
     * Each field gets its own validator bound to its own layout, but all six call the same
     * textChangeListener.
     */
    fun attachValidators() {
        this.var1Input.addTextChangedListener(createValidator(var1Layout, var1Input))
        this.var2Input.addTextChangedListener(createValidator(var2Layout, var2Input))
        this.var3Input.addTextChangedListener(createValidator(var3Layout, var3Input))
        this.var4Input.addTextChangedListener(createValidator(var4Layout, var4Input))
        this.var5Input.addTextChangedListener(createValidator(var5Layout, var5Input))
        this.var6Input.addTextChangedListener(createValidator(var6Layout, var6Input))
    }

    companion object {
        private const val SUPER_STATE: String = "SUPER_STATE"
        private const val SYS5_V1_STATE_KEY: String = "sys5_num1StateKey"
        private const val SYS5_V2_STATE_KEY: String = "sys5_num2StateKey"
        private const val SYS5_V3_STATE_KEY: String = "sys5_num3StateKey"
        private const val SYS5_V4_STATE_KEY: String = "sys5_num4StateKey"
        private const val SYS5_V5_STATE_KEY: String = "sys5_num5StateKey"
        private const val SYS5_V6_STATE_KEY: String = "sys5_num6StateKey"
    }

    // The fields share layout ids with the other rows' fields, so their own saved states would
    // overwrite each other; this view saves and restores their text itself.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * The texts are saved unparsed, so partial input such as "-" or "1." survives a restore.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        bundle.putString(SYS5_V1_STATE_KEY, var1Input.text.toString())
        bundle.putString(SYS5_V2_STATE_KEY, var2Input.text.toString())
        bundle.putString(SYS5_V3_STATE_KEY, var3Input.text.toString())
        bundle.putString(SYS5_V4_STATE_KEY, var4Input.text.toString())
        bundle.putString(SYS5_V5_STATE_KEY, var5Input.text.toString())
        bundle.putString(SYS5_V6_STATE_KEY, var6Input.text.toString())

        return bundle
    }

    /**
     * setText fires any attached text watchers, so restoring runs the validators and may call
     * textChangeListener once per field.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState: Parcelable = state

        if (viewState is Bundle) {
            val bundle = viewState
            this.var1Input.setText(readString(bundle, SYS5_V1_STATE_KEY))
            this.var2Input.setText(readString(bundle, SYS5_V2_STATE_KEY))
            this.var3Input.setText(readString(bundle, SYS5_V3_STATE_KEY))
            this.var4Input.setText(readString(bundle, SYS5_V4_STATE_KEY))
            this.var5Input.setText(readString(bundle, SYS5_V5_STATE_KEY))
            this.var6Input.setText(readString(bundle, SYS5_V6_STATE_KEY))

            // The !! throws if the Bundle has no SUPER_STATE entry.
            viewState = bundle.getParcelable<Parcelable>(SUPER_STATE)!!
        }
        super.onRestoreInstanceState(viewState)
    }

    fun setEquationValues(
        equationInputViewState: EquationInputFiveVariablesViewState?,
    ) {
        // A null state is ignored and leaves the fields as they are.
        equationInputViewState?.let { state ->
            this.setEquationValues(state.toList())
        }
    }

    fun setEquationValues(equation: List<String>) {
        // The length is checked against 6 because indices 0 to 5 are read below.
        MatrixValidator.validateArray(
            equation, 6
        )

        this.var1Input.setText(equation[0])
        this.var2Input.setText(equation[1])
        this.var3Input.setText(equation[2])
        this.var4Input.setText(equation[3])
        this.var5Input.setText(equation[4])
        this.var6Input.setText(equation[5])
    }

    fun setEquationValues(equation: DoubleArray){
        // Uses Double.toString, so 2.0 shows as "2.0" and 0.0000001 as "1.0E-7"; an array of the
        // wrong size reaches validateArray as a list of the same size.
        val strings = equation.map { it.toString() }
        this.setEquationValues(strings)
    }

    fun setLastInputNextFocusDown(id: Int) {
        // Only the last field's focus targets are set, so focus can move on to another view, such
        // as the next equation's first field.
        this.var6Input.nextFocusDownId = id
    }

    fun setLastInputNextFocusForward(id: Int) {
        this.var6Input.nextFocusForwardId = id
    }

    fun getFirstInputFieldID(): Int {
        return var1Input.id
    }

    fun getLastInputFieldID(): Int {
        return var6Input.id
    }

    /**
     * Returns the raw texts without parsing or validating them.
     */
    fun getState(): EquationInputFiveVariablesViewState {
        return EquationInputFiveVariablesViewState(
            var1Input.text.toString(),
            var2Input.text.toString(),
            var3Input.text.toString(),
            var4Input.text.toString(),
            var5Input.text.toString(),
            var6Input.text.toString()
        )
    }

    fun getUserInput(): DoubleArray {
        return doubleArrayOf(
            var1Input.text.toString().toDouble(),
            var2Input.text.toString().toDouble(),
            var3Input.text.toString().toDouble(),
            var4Input.text.toString().toDouble(),
            var5Input.text.toString().toDouble(),
            var6Input.text.toString().toDouble()
        )
    }

    /**
     * && stops at the first field whose validateNumber result has false as its first value; the
     * second value of each pair is ignored.
     */
    fun isInputValid() = numbersValidator.validateNumber(var1Input.text.toString()).first &&
            numbersValidator.validateNumber(var2Input.text.toString()).first &&
            numbersValidator.validateNumber(var3Input.text.toString()).first &&
            numbersValidator.validateNumber(var4Input.text.toString()).first &&
            numbersValidator.validateNumber(var5Input.text.toString()).first &&
            numbersValidator.validateNumber(var6Input.text.toString()).first
}
