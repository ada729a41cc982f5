/*
 * Binds the views of the solution_x4_determinant_formulas layout, whose root is a GridLayout
 * holding four VariableFormulaView children. inflate creates the layout's own root view, adds it
 * to a parent only when asked, and passes it to bind. bind uses that root as the container field
 * and finds the four formula views beneath it.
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

public final class SolutionX4DeterminantFormulasBinding implements ViewBinding {
  public final GridLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final GridLayout sys4DeterminantFormulasContainer;

  @NonNull
  public final VariableFormulaView sys4FirstDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys4FourthDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys4SecondDeterminantFormula;

  @NonNull
  public final VariableFormulaView sys4ThirdDeterminantFormula;

  public SolutionX4DeterminantFormulasBinding(GridLayout rootView,
      GridLayout sys4DeterminantFormulasContainer,
      VariableFormulaView sys4FirstDeterminantFormula,
      VariableFormulaView sys4FourthDeterminantFormula,
      VariableFormulaView sys4SecondDeterminantFormula,
      VariableFormulaView sys4ThirdDeterminantFormula) {
    this.rootView = rootView;
    this.sys4DeterminantFormulasContainer = sys4DeterminantFormulasContainer;
    this.sys4FirstDeterminantFormula = sys4FirstDeterminantFormula;
    this.sys4FourthDeterminantFormula = sys4FourthDeterminantFormula;
    this.sys4SecondDeterminantFormula = sys4SecondDeterminantFormula;
    this.sys4ThirdDeterminantFormula = sys4ThirdDeterminantFormula;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX4DeterminantFormulasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not turned into LayoutParams. A
    // caller that adds this root somewhere else must set them, or the new parent's defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionX4DeterminantFormulasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent, when given, to build LayoutParams for
    // the root. The root is then added by hand only if attachToParent is true, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.solution_x4_determinant_formulas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionX4DeterminantFormulasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast fails with ClassCastException, before any lookup runs, if bind receives a view
      // that is not a GridLayout.
      GridLayout sys4DeterminantFormulasContainer = (GridLayout) rootView;

      id = R.id.sys4_first_determinant_formula;
      VariableFormulaView sys4FirstDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys4FirstDeterminantFormula == null) {
        break missingId;
      }

      // Lookups run first, fourth, second, third. If both the second and fourth formulas are
      // missing, the fourth's ID is the one reported.
      id = R.id.sys4_fourth_determinant_formula;
      VariableFormulaView sys4FourthDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys4FourthDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys4_second_determinant_formula;
      VariableFormulaView sys4SecondDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys4SecondDeterminantFormula == null) {
        break missingId;
      }

      id = R.id.sys4_third_determinant_formula;
      VariableFormulaView sys4ThirdDeterminantFormula = ViewBindings.findChildViewById(rootView, id);
      if (sys4ThirdDeterminantFormula == null) {
        break missingId;
      }

      return new SolutionX4DeterminantFormulasBinding((GridLayout) rootView,
          sys4DeterminantFormulasContainer, sys4FirstDeterminantFormula,
          sys4FourthDeterminantFormula, sys4SecondDeterminantFormula, sys4ThirdDeterminantFormula);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
