/*
 * Binds a GridLayout root that holds six VariableFormulaView cells and exposes each cell as a
 * typed field. Inflation always goes through the three-argument path, which inflates without
 * attaching and attaches afterwards only on request. bind casts the root, finds the six cells and
 * throws with the resource name of the first one missing. The container field and rootView hold
 * the same GridLayout object.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;
import com.selnotia.sysequsol.ui.shared.VariableFormulaView;

public final class SolutionX6DeterminantFormulasBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  /**
   * This is set from the same cast of rootView as the rootView field, not looked up by id, so both
   * fields refer to one GridLayout.
   */
  @NonNull
  public final GridLayout sys6DeterminantFormulasContainer;

  /**
   * The formula fields, like the constructor parameters, follow the alphabetical order of their
   * names (Fifth, First, Fourth, Second, Sixth, Third), not first-to-sixth order. Arguments must
   * be passed in that order, and a swap between two of them still compiles.
   */
  @NonNull
  public final VariableFormulaView sys6FifthDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys6FirstDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys6FourthDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys6SecondDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys6SixthDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys6ThirdDeterminantFormula;

  public SolutionX6DeterminantFormulasBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout sys6DeterminantFormulasContainer,
      @NonNull VariableFormulaView sys6FifthDeterminantFormula,
      @NonNull VariableFormulaView sys6FirstDeterminantFormula,
      @NonNull VariableFormulaView sys6FourthDeterminantFormula,
      @NonNull VariableFormulaView sys6SecondDeterminantFormula,
      @NonNull VariableFormulaView sys6SixthDeterminantFormula,
      @NonNull VariableFormulaView sys6ThirdDeterminantFormula) {
    this.rootView = rootView;
    this.sys6DeterminantFormulasContainer = sys6DeterminantFormulasContainer;
    this.sys6FifthDeterminantFormula = sys6FifthDeterminantFormula;
    this.sys6FirstDeterminantFormula = sys6FirstDeterminantFormula;
    this.sys6FourthDeterminantFormula = sys6FourthDeterminantFormula;
    this.sys6SecondDeterminantFormula = sys6SecondDeterminantFormula;
    this.sys6SixthDeterminantFormula = sys6SixthDeterminantFormula;
    this.sys6ThirdDeterminantFormula = sys6ThirdDeterminantFormula;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX6DeterminantFormulasBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent here is null, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionX6DeterminantFormulasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching happens
    // below, so the returned root is the layout root in both cases.
    View root = inflater.inflate(R.layout.solution_x6_determinant_formulas, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionX6DeterminantFormulasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if rootView is not a GridLayout, before any id lookup
      // runs.
      GridLayout sys6DeterminantFormulasContainer = (GridLayout) rootView;

      // Lookups run in field order. The first one that returns null breaks out with id still set
      // to that view's id, so each call reports at most one missing view.
      id = R.id.sys6_fifth_determinant_formula;
      VariableFormulaView sys6FifthDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys6FifthDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys6_first_determinant_formula;
      VariableFormulaView sys6FirstDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys6FirstDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys6_fourth_determinant_formula;
      VariableFormulaView sys6FourthDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys6FourthDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys6_second_determinant_formula;
      VariableFormulaView sys6SecondDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys6SecondDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys6_sixth_determinant_formula;
      VariableFormulaView sys6SixthDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys6SixthDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys6_third_determinant_formula;
      VariableFormulaView sys6ThirdDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys6ThirdDeterminantFormula == null) {
        break missingId;
      }

      return new SolutionX6DeterminantFormulasBinding((GridLayout) rootView,
          sys6DeterminantFormulasContainer, sys6FifthDeterminantFormula,
          sys6FirstDeterminantFormula, sys6FourthDeterminantFormula,
          sys6SecondDeterminantFormula, sys6SixthDeterminantFormula,
          sys6ThirdDeterminantFormula);
    }
    // This is reached only by a break. getResourceName gives the readable resource name for the
    // message, and the error surfaces as a NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
