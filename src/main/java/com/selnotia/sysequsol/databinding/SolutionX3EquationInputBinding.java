/*
 * Binds the views of the solution_x3_equation_input layout into typed fields: four text inputs,
 * each paired with a TextInputLayout, and three TextViews between them. inflate adds the layout's
 * views straight into a caller-supplied parent, then calls bind on that parent, so the parent
 * becomes the binding's root. bind looks up every view under that root in a fixed order. It either
 * builds the binding or throws, naming the first ID it could not find.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnotia.sysequsol.R;

public final class SolutionX3EquationInputBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a view created from the layout; bind
   * searches its children.
   */
  public final View rootView;

  @NonNull
  public final TextInputEditText sys3Var1;

  @NonNull
  public final TextInputLayout sys3Var1Layout;

  @NonNull
  public final TextView sys3Var1Plus;

  @NonNull
  public final TextInputEditText sys3Var2;

  @NonNull
  public final TextInputLayout sys3Var2Layout;

  @NonNull
  public final TextView sys3Var2Plus;

  @NonNull
  public final TextInputEditText sys3Var3;

  @NonNull
  public final TextInputLayout sys3Var3Layout;

  @NonNull
  public final TextView sys3Var3Plus;

  @NonNull
  public final TextInputEditText sys3Var4;

  @NonNull
  public final TextInputLayout sys3Var4Layout;

  public SolutionX3EquationInputBinding(View rootView, TextInputEditText sys3Var1,
      TextInputLayout sys3Var1Layout, TextView sys3Var1Plus,
      TextInputEditText sys3Var2, TextInputLayout sys3Var2Layout,
      TextView sys3Var2Plus, TextInputEditText sys3Var3,
      TextInputLayout sys3Var3Layout, TextView sys3Var3Plus,
      TextInputEditText sys3Var4, TextInputLayout sys3Var4Layout) {
    this.rootView = rootView;
    this.sys3Var1 = sys3Var1;
    this.sys3Var1Layout = sys3Var1Layout;
    this.sys3Var1Plus = sys3Var1Plus;
    this.sys3Var2 = sys3Var2;
    this.sys3Var2Layout = sys3Var2Layout;
    this.sys3Var2Plus = sys3Var2Plus;
    this.sys3Var3 = sys3Var3;
    this.sys3Var3Layout = sys3Var3Layout;
    this.sys3Var3Plus = sys3Var3Plus;
    this.sys3Var4 = sys3Var4;
    this.sys3Var4Layout = sys3Var4Layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX3EquationInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so null is rejected here. The parent is both
    // where the inflated views are attached and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind(parent)
    // can then find them among parent's children.
    inflater.inflate(R.layout.solution_x3_equation_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX3EquationInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each lookup sets id first, so on a break id still names the view that was not found.
      // Lookups go per variable: the input, its layout, then its plus text. The fourth variable
      // has no plus text.
      id = R.id.sys3_var_1;
      TextInputEditText sys3Var1 = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var1 == null) {
        break missingId;
      }

      id = R.id.sys3_var_1_layout;
      TextInputLayout sys3Var1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var1Layout == null) {
        break missingId;
      }

      id = R.id.sys3_var1_plus;
      TextView sys3Var1Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var1Plus == null) {
        break missingId;
      }

      id = R.id.sys3_var_2;
      TextInputEditText sys3Var2 = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var2 == null) {
        break missingId;
      }

      id = R.id.sys3_var_2_layout;
      TextInputLayout sys3Var2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var2Layout == null) {
        break missingId;
      }

      id = R.id.sys3_var2_plus;
      TextView sys3Var2Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var2Plus == null) {
        break missingId;
      }

      id = R.id.sys3_var_3;
      TextInputEditText sys3Var3 = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var3 == null) {
        break missingId;
      }

      id = R.id.sys3_var_3_layout;
      TextInputLayout sys3Var3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var3Layout == null) {
        break missingId;
      }

      id = R.id.sys3_var3_plus;
      TextView sys3Var3Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var3Plus == null) {
        break missingId;
      }

      id = R.id.sys3_var_4;
      TextInputEditText sys3Var4 = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var4 == null) {
        break missingId;
      }

      id = R.id.sys3_var_4_layout;
      TextInputLayout sys3Var4Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys3Var4Layout == null) {
        break missingId;
      }

      return new SolutionX3EquationInputBinding(rootView, sys3Var1, sys3Var1Layout, sys3Var1Plus,
          sys3Var2, sys3Var2Layout, sys3Var2Plus, sys3Var3, sys3Var3Layout, sys3Var3Plus, sys3Var4,
          sys3Var4Layout);
    }
    // Example: if sys3_var_2 is absent but every earlier view exists, id is R.id.sys3_var_2 here,
    // and getResourceName yields a name of the form package:id/sys3_var_2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
