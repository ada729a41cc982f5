/*
 * Binds the calculate and random-fill buttons of R.layout.common_view_solution_action_buttons,
 * whose views are inflated straight into a caller-supplied parent. That parent becomes rootView:
 * inflate attaches the layout, then bind searches the parent for both button ids. bind throws a
 * NullPointerException naming the first id not found.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnotia.sysequsol.R;

/**
 * Binding for the solution action buttons (calculate and random fill), merged into a parent.
 */
public final class CommonViewSolutionActionButtonsBinding implements ViewBinding {
  /**
   * The parent given to inflate or bind, not a view created by this layout.
   */
  public final View rootView;

  @NonNull
  public final MaterialButton systemSolutionButtonCalculate;

  @NonNull
  public final MaterialButton systemSolutionButtonRandomFill;

  public CommonViewSolutionActionButtonsBinding(@NonNull View rootView,
      @NonNull MaterialButton systemSolutionButtonCalculate,
      @NonNull MaterialButton systemSolutionButtonRandomFill) {
    this.rootView = rootView;
    this.systemSolutionButtonCalculate = systemSolutionButtonCalculate;
    this.systemSolutionButtonRandomFill = systemSolutionButtonRandomFill;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewSolutionActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached to it and bind then searches
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, unlike the detached inflation with a false flag
    // used elsewhere.
    inflater.inflate(R.layout.common_view_solution_action_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewSolutionActionButtonsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The calculate button is checked first, so its id is the one reported when both buttons are
    // missing.
    missingId: {
      id = R.id.system_solution_button_calculate;
      MaterialButton systemSolutionButtonCalculate = ViewBindings.findChildViewById(rootView, id);
      if (systemSolutionButtonCalculate == null) {
        break missingId;
      }

      id = R.id.system_solution_button_random_fill;
      MaterialButton systemSolutionButtonRandomFill = ViewBindings.findChildViewById(rootView, id);
      if (systemSolutionButtonRandomFill == null) {
        break missingId;
      }

      return new CommonViewSolutionActionButtonsBinding(rootView, systemSolutionButtonCalculate,
          systemSolutionButtonRandomFill);
    }
    // Gives a name in package:type/entry form, for example one ending in
    // :id/system_solution_button_random_fill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
