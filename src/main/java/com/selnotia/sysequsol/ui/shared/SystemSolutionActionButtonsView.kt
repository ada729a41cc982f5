/*
 * Holds a random-fill button and a solve button in a vertical layout, and lets a host attach click
 * handlers and switch the solve button on or off. The saved state is a Bundle that nests the
 * parent's state together with the solve button's enabled flag. Restoring unpacks that Bundle the
 * same way, so the enabled flag survives recreation.
 */
package com.selnotia.sysequsol.ui.shared

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.selnotia.sysequsol.R

class SystemSolutionActionButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val SUPER_STATE: String = "SUPER_STATE"
        private const val SOLVE_SYSTEM_BUTTON_ENABLED: String = "SOLVE_SYSTEM_BUTTON_ENABLED"
    }

    private lateinit var randomFillButton: MaterialButton
    private lateinit var solveSystemButton: MaterialButton

    init {
        // Weight 1 with MATCH_PARENT width only takes effect when the parent is a LinearLayout
        // that honours these params.
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also { layoutParams ->
            layoutParams.weight = 1f
            layoutParams.gravity = Gravity.CENTER
            orientation = VERTICAL
            this@SystemSolutionActionButtonsView.layoutParams = layoutParams
        }
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also { inflater: LayoutInflater ->
            inflater.inflate(R.layout.common_view_solution_action_buttons, this, true)
            randomFillButton = findViewById(R.id.system_solution_button_random_fill)
            solveSystemButton = findViewById(R.id.system_solution_button_calculate)
        }
    }

    /**
     * Call this only after construction, because the buttons are bound in init; each call replaces
     * any earlier listener.
     */
    fun setRandomFillButtonClickListener(listener: View.OnClickListener) {
        randomFillButton.setOnClickListener(listener)
    }

    fun setSolveSystemButtonClickListener(listener: View.OnClickListener) {
        solveSystemButton.setOnClickListener(listener)
    }

    fun setSolveSystemButtonEnabled(isEnabled: Boolean) {
        solveSystemButton.isEnabled = isEnabled
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also { bundle: Bundle ->
            bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState())
            bundle.putBoolean(SOLVE_SYSTEM_BUTTON_ENABLED, solveSystemButton.isEnabled)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val newState: Parcelable = if (state is Bundle) {
            // A Bundle without this key restores the button as disabled.
            solveSystemButton.isEnabled = state.getBoolean(SOLVE_SYSTEM_BUTTON_ENABLED, false)
            // Only the nested parent state is handed to super, which expects the state it produced
            // and not this Bundle; the !! throws if the key is absent.
            state.getParcelable<Parcelable>(SUPER_STATE)!!
        }
        else {
            state
        }

        super.onRestoreInstanceState(newState)
    }

}
