/*
 * A one-row grid holding seven numeric fields: six coefficients, then the value after the equals
 * sign. Callers can read the fields as a raw-text state object, as a DoubleArray, or as a validity
 * flag. They can fill the fields from a string list, a state object or doubles, and each form goes
 * through the list overload. Validators are attached once, when textChangeListener is first set.
 * Instance state is kept in one Bundle holding the parent state plus the seven texts, and the
 * children's own saved state is skipped.
 */
package com.selnotia.sysequsol.ui.solution_x6.subviews.system_input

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

class EquationInputSixVariablesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    /**
     * Each field is paired with its TextInputLayout and is set once in init. The seventh pair is
     * always read and written last, at index 6, in every array and list below.
     */
    lateinit var firstInputLayout : TextInputLayout; private set
    lateinit var firstInput : EditText; private set
    lateinit var secondInputLayout : TextInputLayout; private set
    lateinit var secondInput : EditText; private set
    lateinit var thirdInputLayout : TextInputLayout; private set
    lateinit var thirdInput : EditText; private set
    lateinit var fourthInputLayout : TextInputLayout; private set
    lateinit var fourthInput : EditText; private set
    lateinit var fifthInputLayout : TextInputLayout; private set
    lateinit var fifthInput : EditText; private set
    lateinit var sixthInputLayout : TextInputLayout; private set
    lateinit var sixthInput : EditText; private set
    lateinit var seventhInputLayout : TextInputLayout; private set
    lateinit var seventhInput : EditText; private set

    /**
     * Used only by isInputValid.
     */
    private lateinit var numbersValidator : NumbersValidator

    /**
     * Keeps the seven watchers from being attached again on later assignments, which would stack
     * duplicate validators on each field.
     */
    private var textChangedListenersAdded = false

    var textChangeListener : (() -> Unit)? = null
        set(value) {
            field = value
            // Listeners are added on the first assignment only; they call the listener current when
            // they fire.
            if (!textChangedListenersAdded) addTextChangedListeners()
            textChangedListenersAdded = true
        }

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        columnCount = 13
        rowCount = 1
        useDefaultMargins = true

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated children become children of this grid, and the
        // findViewById calls below find them.
        inflater.inflate(R.layout.solution_x6_equation_input, this, true)

        //First variable
        firstInputLayout = findViewById(R.id.sys6_var_1_layout)
        firstInput = findViewById(R.id.sys6_var_1)

        // Every instance inflates the same layout and so gets the same XML ids. A generated id
        // makes this field addressable as a focus target through getFirstInputFieldID.
        firstInput.id = View.generateViewId()

        //Second variable
        secondInputLayout = findViewById(R.id.sys6_var_2_layout)
        secondInput = findViewById(R.id.sys6_var_2)

        //Third variable
        thirdInputLayout = findViewById(R.id.sys6_var_3_layout)
        thirdInput = findViewById(R.id.sys6_var_3)

        //Fourth variable
        fourthInputLayout = findViewById(R.id.sys6_var_4_layout)
        fourthInput = findViewById(R.id.sys6_var_4)

        //Fifth variable
        fifthInputLayout = findViewById(R.id.sys6_var_5_layout)
        fifthInput = findViewById(R.id.sys6_var_5)

        //Sixth variable
        sixthInputLayout = findViewById(R.id.sys6_var_6_layout)
        sixthInput = findViewById(R.id.sys6_var_6)

        //Equal number
        seventhInputLayout = findViewById(R.id.sys6_var_7_layout)
        seventhInput = findViewById(R.id.sys6_var_7)

        // Given a unique id for the same reason, so getLastInputFieldID returns a value that
        // belongs to this row only.
        seventhInput.id = View.generateViewId()

        //Assign styleable
        val array= context.obtainStyledAttributes(attrs, R.styleable.EquationInputSixVariablesView, 0, 0)
        // IME_ACTION_UNSPECIFIED is used when the attribute is absent from the XML.
        val lastInputX6ImeOptions = array.getInt(R.styleable.EquationInputSixVariablesView_lastInputX6ImeOptions, EquationInputViewIMEOptions.IME_ACTION_UNSPECIFIED.value)
        // The TypedArray must not be read after recycle, so the value is copied out first.
        array.recycle()

        //Assign IMEOptions
        setEquationInputIMEOptions(lastInputX6ImeOptions, seventhInput)

        numbersValidator = NumbersValidator(context)
    }

    /**
     * The lambda reads textChangeListener when it fires rather than capturing it here, so a later
     * assignment takes effect and a null listener makes it a no-op.
     */
    private fun createValidator(textInputLayout: TextInputLayout, editText: EditText) : SystemInputEditTextValidator =
        SystemInputEditTextValidator(
            context = context,
            textChangeListener = { textChangeListener?.invoke() },
            textInputLayout = textInputLayout,
            editText = editText
        )

    /**
     * Called only from the textChangeListener setter, which means no validation runs while that
     * property is still unset.
     */
    private fun addTextChangedListeners() {
        firstInput.addTextChangedListener(createValidator(firstInputLayout, firstInput))
        secondInput.addTextChangedListener(createValidator(secondInputLayout, secondInput))
        thirdInput.addTextChangedListener(createValidator(thirdInputLayout, thirdInput))
        fourthInput.addTextChangedListener(createValidator(fourthInputLayout, fourthInput))
        fifthInput.addTextChangedListener(createValidator(fifthInputLayout, fifthInput))
        sixthInput.addTextChangedListener(createValidator(sixthInputLayout, sixthInput))
        seventhInput.addTextChangedListener(createValidator(seventhInputLayout, seventhInput))
    }

    /**
     * A snapshot of the raw texts, with no parsing, so empty or malformed entries are kept exactly
     * as typed.
     */
    val state : EquationInputSixVariablesViewState
        get() = EquationInputSixVariablesViewState(
            firstVariable = firstInput.text.toString(),
            secondVariable = secondInput.text.toString(),
            thirdVariable = thirdInput.text.toString(),
            fourVariable = fourthInput.text.toString(),
            fiveVariable = fifthInput.text.toString(),
            sixVariable = sixthInput.text.toString(),
            equalNumber = seventhInput.text.toString()
        )

    val userInput : DoubleArray
        get() = doubleArrayOf(
            firstInput.text.toString().toDouble(),
            secondInput.text.toString().toDouble(),
            thirdInput.text.toString().toDouble(),
            fourthInput.text.toString().toDouble(),
            fifthInput.text.toString().toDouble(),
            sixthInput.text.toString().toDouble(),
            seventhInput.text.toString().toDouble()
        )

    /**
     * && short-circuits, so checking stops at the first field whose result has false as its first
     * element. The second element of each pair is ignored.
     */
    val isInputValid : Boolean
        get() = numbersValidator.validateNumber(firstInput.text.toString()).first &&
                numbersValidator.validateNumber(secondInput.text.toString()).first &&
                numbersValidator.validateNumber(thirdInput.text.toString()).first &&
                numbersValidator.validateNumber(fourthInput.text.toString()).first &&
                numbersValidator.validateNumber(fifthInput.text.toString()).first &&
                numbersValidator.validateNumber(sixthInput.text.toString()).first &&
                numbersValidator.validateNumber(seventhInput.text.toString()).first

    /**
     * A Bundle here is the one built by onSaveInstanceState, and a missing key gives that field
     * empty text. Any other Parcelable goes to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        var superState = state
        if (state is Bundle) {
            firstInput.setText(getBundleString(state, num1StateKey))
            secondInput.setText(getBundleString(state, num2StateKey))
            thirdInput.setText(getBundleString(state, num3StateKey))
            fourthInput.setText(getBundleString(state, num4StateKey))
            fifthInput.setText(getBundleString(state, num5StateKey))
            sixthInput.setText(getBundleString(state, num6StateKey))
            seventhInput.setText(getBundleString(state, num7StateKey))
            // The !! throws if the Bundle has no super state under superStateKey.
            superState = state.getParcelable(superStateKey)!!
        }
        super.onRestoreInstanceState(superState)
    }

    // The fields share layout ids with the other rows' fields, so their own saved states would
    // overwrite each other; this view saves and restores their text itself.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    /**
     * Children never receive their restore dispatch, so their texts come back only through
     * onRestoreInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    /**
     * The parent's state is nested under its own key so that onRestoreInstanceState can unwrap it
     * and pass it back to super.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(superStateKey, super.onSaveInstanceState())
        bundle.putString(num1StateKey, firstInput.text.toString())
        bundle.putString(num2StateKey, secondInput.text.toString())
        bundle.putString(num3StateKey, thirdInput.text.toString())
        bundle.putString(num4StateKey, fourthInput.text.toString())
        bundle.putString(num5StateKey, fifthInput.text.toString())
        bundle.putString(num6StateKey, sixthInput.text.toString())
        bundle.putString(num7StateKey, seventhInput.text.toString())

        return bundle
    }

    /**
     * The size is checked against 7 before any field is written. Each setText fires the attached
     * watchers, so once listeners exist the validator and textChangeListener run once per field. A
     * null entry leaves that field empty.
     */
    fun setEquationValues(stringList: List<String?>){
        //Check matrix size
        MatrixValidator.validateArray(stringList, 7)
        //Assign values
        firstInput.setText(stringList[0])
        secondInput.setText(stringList[1])
        thirdInput.setText(stringList[2])
        fourthInput.setText(stringList[3])
        fifthInput.setText(stringList[4])
        sixthInput.setText(stringList[5])
        seventhInput.setText(stringList[6])
    }

    /**
     * A null state leaves every field unchanged.
     */
    fun setEquationValues(state: EquationInputSixVariablesViewState?) {
        state?.toList()?.let { setEquationValues(it) }
    }

    fun setEquationValues(doubleArray: DoubleArray) {
        // Each value is formatted by Double.toString, so 3.0 becomes "3.0" rather than "3", and
        // 1e-7 becomes "1.0E-7".
        setEquationValues(doubleArray.map { it.toString() })
    }

    /**
     * Returns "" when the key is absent, so a Bundle saved without a field still restores it as
     * empty text.
     */
    fun getBundleString(bundle: Bundle, key: String) : String {
        return bundle.getString(key, "")
    }

    fun getFirstInputFieldID() : Int {
        return firstInput.id
    }

    /**
     * Lets a caller send focus from this row's last field to another field, such as the next row's
     * first field, by passing that field's id.
     */
    fun setLastInputNextFocusDown(fieldId: Int) {
        seventhInput.nextFocusDownId = fieldId
    }

    fun setLastInputNextFocusForward(fieldId: Int) {
        seventhInput.nextFocusForwardId = fieldId
    }

    fun getLastInputFieldID() : Int {
        return seventhInput.id
    }

    companion object {
        /**
         * The "sys6_" prefix keeps these keys distinct within the Bundle, which holds only this
         * view's entries plus the super state.
         */
        private const val superStateKey = "SUPER_STATE"
        private const val num1StateKey  = "sys6_num1StateKey"
        private const val num2StateKey  = "sys6_num2StateKey"
        private const val num3StateKey  = "sys6_num3StateKey"
        private const val num4StateKey  = "sys6_num4StateKey"
        private const val num5StateKey  = "sys6_num5StateKey"
        private const val num6StateKey  = "sys6_num6StateKey"
        private const val num7StateKey  = "sys6_num7StateKey"
    }

}
