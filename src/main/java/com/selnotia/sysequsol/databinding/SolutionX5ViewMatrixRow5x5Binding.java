/*
 * Gives typed access to the five number TextViews of one matrix-row layout, so callers skip
 * repeated view lookups. bind searches the descendants of a given root and throws, naming the
 * resource, at the first view it cannot find. inflate first inflates the layout into a required
 * parent and then binds that same parent, so the parent itself becomes the root.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;

public final class SolutionX5ViewMatrixRow5x5Binding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, not a newly created view, because the
   * layout's views are added straight into that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sys5MatrixNumber1;

  @NonNull
  public final TextView sys5MatrixNumber2;

  @NonNull
  public final TextView sys5MatrixNumber3;

  @NonNull
  public final TextView sys5MatrixNumber4;

  @NonNull
  public final TextView sys5MatrixNumber5;

  public SolutionX5ViewMatrixRow5x5Binding(@NonNull View rootView,
      @NonNull TextView sys5MatrixNumber1, @NonNull TextView sys5MatrixNumber2,
      @NonNull TextView sys5MatrixNumber3, @NonNull TextView sys5MatrixNumber4,
      @NonNull TextView sys5MatrixNumber5) {
    this.rootView = rootView;
    this.sys5MatrixNumber1 = sys5MatrixNumber1;
    this.sys5MatrixNumber2 = sys5MatrixNumber2;
    this.sys5MatrixNumber3 = sys5MatrixNumber3;
    this.sys5MatrixNumber4 = sys5MatrixNumber4;
    this.sys5MatrixNumber5 = sys5MatrixNumber5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX5ViewMatrixRow5x5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check turns a null parent
    // into an immediate NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it. The return value is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.solution_x5_view_matrix_row_5x5, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX5ViewMatrixRow5x5Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first view that was
    // not found. For example, if number3 is absent, id holds R.id.sys5_matrix_number3 and the
    // lookups for 4 and 5 never run.
    missingId: {
      id = R.id.sys5_matrix_number1;
      TextView sys5MatrixNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (sys5MatrixNumber1 == null) {
        break missingId;
      }

      id = R.id.sys5_matrix_number2;
      TextView sys5MatrixNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (sys5MatrixNumber2 == null) {
        break missingId;
      }

      id = R.id.sys5_matrix_number3;
      TextView sys5MatrixNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (sys5MatrixNumber3 == null) {
        break missingId;
      }

      id = R.id.sys5_matrix_number4;
      TextView sys5MatrixNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (sys5MatrixNumber4 == null) {
        break missingId;
      }

      id = R.id.sys5_matrix_number5;
      TextView sys5MatrixNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (sys5MatrixNumber5 == null) {
        break missingId;
      }

      return new SolutionX5ViewMatrixRow5x5Binding(rootView, sys5MatrixNumber1, sys5MatrixNumber2,
          sys5MatrixNumber3, sys5MatrixNumber4, sys5MatrixNumber5);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
