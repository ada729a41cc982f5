/*
 * Binds R.layout.common_view_variable_calculation after it is inflated into a caller-supplied
 * parent, which becomes rootView. bind finds a fraction container, numerator, denominator, number
 * text and value text by id. It wraps the divider view in a nested
 * CommonDeterminantDividerDynamicWidthBinding, so callers reach the divider through that binding.
 * Lookups run in a fixed order, and the first id not found stops binding with a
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
 * Binding for a variable calculation block: a number text, a fraction and a value text, merged
 * into a parent.
 */
public final class CommonViewVariableCalculationBinding implements ViewBinding {
  /**
   * The parent given to inflate or bind. All id lookups search under it.
   */
  public final View rootView;

  @NonNull
  public final LinearLayout variableCalculationFractionContainer;

  @NonNull
  public final TextView variableCalculationFractionDenominator;

  /**
   * A nested binding whose root and divider fields both hold the divider view found by id.
   */
  @NonNull
  public final CommonDeterminantDividerDynamicWidthBinding variableCalculationFractionDivider;

  @NonNull
  public final TextView variableCalculationFractionNumerator;

  @NonNull
  public final TextView variableCalculationNumberText;

  @NonNull
  public final TextView variableCalculationValueText;

  public CommonViewVariableCalculationBinding(@NonNull View rootView,
      @NonNull LinearLayout variableCalculationFractionContainer,
      @NonNull TextView variableCalculationFractionDenominator,
      @NonNull CommonDeterminantDividerDynamicWidthBinding variableCalculationFractionDivider,
      @NonNull TextView variableCalculationFractionNumerator,
      @NonNull TextView variableCalculationNumberText,
      @NonNull TextView variableCalculationValueText) {
    this.rootView = rootView;
    this.variableCalculationFractionContainer = variableCalculationFractionContainer;
    this.variableCalculationFractionDenominator = variableCalculationFractionDenominator;
    this.variableCalculationFractionDivider = variableCalculationFractionDivider;
    this.variableCalculationFractionNumerator = variableCalculationFractionNumerator;
    this.variableCalculationNumberText = variableCalculationNumberText;
    this.variableCalculationValueText = variableCalculationValueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewVariableCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent before bind searches it.
    inflater.inflate(R.layout.common_view_variable_calculation, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewVariableCalculationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block for the throw below. A missing container is
    // therefore reported before any other id.
    missingId: {
      id = R.id.variable_calculation_fraction_container;
      LinearLayout variableCalculationFractionContainer = ViewBindings.findChildViewById(rootView, id);
      if (variableCalculationFractionContainer == null) {
        break missingId;
      }

      id = R.id.variable_calculation_fraction_denominator;
      TextView variableCalculationFractionDenominator = ViewBindings.findChildViewById(rootView, id);
      if (variableCalculationFractionDenominator == null) {
        break missingId;
      }

      id = R.id.variable_calculation_fraction_divider;
      // Looked up as a plain View so the divider's own binding can wrap it. Its class is not
      // checked.
      View variableCalculationFractionDivider = ViewBindings.findChildViewById(rootView, id);
      if (variableCalculationFractionDivider == null) {
        break missingId;
      }
      // This call cannot fail, because the nested bind rejects only null and the null case has
      // already broken out. It runs before the numerator lookup, so a later missing view discards
      // this nested binding.
      CommonDeterminantDividerDynamicWidthBinding binding_variableCalculationFractionDivider = CommonDeterminantDividerDynamicWidthBinding.bind(variableCalculationFractionDivider);

      id = R.id.variable_calculation_fraction_numerator;
      TextView variableCalculationFractionNumerator = ViewBindings.findChildViewById(rootView, id);
      if (variableCalculationFractionNumerator == null) {
        break missingId;
      }

      id = R.id.variable_calculation_number_text;
      TextView variableCalculationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (variableCalculationNumberText == null) {
        break missingId;
      }

      id = R.id.variable_calculation_value_text;
      TextView variableCalculationValueText = ViewBindings.findChildViewById(rootView, id);
      if (variableCalculationValueText == null) {
        break missingId;
      }

      // Receives the nested divider binding, not the raw divider view.
      return new CommonViewVariableCalculationBinding(rootView,
          variableCalculationFractionContainer, variableCalculationFractionDenominator,
          binding_variableCalculationFractionDivider, variableCalculationFractionNumerator,
          variableCalculationNumberText, variableCalculationValueText);
    }
    // Gives a name in package:type/entry form, for example one ending in
    // :id/variable_calculation_value_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
