/*
 * Holds typed references to the six EquationInputSixVariablesView children of the system-input
 * layout. inflate requires a parent, inflates the layout into it and then binds that parent, so
 * the parent serves as the root. bind looks up the six children under the root and throws a
 * NullPointerException, naming the resource, at the first one absent.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;
import com.selnotia.sysequsol.ui.solution_x6.subviews.system_input.EquationInputSixVariablesView;

public final class SolutionX6SystemInputBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, since the layout's views are attached straight
   * into it.
   */
  @NonNull
  public final View rootView;

  /**
   * Fields are in alphabetical order of name (First, Five, Four, Second, Six, Third), not in
   * equation order. The constructor takes its arguments in that same order, and all six share one
   * type, so a swap compiles silently.
   */
  @NonNull
  public final EquationInputSixVariablesView sys6FirstEquationLayout;

  @NonNull
  public final EquationInputSixVariablesView sys6FiveEquationLayout;

  @NonNull
  public final EquationInputSixVariablesView sys6FourEquationLayout;

  @NonNull
  public final EquationInputSixVariablesView sys6SecondEquationLayout;

  @NonNull
  public final EquationInputSixVariablesView sys6SixEquationLayout;

  @NonNull
  public final EquationInputSixVariablesView sys6ThirdEquationLayout;

  public SolutionX6SystemInputBinding(@NonNull View rootView,
      @NonNull EquationInputSixVariablesView sys6FirstEquationLayout,
      @NonNull EquationInputSixVariablesView sys6FiveEquationLayout,
      @NonNull EquationInputSixVariablesView sys6FourEquationLayout,
      @NonNull EquationInputSixVariablesView sys6SecondEquationLayout,
      @NonNull EquationInputSixVariablesView sys6SixEquationLayout,
      @NonNull EquationInputSixVariablesView sys6ThirdEquationLayout) {
    this.rootView = rootView;
    this.sys6FirstEquationLayout = sys6FirstEquationLayout;
    this.sys6FiveEquationLayout = sys6FiveEquationLayout;
    this.sys6FourEquationLayout = sys6FourEquationLayout;
    this.sys6SecondEquationLayout = sys6SecondEquationLayout;
    this.sys6SixEquationLayout = sys6SixEquationLayout;
    this.sys6ThirdEquationLayout = sys6ThirdEquationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX6SystemInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with the argument name in the message, since inflation
    // below attaches into it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, and the returned view is not kept. bind then
    // searches from parent.
    inflater.inflate(R.layout.solution_x6_system_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX6SystemInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break carries the failing id out of the block. Lookups
      // follow field order, so Five and Four are checked before Second.
      id = R.id.sys6_first_equation_layout;
      EquationInputSixVariablesView sys6FirstEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys6FirstEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys6_five_equation_layout;
      EquationInputSixVariablesView sys6FiveEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys6FiveEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys6_four_equation_layout;
      EquationInputSixVariablesView sys6FourEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys6FourEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys6_second_equation_layout;
      EquationInputSixVariablesView sys6SecondEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys6SecondEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys6_six_equation_layout;
      EquationInputSixVariablesView sys6SixEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys6SixEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys6_third_equation_layout;
      EquationInputSixVariablesView sys6ThirdEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys6ThirdEquationLayout == null) {
        break missingId;
      }

      return new SolutionX6SystemInputBinding(rootView, sys6FirstEquationLayout,
          sys6FiveEquationLayout, sys6FourEquationLayout, sys6SecondEquationLayout,
          sys6SixEquationLayout, sys6ThirdEquationLayout);
    }
    // This is reached only through a break. It converts the failing id into its resource name so
    // the exception says which of the six views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
