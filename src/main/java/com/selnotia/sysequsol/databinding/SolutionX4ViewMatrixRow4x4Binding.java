/*
 * Holds typed references to the four number TextViews of one matrix row layout. inflate attaches
 * the layout to the given parent and binds that parent; bind resolves the numbers one to four in
 * order and throws a NullPointerException naming the first id it cannot find. The fields are
 * final, so each binding always refers to the same four views.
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

public final class SolutionX4ViewMatrixRow4x4Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sys4MatrixNumber1;

  @NonNull
  public final TextView sys4MatrixNumber2;

  @NonNull
  public final TextView sys4MatrixNumber3;

  @NonNull
  public final TextView sys4MatrixNumber4;

  /**
   * Every parameter after the root is a TextView, so the numbers must be passed in order one to
   * four; the compiler cannot detect a swapped pair.
   */
  public SolutionX4ViewMatrixRow4x4Binding(@NonNull View rootView,
      @NonNull TextView sys4MatrixNumber1, @NonNull TextView sys4MatrixNumber2,
      @NonNull TextView sys4MatrixNumber3, @NonNull TextView sys4MatrixNumber4) {
    this.rootView = rootView;
    this.sys4MatrixNumber1 = sys4MatrixNumber1;
    this.sys4MatrixNumber2 = sys4MatrixNumber2;
    this.sys4MatrixNumber3 = sys4MatrixNumber3;
    this.sys4MatrixNumber4 = sys4MatrixNumber4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX4ViewMatrixRow4x4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so this test is what stops a null parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.solution_x4_view_matrix_row_4x4, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX4ViewMatrixRow4x4Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break skips the return, id still holds the
    // missing number's id for the error message.
    missingId: {
      id = R.id.sys4_matrix_number1;
      TextView sys4MatrixNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixNumber1 == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_number2;
      TextView sys4MatrixNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixNumber2 == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_number3;
      TextView sys4MatrixNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixNumber3 == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_number4;
      TextView sys4MatrixNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixNumber4 == null) {
        break missingId;
      }

      return new SolutionX4ViewMatrixRow4x4Binding(rootView, sys4MatrixNumber1, sys4MatrixNumber2,
          sys4MatrixNumber3, sys4MatrixNumber4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
