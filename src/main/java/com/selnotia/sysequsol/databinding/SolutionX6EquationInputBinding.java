/*
 * Collects the views of one equation-input row: seven TextInputEditText fields, each with its own
 * TextInputLayout, and a TextView for each of the first six variables. inflate requires a parent,
 * inflates the layout straight into it and binds that parent, so the parent serves as the root.
 * bind finds all twenty views in a fixed order and throws at the first absent one, naming its
 * resource. A binding that is returned therefore has every field set.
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

public final class SolutionX6EquationInputBinding implements ViewBinding {
  /**
   * After inflate this is the parent given to inflate, which now contains the row's views.
   */
  @NonNull
  public final View rootView;

  /**
   * The edit field and the TextInputLayout of the same variable are looked up independently by
   * their own ids. Removing either id from the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText sys6Var1;

  @NonNull
  public final TextInputLayout sys6Var1Layout;

  /**
   * Plus views exist only for variables 1 to 6. Variable 7 has an edit field and a layout but no
   * Plus view.
   */
  @NonNull
  public final TextView sys6Var1Plus;

  @NonNull
  public final TextInputEditText sys6Var2;

  @NonNull
  public final TextInputLayout sys6Var2Layout;

  @NonNull
  public final TextView sys6Var2Plus;

  @NonNull
  public final TextInputEditText sys6Var3;

  @NonNull
  public final TextInputLayout sys6Var3Layout;

  @NonNull
  public final TextView sys6Var3Plus;

  @NonNull
  public final TextInputEditText sys6Var4;

  @NonNull
  public final TextInputLayout sys6Var4Layout;

  @NonNull
  public final TextView sys6Var4Plus;

  @NonNull
  public final TextInputEditText sys6Var5;

  @NonNull
  public final TextInputLayout sys6Var5Layout;

  @NonNull
  public final TextView sys6Var5Plus;

  @NonNull
  public final TextInputEditText sys6Var6;

  @NonNull
  public final TextInputLayout sys6Var6Layout;

  @NonNull
  public final TextView sys6Var6Plus;

  /**
   * This is the last variable, and no sys6Var7Plus field exists, so code that walks the Plus views
   * per variable must stop at six.
   */
  @NonNull
  public final TextInputEditText sys6Var7;

  @NonNull
  public final TextInputLayout sys6Var7Layout;

  /**
   * Parameters come in triples (edit field, layout, plus) for variables 1 to 6 and as a pair for
   * variable 7, which makes twenty views plus the root. Two same-typed arguments in swapped order
   * still compile but bind the wrong views.
   */
  public SolutionX6EquationInputBinding(@NonNull View rootView,
      @NonNull TextInputEditText sys6Var1, @NonNull TextInputLayout sys6Var1Layout,
      @NonNull TextView sys6Var1Plus, @NonNull TextInputEditText sys6Var2,
      @NonNull TextInputLayout sys6Var2Layout, @NonNull TextView sys6Var2Plus,
      @NonNull TextInputEditText sys6Var3, @NonNull TextInputLayout sys6Var3Layout,
      @NonNull TextView sys6Var3Plus, @NonNull TextInputEditText sys6Var4,
      @NonNull TextInputLayout sys6Var4Layout, @NonNull TextView sys6Var4Plus,
      @NonNull TextInputEditText sys6Var5, @NonNull TextInputLayout sys6Var5Layout,
      @NonNull TextView sys6Var5Plus, @NonNull TextInputEditText sys6Var6,
      @NonNull TextInputLayout sys6Var6Layout, @NonNull TextView sys6Var6Plus,
      @NonNull TextInputEditText sys6Var7, @NonNull TextInputLayout sys6Var7Layout) {
    this.rootView = rootView;
    this.sys6Var1 = sys6Var1;
    this.sys6Var1Layout = sys6Var1Layout;
    this.sys6Var1Plus = sys6Var1Plus;
    this.sys6Var2 = sys6Var2;
    this.sys6Var2Layout = sys6Var2Layout;
    this.sys6Var2Plus = sys6Var2Plus;
    this.sys6Var3 = sys6Var3;
    this.sys6Var3Layout = sys6Var3Layout;
    this.sys6Var3Plus = sys6Var3Plus;
    this.sys6Var4 = sys6Var4;
    this.sys6Var4Layout = sys6Var4Layout;
    this.sys6Var4Plus = sys6Var4Plus;
    this.sys6Var5 = sys6Var5;
    this.sys6Var5Layout = sys6Var5Layout;
    this.sys6Var5Plus = sys6Var5Plus;
    this.sys6Var6 = sys6Var6;
    this.sys6Var6Layout = sys6Var6Layout;
    this.sys6Var6Plus = sys6Var6Plus;
    this.sys6Var7 = sys6Var7;
    this.sys6Var7Layout = sys6Var7Layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX6EquationInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming the argument, before inflation,
    // because the views can only be attached to an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached directly to parent and the returned view is ignored, so parent is
    // what bind receives as the root.
    inflater.inflate(R.layout.solution_x6_equation_input, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX6EquationInputBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it names the view that failed. Lookup
    // order matches constructor order, so if several views are missing, only the first one in this
    // order is reported.
    int id;
    missingId: {
      // Edit-field and layout ids put an underscore before the number (sys6_var_1,
      // sys6_var_1_layout), while Plus ids do not (sys6_var1_plus). These spellings must match the
      // layout exactly, or the lookup returns null and bind throws.
      id = R.id.sys6_var_1;
      TextInputEditText sys6Var1 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var1 == null) {
        break missingId;
      }

      id = R.id.sys6_var_1_layout;
      TextInputLayout sys6Var1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var1Layout == null) {
        break missingId;
      }

      id = R.id.sys6_var1_plus;
      TextView sys6Var1Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var1Plus == null) {
        break missingId;
      }

      id = R.id.sys6_var_2;
      TextInputEditText sys6Var2 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var2 == null) {
        break missingId;
      }

      id = R.id.sys6_var_2_layout;
      TextInputLayout sys6Var2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var2Layout == null) {
        break missingId;
      }

      id = R.id.sys6_var2_plus;
      TextView sys6Var2Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var2Plus == null) {
        break missingId;
      }

      id = R.id.sys6_var_3;
      TextInputEditText sys6Var3 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var3 == null) {
        break missingId;
      }

      id = R.id.sys6_var_3_layout;
      TextInputLayout sys6Var3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var3Layout == null) {
        break missingId;
      }

      id = R.id.sys6_var3_plus;
      TextView sys6Var3Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var3Plus == null) {
        break missingId;
      }

      id = R.id.sys6_var_4;
      TextInputEditText sys6Var4 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var4 == null) {
        break missingId;
      }

      id = R.id.sys6_var_4_layout;
      TextInputLayout sys6Var4Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var4Layout == null) {
        break missingId;
      }

      id = R.id.sys6_var4_plus;
      TextView sys6Var4Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var4Plus == null) {
        break missingId;
      }

      id = R.id.sys6_var_5;
      TextInputEditText sys6Var5 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var5 == null) {
        break missingId;
      }

      id = R.id.sys6_var_5_layout;
      TextInputLayout sys6Var5Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var5Layout == null) {
        break missingId;
      }

      id = R.id.sys6_var5_plus;
      TextView sys6Var5Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var5Plus == null) {
        break missingId;
      }

      id = R.id.sys6_var_6;
      TextInputEditText sys6Var6 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var6 == null) {
        break missingId;
      }

      id = R.id.sys6_var_6_layout;
      TextInputLayout sys6Var6Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var6Layout == null) {
        break missingId;
      }

      id = R.id.sys6_var6_plus;
      TextView sys6Var6Plus = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var6Plus == null) {
        break missingId;
      }

      id = R.id.sys6_var_7;
      TextInputEditText sys6Var7 = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var7 == null) {
        break missingId;
      }

      id = R.id.sys6_var_7_layout;
      TextInputLayout sys6Var7Layout = ViewBindings.findChildViewById(rootView, id);
      if (sys6Var7Layout == null) {
        break missingId;
      }

      return new SolutionX6EquationInputBinding(rootView, sys6Var1, sys6Var1Layout, sys6Var1Plus,
          sys6Var2, sys6Var2Layout, sys6Var2Plus, sys6Var3, sys6Var3Layout, sys6Var3Plus, sys6Var4,
          sys6Var4Layout, sys6Var4Plus, sys6Var5, sys6Var5Layout, sys6Var5Plus, sys6Var6,
          sys6Var6Layout, sys6Var6Plus, sys6Var7, sys6Var7Layout);
    }
    // This is reached only through a break. The numeric id is turned into its resource name, so
    // the message says which of the twenty views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
