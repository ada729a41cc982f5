/*
 * Binds the three equation-input views of the solution_x3_system_input layout, one per equation,
 * into typed fields. inflate places the layout's views into the given parent and binds that parent
 * as the root. bind then resolves the children in first, second, third order and throws with the
 * resource name of the first one missing.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;
import com.selnotia.sysequsol.ui.solution_x3.subviews.system_input.EquationInputThreeVariablesView;

public final class SolutionX3SystemInputBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, since the layout's views are added to it rather
   * than returned as a new root.
   */
  public final View rootView;

  @NonNull
  public final EquationInputThreeVariablesView sys3FirstEquationLayout;

  @NonNull
  public final EquationInputThreeVariablesView sys3SecondEquationLayout;

  @NonNull
  public final EquationInputThreeVariablesView sys3ThirdEquationLayout;

  public SolutionX3SystemInputBinding(View rootView,
      EquationInputThreeVariablesView sys3FirstEquationLayout,
      EquationInputThreeVariablesView sys3SecondEquationLayout,
      EquationInputThreeVariablesView sys3ThirdEquationLayout) {
    this.rootView = rootView;
    this.sys3FirstEquationLayout = sys3FirstEquationLayout;
    this.sys3SecondEquationLayout = sys3SecondEquationLayout;
    this.sys3ThirdEquationLayout = sys3ThirdEquationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX3SystemInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not stop a null at runtime. The parent is
    // both the attach target and the root given to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.solution_x3_system_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX3SystemInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // A missing first equation is the one reported even when the second and third are also
      // missing, because id is overwritten only when the next lookup is about to run.
      id = R.id.sys3_first_equation_layout;
      EquationInputThreeVariablesView sys3FirstEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys3FirstEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys3_second_equation_layout;
      EquationInputThreeVariablesView sys3SecondEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys3SecondEquationLayout == null) {
        break missingId;
      }

      id = R.id.sys3_third_equation_layout;
      EquationInputThreeVariablesView sys3ThirdEquationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sys3ThirdEquationLayout == null) {
        break missingId;
      }

      return new SolutionX3SystemInputBinding(rootView, sys3FirstEquationLayout,
          sys3SecondEquationLayout, sys3ThirdEquationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
