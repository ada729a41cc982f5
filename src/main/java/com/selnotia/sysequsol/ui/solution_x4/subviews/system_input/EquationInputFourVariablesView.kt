/*
 * Shows one equation with four unknowns as a one-row, nine-column grid of five text fields: four
 * coefficients, then the value in the fifth field. The fields are read as raw strings (state), as
 * doubles (userInput), or checked through NumbersValidator. They are written back through the
 * setEquationValues overloads. Instance state is a Bundle that holds the five texts and the
 * superclass state. Validators that report edits are added only when textChangeListener is first
 * set. The generated ids of the first and fifth fields let a parent chain focus between rows.
 */
package com.selnotia.sysequsol.ui.solution_x4.subviews.system_input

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

class EquationInputFourVariablesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attributeSet, defStyle) {

    /**
     * Guards attachTextListeners, so each field gets exactly one validator however many times
     * textChangeListener is set.
     */
    private var textListenersAttached = false

    /**
     * The first assignment attaches a validator to all five fields; each calls the listener current
     * when it fires.
     */
    var textChangeListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (!textListenersAttached) attachTextListeners()
            textListenersAttached = true
        }

    private lateinit var firstLayout: TextInputLayout
    private lateinit var firstInput: EditText

    private lateinit var secondLayout: TextInputLayout
    private lateinit var secondInput: EditText

    private lateinit var thirdLayout: TextInputLayout
    private lateinit var thirdInput: EditText

    private lateinit var fourthLayout: TextInputLayout
    private lateinit var fourthInput: EditText

    private lateinit var fifthLayout: TextInputLayout
    private lateinit var fifthInput: EditText

    /**
     * Created at the end of init; isInputValid depends on it.
     */
    private lateinit var numbersValidator: NumbersValidator

    init {
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.columnCount = 9
        this.rowCount = 1
        this.useDefaultMargins = true
        this.layoutParams = params

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached straight to this grid, so its children can be found with
        // findViewById below.
        inflater.inflate(
            R.layout.solution_x4_equation_input,
            this,
            true
        )

        // The first and last fields get unique ids so other rows can link focus to them
        firstLayout = findViewById(R.id.sys4_var_1_layout)
        firstInput = findViewById(R.id.sys4_var_1)
        // Done in init, so firstInputFieldID already returns the new id when a parent reads it
        // right after inflating its rows.
        firstInput.id = View.generateViewId()

        secondLayout = findViewById(R.id.sys4_var_2_layout)
        secondInput = findViewById(R.id.sys4_var_2)

        thirdLayout = findViewById(R.id.sys4_var_3_layout)
        thirdInput = findViewById(R.id.sys4_var_3)

        fourthLayout = findViewById(R.id.sys4_var_4_layout)
        fourthInput = findViewById(R.id.sys4_var_4)

        fifthLayout = findViewById(R.id.sys4_var_5_layout)
        fifthInput = findViewById(R.id.sys4_var_5)
        fifthInput.id = View.generateViewId()

        // Reads this view's own XML attributes; when the attribute is absent, the IME option falls
        // back to IME_ACTION_UNSPECIFIED's value.
        val propertiesArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.EquationInputFourVariablesView, 0, 0)

        val imeOptions = propertiesArray.getInt(
            R.styleable.EquationInputFourVariablesView_lastInputX4ImeOptions,
            EquationInputViewIMEOptions.IME_ACTION_UNSPECIFIED.value
        )

        propertiesArray.recycle()

        // The IME option is applied only to the fifth field, the last one in the row.
        this.setEquationInputIMEOptions(imeOptions, fifthInput)

        numbersValidator =
            NumbersValidator(
                context
            )
    }

    /**
     * Gives one field and its TextInputLayout their own validator. The callback does nothing while
     * textChangeListener is null.
     */
    private fun createValidator(layout: TextInputLayout, editText: EditText): SystemInputEditTextValidator {
        return SystemInputEditTextValidator(
            context,
            { textChangeListener?.invoke() },
            layout,
            editText
        )
    }

    /**
     * Bundle.getString with a default returns "" for a missing key, so a restored field never gets
     * null text.
     */
    private fun Bundle.readString(key: String): String {
        return getString(key, "")
    }

    /**
     * Called once, from the textChangeListener setter; a second call would add a second validator
     * to every field.
     */
    private fun attachTextListeners() {
        firstInput.addTextChangedListener(createValidator(firstLayout, firstInput))
        secondInput.addTextChangedListener(createValidator(secondLayout, secondInput))
        thirdInput.addTextChangedListener(createValidator(thirdLayout, thirdInput))
        fourthInput.addTextChangedListener(createValidator(fourthLayout, fourthInput))
        fifthInput.addTextChangedListener(createValidator(fifthLayout, fifthInput))
    }

    /**
     * Raw, unvalidated text of the five fields, in field order; the parent saves this snapshot and
     * passes it back to setEquationValues.
     */
    val state: EquationInputFourVariablesViewState
        get() {
            return EquationInputFourVariablesViewState(
                firstVariable = firstInput.text.toString(),
                secondVariable = secondInput.text.toString(),
                thirdVariable = thirdInput.text.toString(),
                fourVariable = fourthInput.text.toString(),
                equalNumber = fifthInput.text.toString()
            )
        }

    val userInput: DoubleArray
        get() {
            return doubleArrayOf(
                firstInput.text.toString().toDouble(),
                secondInput.text.toString().toDouble(),
                thirdInput.text.toString().toDouble(),
                fourthInput.text.toString().toDouble(),
                fifthInput.text.toString().toDouble()
            )
        }

    /**
     * Only the Boolean half of each validateNumber pair is used, and && stops checking at the
     * first field that fails.
     */
    fun isInputValid(): Boolean {
        return numbersValidator.validateNumber(
            firstInput.text.toString()
        ).first
            && numbersValidator.validateNumber(secondInput.text.toString()).first
            && numbersValidator.validateNumber(thirdInput.text.toString()).first
            && numbersValidator.validateNumber(fourthInput.text.toString()).first
            && numbersValidator.validateNumber(fifthInput.text.toString()).first
    }

    /**
     * A Bundle is the form written by onSaveInstanceState: the five texts are restored, then the
     * stored superclass state is passed up. Any other Parcelable goes to the superclass unchanged.
     * Once validators are attached, each setText here also runs them.
     */
    override fun onRestoreInstanceState(inState: Parcelable) {
        var restoredState: Parcelable? = null

        if (inState is Bundle) {
            firstInput.setText(inState.readString("num1StateKey"))
            secondInput.setText(inState.readString("num2StateKey"))
            thirdInput.setText(inState.readString("num3StateKey"))
            fourthInput.setText(inState.readString("num4StateKey"))
            fifthInput.setText(inState.readString("num5StateKey"))

            // Throws if the Bundle lacks "SUPER_STATE"; onSaveInstanceState always writes that
            // key.
            restoredState = inState.getParcelable<Parcelable>("SUPER_STATE")!!
        } else {
            restoredState = inState
        }

        super.onRestoreInstanceState(restoredState)
    }

    // The fields share layout ids with the other rows' fields, so their own saved states would
    // overwrite each other; this view saves and restores their text itself.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    /**
     * Restore also stops at this view, so the field texts come back only through
     * onRestoreInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * The keys must match those read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        state.putString("num1StateKey", firstInput.text.toString())
        state.putString("num2StateKey", secondInput.text.toString())
        state.putString("num3StateKey", thirdInput.text.toString())
        state.putString("num4StateKey", fourthInput.text.toString())
        state.putString("num5StateKey", fifthInput.text.toString())
        return state
    }

    /**
     * A null state returns early and leaves all five fields unchanged.
     */
    fun setEquationValues(values: EquationInputFourVariablesViewState?) {
        setEquationValues(values?.toList() ?: return)
    }

    /**
     * The list goes through MatrixValidator.validateArray with size 5 before indexes 0 to 4 fill
     * the fields. Index 4 is the fifth field, equalNumber in the state.
     */
    fun setEquationValues(values: List<String>) {
        MatrixValidator.validateArray(
            values,
            5
        )

        firstInput.setText(values[0])
        secondInput.setText(values[1])
        thirdInput.setText(values[2])
        fourthInput.setText(values[3])
        fifthInput.setText(values[4])
    }

    /**
     * Each value is shown as Double.toString gives it, so 2.0 appears as "2.0".
     */
    fun setEquationValues(values: DoubleArray) {
        setEquationValues(values.map { it.toString() })
    }

    /**
     * This is the id generated in init, not the layout id.
     */
    val firstInputFieldID get() = firstInput.id

    val lastInputFieldID get() = fifthInput.id

    /**
     * Lets a parent send focus from this row's last field to a field in another row.
     */
    fun setLastInputNextFocusDown(idResId: Int) {
        fifthInput.nextFocusDownId = idResId
    }

    fun setLastInputNextFocusForward(idResId: Int) {
        fifthInput.nextFocusForwardId = idResId
    }
}
