/*
 * Builds one equation row of four text fields, three coefficients then the right-hand side, by
 * inflating a layout into a seven-column grid. The first and last fields get generated IDs so a
 * parent can chain focus between rows, and the last field's IME options come from a styleable
 * attribute. Validators are attached on the first listener assignment and call back through
 * whatever listener is current. The row saves and restores its own field text as Bundle strings,
 * and it returns that text as a state object, as parsed doubles or as a validity check.
 */
package com.selnotia.sysequsol.ui.solution_x3.subviews.system_input

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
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

class EquationInputThreeVariablesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    lateinit var firstInputLayout: TextInputLayout
    lateinit var firstInput: EditText
    lateinit var secondInputLayout: TextInputLayout
    lateinit var secondInput: EditText
    lateinit var thirdInputLayout: TextInputLayout
    lateinit var thirdInput: EditText
    lateinit var fourthInputLayout: TextInputLayout
    lateinit var fourthInput: EditText
    /**
     * Used only by isInputValid; it is assigned after initView, which does not touch it.
     */
    private val numbersValidator: NumbersValidator

    init {
        initView(attrs)
        numbersValidator = NumbersValidator(context)
    }

    /**
     * While textChangeListener is null the lambda does nothing, because the safe call skips
     * invoke.
     */
    private fun createValidator(
        inputLayout: TextInputLayout, editText: EditText
    ) = SystemInputEditTextValidator(context, { textChangeListener?.invoke() }, inputLayout, editText)

    /**
     * Returns the empty string when the key is absent, so a field missing from the bundle is
     * cleared rather than left as it is.
     */
    private fun getBundleString(bundle: Bundle, key: String): String {
        return bundle.getString(key, "")
    }

    private fun initView(attrs: AttributeSet?) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        columnCount = 7
        rowCount = 1
        useDefaultMargins = true
        layoutParams = params

        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the four fields children of this grid, which every findViewById
        // below relies on.
        inflater.inflate(R.layout.solution_x3_equation_input, this, true)

        // First and last inputs get unique IDs so focus can be chained between equation rows.
        firstInputLayout = findViewById(R.id.sys3_var_1_layout)
        firstInput = findViewById<EditText>(R.id.sys3_var_1).also {
            it.id = View.generateViewId()
        }
        // The middle fields keep their layout IDs, which repeat in every row, so lookups for them
        // must go through this row.
        secondInputLayout = findViewById(R.id.sys3_var_2_layout)
        secondInput = findViewById(R.id.sys3_var_2)
        thirdInputLayout = findViewById(R.id.sys3_var_3_layout)
        thirdInput = findViewById(R.id.sys3_var_3)
        fourthInputLayout = findViewById(R.id.sys3_var_4_layout)
        fourthInput= findViewById<EditText>(R.id.sys3_var_4).also {
            it.id = View.generateViewId()
        }
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.EquationInputThreeVariablesView, 0, 0
        )
        // Without the attribute, the last field gets IME_ACTION_UNSPECIFIED; the array is recycled
        // only after this read.
        val lastInputIME = attributes.getInt(
            R.styleable.EquationInputThreeVariablesView_lastInputX3ImeOptions,
            EquationInputViewIMEOptions.IME_ACTION_UNSPECIFIED.value
        )
        attributes.recycle()
        setEquationInputIMEOptions(lastInputIME, fourthInput)
    }

    /**
     * Stops a second TextWatcher from being added to each field when the listener is assigned
     * again.
     */
    private var validatorsAttached = false

    /**
     * The first assignment attaches the four validators; they call whichever listener is current.
     */
    var textChangeListener: (() -> Unit)? = null
        set(listener) {
            field = listener
            // Assigning null also attaches the validators, and it happens only once.
            if (!validatorsAttached) attachValidators()
            validatorsAttached = true
        }

    private fun attachValidators() {
        firstInput.addTextChangedListener(
            createValidator(
                firstInputLayout, firstInput
            )
        )

        secondInput.addTextChangedListener(
            createValidator(
                secondInputLayout, secondInput
            )
        )

        thirdInput.addTextChangedListener(
            createValidator(
                thirdInputLayout, thirdInput
            )
        )

        fourthInput.addTextChangedListener(
            createValidator(
                fourthInputLayout, fourthInput
            )
        )
    }

    /**
     * Takes the raw text without parsing, so empty or invalid entries are kept exactly as typed.
     */
    fun getState(): EquationInputThreeVariablesViewState = EquationInputThreeVariablesViewState(
        firstInput.text.toString(),
        secondInput.text.toString(),
        thirdInput.text.toString(),
        fourthInput.text.toString()
    )

    fun getUserInput() = doubleArrayOf(
        firstInput.text.toString().toDouble(),
        secondInput.text.toString().toDouble(),
        thirdInput.text.toString().toDouble(),
        fourthInput.text.toString().toDouble()
    )

    fun isInputValid(): Boolean {
        // Uses only the boolean first element of each validateNumber result, and && stops at the
        // first field that fails.
        return numbersValidator.validateNumber(firstInput.text.toString()).first &&
            numbersValidator.validateNumber(secondInput.text.toString()).first &&
            numbersValidator.validateNumber(thirdInput.text.toString()).first &&
            numbersValidator.validateNumber(fourthInput.text.toString()).first
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState = state
        // A non-Bundle state goes straight to super. If validators are already attached, each
        // setText runs them and then the current listener.
        if (viewState is Bundle) {
            firstInput.setText(getBundleString(viewState, "sys3_num1StateKey"))
            secondInput.setText(getBundleString(viewState, "sys3_num2StateKey"))
            thirdInput.setText(getBundleString(viewState, "sys3_num3StateKey"))
            fourthInput.setText(getBundleString(viewState, "sys3_num4StateKey"))
            // The !! throws if the bundle has no SUPER_STATE entry, which onSaveInstanceState
            // always writes.
            viewState = viewState.getParcelable<Parcelable>("SUPER_STATE")!!
        }
        super.onRestoreInstanceState(viewState)
    }

    // The fields share layout ids with the other rows' fields, so their own saved states would
    // overwrite each other; this view saves and restores their text itself.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    /**
     * Pairs with the freeze above, so the fields' own entries are never restored from the shared
     * container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())

        // These keys must match the ones read in onRestoreInstanceState exactly.
        bundle.putString("sys3_num1StateKey", firstInput.text.toString())
        bundle.putString("sys3_num2StateKey", secondInput.text.toString())
        bundle.putString("sys3_num3StateKey", thirdInput.text.toString())
        bundle.putString("sys3_num4StateKey", fourthInput.text.toString())
        return bundle
    }

    fun setEquationValues(equationValuesThreeElement: EquationInputThreeVariablesViewState?) {
        // A null state leaves all four fields unchanged.
        equationValuesThreeElement?.let {
            setEquationValues(it.toList())
        }
    }

    fun setEquationValues(list: List<String>) {
        // Runs with an expected size of 4 before any field is written; index 3 holds the
        // right-hand side.
        MatrixValidator.validateArray(list, 4)
        firstInput.setText(list[0])
        secondInput.setText(list[1])
        thirdInput.setText(list[2])
        fourthInput.setText(list[3])
    }

    fun setEquationValues(array: DoubleArray) {
        // Uses Double.toString, so 2 shows as "2.0" and 0.00001 as "1.0E-5".
        setEquationValues(array.map { it.toString() })
    }

    /**
     * Both getters return the generated IDs set in initView, not the layout IDs.
     */
    fun getFirstInputFieldID() = firstInput.id
    fun getLastInputFieldID() = fourthInput.id

    /**
     * The target is meant to be another row's ID, such as one taken from its
     * getFirstInputFieldID().
     */
    fun setLastInputNextFocusDown(nextFieldID: Int) {
        fourthInput.nextFocusDownId = nextFieldID
    }

    fun setLastInputNextFocusForward(nextFieldID: Int) {
        fourthInput.nextFocusForwardId = nextFieldID
    }
}
