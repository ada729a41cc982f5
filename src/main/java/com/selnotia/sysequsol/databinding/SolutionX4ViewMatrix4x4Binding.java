/*
 * Holds typed references to the four MatrixFourByFourRowView rows of a matrix layout. inflate
 * attaches the layout to the given parent and then binds that parent; bind looks up the rows one
 * to four and throws a NullPointerException naming the first row id it cannot find. A binding is
 * built only when every row is present.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;
import com.selnotia.sysequsol.ui.solution_x4.subviews.matrixview.MatrixFourByFourRowView;

public final class SolutionX4ViewMatrix4x4Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MatrixFourByFourRowView sys4MatrixRow1;

  @NonNull
  public final MatrixFourByFourRowView sys4MatrixRow2;

  @NonNull
  public final MatrixFourByFourRowView sys4MatrixRow3;

  @NonNull
  public final MatrixFourByFourRowView sys4MatrixRow4;

  /**
   * All four parameters share one type, so rows must be passed in order one to four; a swap
   * compiles but shows rows in the wrong fields.
   */
  public SolutionX4ViewMatrix4x4Binding(@NonNull View rootView,
      @NonNull MatrixFourByFourRowView sys4MatrixRow1,
      @NonNull MatrixFourByFourRowView sys4MatrixRow2,
      @NonNull MatrixFourByFourRowView sys4MatrixRow3,
      @NonNull MatrixFourByFourRowView sys4MatrixRow4) {
    this.rootView = rootView;
    this.sys4MatrixRow1 = sys4MatrixRow1;
    this.sys4MatrixRow2 = sys4MatrixRow2;
    this.sys4MatrixRow3 = sys4MatrixRow3;
    this.sys4MatrixRow4 = sys4MatrixRow4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX4ViewMatrix4x4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means parent becomes the root passed to bind and returned by getRoot.
    inflater.inflate(R.layout.solution_x4_view_matrix_4x4, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX4ViewMatrix4x4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labeled block leaves id naming the
    // missing row for the message below.
    missingId: {
      id = R.id.sys4_matrix_row1;
      MatrixFourByFourRowView sys4MatrixRow1 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixRow1 == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_row2;
      MatrixFourByFourRowView sys4MatrixRow2 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixRow2 == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_row3;
      MatrixFourByFourRowView sys4MatrixRow3 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixRow3 == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_row4;
      MatrixFourByFourRowView sys4MatrixRow4 = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixRow4 == null) {
        break missingId;
      }

      return new SolutionX4ViewMatrix4x4Binding(rootView, sys4MatrixRow1, sys4MatrixRow2,
          sys4MatrixRow3, sys4MatrixRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
