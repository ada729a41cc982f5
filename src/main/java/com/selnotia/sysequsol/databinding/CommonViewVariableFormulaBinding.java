/*
 * Binds R.layout.common_view_variable_formula after it is inflated into a caller-supplied parent,
 * which becomes rootView. bind resolves a prefix text, a fraction layout, numerator and
 * denominator texts, a semicolon and a horizontal line. It wraps the line in a nested
 * CommonDeterminantDividerFixedSizeBinding. The first id not found stops binding with a
 * NullPointerException naming it.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;

/**
 * Binding for a variable formula block: a prefix text, a fraction and a semicolon, merged into a
 * parent.
 */
public final class CommonViewVariableFormulaBinding implements ViewBinding {
  /**
   * The parent given to inflate or bind, not a view created by this layout.
   */
  public final View rootView;

  /**
   * Fixed-size divider line of the fraction.
   */
  @NonNull
  public final CommonDeterminantDividerFixedSizeBinding sys2Var1HorLine;

  @NonNull
  public final TextView variableFormulaDenominator;

  @NonNull
  public final LinearLayout variableFormulaFractionLayout;

  @NonNull
  public final TextView variableFormulaNumerator;

  @NonNull
  public final TextView variableFormulaPrefixText;

  @NonNull
  public final TextView variableFormulaSemicolon;

  public CommonViewVariableFormulaBinding(@NonNull View rootView,
      @NonNull CommonDeterminantDividerFixedSizeBinding sys2Var1HorLine,
      @NonNull TextView variableFormulaDenominator,
      @NonNull LinearLayout variableFormulaFractionLayout,
      @NonNull TextView variableFormulaNumerator, @NonNull TextView variableFormulaPrefixText,
      @NonNull TextView variableFormulaSemicolon) {
    this.rootView = rootView;
    this.sys2Var1HorLine = sys2Var1HorLine;
    this.variableFormulaDenominator = variableFormulaDenominator;
    this.variableFormulaFractionLayout = variableFormulaFractionLayout;
    this.variableFormulaNumerator = variableFormulaNumerator;
    this.variableFormulaPrefixText = variableFormulaPrefixText;
    this.variableFormulaSemicolon = variableFormulaSemicolon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewVariableFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which bind then searches.
    inflater.inflate(R.layout.common_view_variable_formula, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewVariableFormulaBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The line is looked up first, so its id is the one reported whenever it is missing, even if
      // other views are missing too.
      id = R.id.sys2_var1_hor_line;
      // Kept as a plain View because the nested binding, not this class, exposes it.
      View sys2Var1HorLine = ViewBindings.findChildViewById(rootView, id);
      if (sys2Var1HorLine == null) {
        break missingId;
      }
      // Wrapping cannot fail here, since the null case has already broken out. The nested
      // binding's root and divider fields both hold this view.
      CommonDeterminantDividerFixedSizeBinding binding_sys2Var1HorLine = CommonDeterminantDividerFixedSizeBinding.bind(sys2Var1HorLine);

      id = R.id.variable_formula_denominator;
      TextView variableFormulaDenominator = ViewBindings.findChildViewById(rootView, id);
      if (variableFormulaDenominator == null) {
        break missingId;
      }

      id = R.id.variable_formula_fraction_layout;
      LinearLayout variableFormulaFractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (variableFormulaFractionLayout == null) {
        break missingId;
      }

      id = R.id.variable_formula_numerator;
      TextView variableFormulaNumerator = ViewBindings.findChildViewById(rootView, id);
      if (variableFormulaNumerator == null) {
        break missingId;
      }

      id = R.id.variable_formula_prefix_text;
      TextView variableFormulaPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (variableFormulaPrefixText == null) {
        break missingId;
      }

      id = R.id.variable_formula_semicolon;
      TextView variableFormulaSemicolon = ViewBindings.findChildViewById(rootView, id);
      if (variableFormulaSemicolon == null) {
        break missingId;
      }

      // Passes the nested line binding rather than the raw line view.
      return new CommonViewVariableFormulaBinding(rootView, binding_sys2Var1HorLine,
          variableFormulaDenominator, variableFormulaFractionLayout, variableFormulaNumerator,
          variableFormulaPrefixText, variableFormulaSemicolon);
    }
    // Gives a name in package:type/entry form, for example one ending in
    // :id/variable_formula_semicolon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
