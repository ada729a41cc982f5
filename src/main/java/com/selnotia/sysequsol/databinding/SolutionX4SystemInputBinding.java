/*
 * Holds typed references to the four EquationInputFourVariablesView children of the system input
 * layout. inflate attaches the layout to the given parent and passes that parent to bind, which
 * looks up each child by id in turn and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The fields are final and set once by the constructor, and
 * getRoot returns the view given to bind, which after inflate is the parent itself.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;
import com.selnotia.sysequsol.ui.solution_x4.subviews.system_input.EquationInputFourVariablesView;

public final class SolutionX4SystemInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EquationInputFourVariablesView sys4FirstEquationLayout;

  @NonNull
  public final EquationInputFourVariablesView sys4FourEquationLayout;

  @NonNull
  public final EquationInputFourVariablesView sys4SecondEquationLayout;

  @NonNull
  public final EquationInputFourVariablesView sys4ThirdEquationLayout;

  /**
   * Arguments come in the order first, four, second, third, matching the field order. All four
   * share one type, so swapping two still compiles but wires the wrong equation view to a field.
   */
  public SolutionX4SystemInputBinding(@NonNull View rootView,
      @NonNull EquationInputFourVariablesView sys4FirstEquationLayout,
      @NonNull EquationInputFourVariablesView sys4FourEquationLayout,
      @NonNull EquationInputFourVariablesView sys4SecondEquationLayout,
      @NonNull EquationInputFourVariablesView sys4ThirdEquationLayout) {
    this.rootView = rootView;
    this.sys4FirstEquationLayout = sys4FirstEquationLayout;
    this.sys4FourEquationLayout = sys4FourEquationLayout;
    this.sys4SecondEquationLayout = sys4SecondEquationLayout;
    this.sys4ThirdEquationLayout = sys4ThirdEquationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX4SystemInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent rather than returning a
    // separate root, which is why parent itself is what gets bound.
    inflater.inflate(R.layout.solution_x4_system_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX4SystemInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before testing the lookup, so breaking out of this labeled block skips the
    // return and leaves id holding the first view that was not found.
    missingId: {
      id = R.id.sys4_first_equation_layout;
      EquationInputFourVariablesView sys4FirstEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys4FirstEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys4_four_equation_layout;
      EquationInputFourVariablesView sys4FourEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys4FourEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys4_second_equation_layout;
      EquationInputFourVariablesView sys4SecondEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys4SecondEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys4_third_equation_layout;
      EquationInputFourVariablesView sys4ThirdEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys4ThirdEquationLayout == null) {
        break missingId;
      }

      return new SolutionX4SystemInputBinding(rootView, sys4FirstEquationLayout,
          sys4FourEquationLayout, sys4SecondEquationLayout, sys4ThirdEquationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
