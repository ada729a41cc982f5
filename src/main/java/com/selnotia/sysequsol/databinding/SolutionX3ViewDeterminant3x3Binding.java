/*
 * Binds the views of the solution_x3_view_determinant_3x3 layout: a MatrixThreeByThreeView, a
 * horizontal LinearLayout, and text views for a prefix, an equals text and calculation details.
 * inflate attaches the layout's views to the given parent and binds that parent as the root. bind
 * searches the root's children in a fixed order and throws if any of the five is absent.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;
import com.selnotia.sysequsol.ui.solution_x3.subviews.MatrixThreeByThreeView;

public final class SolutionX3ViewDeterminant3x3Binding implements ViewBinding {
  /**
   * Holds the parent from inflate, or whatever view was passed to bind; getRoot returns it
   * unchanged.
   */
  public final View rootView;

  @NonNull
  public final TextView sys3DeterminantCalculationDetails;

  @NonNull
  public final TextView sys3DeterminantEqualText;

  @NonNull
  public final LinearLayout sys3DeterminantHorizontalContainer;

  @NonNull
  public final TextView sys3DeterminantPrefixText;

  @NonNull
  public final MatrixThreeByThreeView sys3MatrixView;

  public SolutionX3ViewDeterminant3x3Binding(View rootView,
      TextView sys3DeterminantCalculationDetails,
      TextView sys3DeterminantEqualText,
      LinearLayout sys3DeterminantHorizontalContainer,
      TextView sys3DeterminantPrefixText, MatrixThreeByThreeView sys3MatrixView) {
    this.rootView = rootView;
    this.sys3DeterminantCalculationDetails = sys3DeterminantCalculationDetails;
    this.sys3DeterminantEqualText = sys3DeterminantEqualText;
    this.sys3DeterminantHorizontalContainer = sys3DeterminantHorizontalContainer;
    this.sys3DeterminantPrefixText = sys3DeterminantPrefixText;
    this.sys3MatrixView = sys3MatrixView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX3ViewDeterminant3x3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, because parent is both the attach target for the inflated views and
    // the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent, which is why the next
    // line binds parent rather than a returned view.
    inflater.inflate(R.layout.solution_x3_view_determinant_3x3, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX3ViewDeterminant3x3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order listed. If both the container and the matrix view are missing,
      // the container's ID is the one reported, since the search stops there.
      id = R.id.sys3_determinant_calculation_details;
      TextView sys3DeterminantCalculationDetails = ViewBindings.findChildViewById(rootView, id);
      if (sys3DeterminantCalculationDetails == null) {
        break missingId;
      }

      id = R.id.sys3_determinant_equal_text;
      TextView sys3DeterminantEqualText = ViewBindings.findChildViewById(rootView, id);
      if (sys3DeterminantEqualText == null) {
        break missingId;
      }

      id = R.id.sys3_determinant_horizontal_container;
      LinearLayout sys3DeterminantHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (sys3DeterminantHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.sys3_determinant_prefix_text;
      TextView sys3DeterminantPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (sys3DeterminantPrefixText == null) {
        break missingId;
      }

      id = R.id.sys3_matrix_view;
      MatrixThreeByThreeView sys3MatrixView = ViewBindings.findChildViewById(rootView, id);
      if (sys3MatrixView == null) {
        break missingId;
      }

      return new SolutionX3ViewDeterminant3x3Binding(rootView, sys3DeterminantCalculationDetails,
          sys3DeterminantEqualText, sys3DeterminantHorizontalContainer, sys3DeterminantPrefixText,
          sys3MatrixView);
    }
    // id still holds the last lookup attempted, so the resource name in the message matches the
    // view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
