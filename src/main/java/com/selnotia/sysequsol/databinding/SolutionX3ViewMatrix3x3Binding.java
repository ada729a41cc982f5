/*
 * Binds the nine number TextViews of the solution_x3_view_matrix_3x3 layout to the fields
 * sys3MatrixNumber1 through sys3MatrixNumber9. inflate adds the layout's views into the given
 * parent and then binds the parent itself, so getRoot returns that parent. bind looks up the nine
 * views in numeric order and builds the binding only when all are present. Otherwise it throws
 * with the resource name of the first one not found.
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

public final class SolutionX3ViewMatrix3x3Binding implements ViewBinding {
  /**
   * The root searched by bind: its children, not the root itself, are matched against the nine
   * IDs.
   */
  public final View rootView;

  @NonNull
  public final TextView sys3MatrixNumber1;

  @NonNull
  public final TextView sys3MatrixNumber2;

  @NonNull
  public final TextView sys3MatrixNumber3;

  @NonNull
  public final TextView sys3MatrixNumber4;

  @NonNull
  public final TextView sys3MatrixNumber5;

  @NonNull
  public final TextView sys3MatrixNumber6;

  @NonNull
  public final TextView sys3MatrixNumber7;

  @NonNull
  public final TextView sys3MatrixNumber8;

  @NonNull
  public final TextView sys3MatrixNumber9;

  /**
   * Fields are filled in parameter order, so argument N maps to sys3MatrixNumberN. Swapping two
   * arguments would silently mislabel cells.
   */
  public SolutionX3ViewMatrix3x3Binding(View rootView,
      TextView sys3MatrixNumber1, TextView sys3MatrixNumber2,
      TextView sys3MatrixNumber3, TextView sys3MatrixNumber4,
      TextView sys3MatrixNumber5, TextView sys3MatrixNumber6,
      TextView sys3MatrixNumber7, TextView sys3MatrixNumber8,
      TextView sys3MatrixNumber9) {
    this.rootView = rootView;
    this.sys3MatrixNumber1 = sys3MatrixNumber1;
    this.sys3MatrixNumber2 = sys3MatrixNumber2;
    this.sys3MatrixNumber3 = sys3MatrixNumber3;
    this.sys3MatrixNumber4 = sys3MatrixNumber4;
    this.sys3MatrixNumber5 = sys3MatrixNumber5;
    this.sys3MatrixNumber6 = sys3MatrixNumber6;
    this.sys3MatrixNumber7 = sys3MatrixNumber7;
    this.sys3MatrixNumber8 = sys3MatrixNumber8;
    this.sys3MatrixNumber9 = sys3MatrixNumber9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX3ViewMatrix3x3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the views must be attached to it and it is
    // the view that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.solution_x3_view_matrix_3x3, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX3ViewMatrix3x3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById returns null when the ID is not under the root or when the root is not a
      // ViewGroup. Either case breaks out to the throw below.
      id = R.id.sys3_matrix_number1;
      TextView sys3MatrixNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber1 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number2;
      TextView sys3MatrixNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber2 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number3;
      TextView sys3MatrixNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber3 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number4;
      TextView sys3MatrixNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber4 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number5;
      TextView sys3MatrixNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber5 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number6;
      TextView sys3MatrixNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber6 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number7;
      TextView sys3MatrixNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber7 == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_number8;
      TextView sys3MatrixNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber8 == null) {
        break missingId;
      }

      // Reaching the constructor requires all nine lookups to succeed, so a layout with only eight
      // of these IDs never yields a binding.
      id = R.id.sys3_matrix_number9;
      TextView sys3MatrixNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixNumber9 == null) {
        break missingId;
      }

      return new SolutionX3ViewMatrix3x3Binding(rootView, sys3MatrixNumber1, sys3MatrixNumber2,
          sys3MatrixNumber3, sys3MatrixNumber4, sys3MatrixNumber5, sys3MatrixNumber6,
          sys3MatrixNumber7, sys3MatrixNumber8, sys3MatrixNumber9);
    }
    // Example: with sys3_matrix_number5 absent, lookups 1 to 4 succeed, id is left at
    // R.id.sys3_matrix_number5, and the message ends with the entry name sys3_matrix_number5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
