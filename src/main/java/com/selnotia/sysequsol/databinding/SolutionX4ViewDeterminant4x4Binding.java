/*
 * Holds typed references to a determinant layout's views: three text views, a horizontal
 * LinearLayout container and a MatrixFourByFourView. inflate attaches the layout to the given
 * parent and passes that parent to bind, which resolves each id in turn and throws on the first
 * one missing. A binding therefore exists only when all five views were found, and getRoot returns
 * the view that was bound, which after inflate is the parent.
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
import com.selnotia.sysequsol.ui.solution_x4.subviews.matrixview.MatrixFourByFourView;

public final class SolutionX4ViewDeterminant4x4Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView sys4DeterminantCalculationDetails;

  @NonNull
  public final TextView sys4DeterminantEqualText;

  @NonNull
  public final LinearLayout sys4DeterminantHorizontalContainer;

  @NonNull
  public final TextView sys4DeterminantPrefixText;

  @NonNull
  public final MatrixFourByFourView sys4MatrixView;

  /**
   * Three parameters are TextView, so the order details, equal, prefix must match the fields they
   * feed. The compiler cannot catch a swap among them.
   */
  public SolutionX4ViewDeterminant4x4Binding(@NonNull View rootView,
      @NonNull TextView sys4DeterminantCalculationDetails,
      @NonNull TextView sys4DeterminantEqualText,
      @NonNull LinearLayout sys4DeterminantHorizontalContainer,
      @NonNull TextView sys4DeterminantPrefixText, @NonNull MatrixFourByFourView sys4MatrixView) {
    this.rootView = rootView;
    this.sys4DeterminantCalculationDetails = sys4DeterminantCalculationDetails;
    this.sys4DeterminantEqualText = sys4DeterminantEqualText;
    this.sys4DeterminantHorizontalContainer = sys4DeterminantHorizontalContainer;
    this.sys4DeterminantPrefixText = sys4DeterminantPrefixText;
    this.sys4MatrixView = sys4MatrixView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionX4ViewDeterminant4x4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit test is what rejects a
    // null parent, and it runs before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, parent rather than a returned view becomes the
    // root handed to bind.
    inflater.inflate(R.layout.solution_x4_view_determinant_4x4, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionX4ViewDeterminant4x4Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the first missing view in
    // the order details, equal, container, prefix, matrix.
    missingId: {
      id = R.id.sys4_determinant_calculation_details;
      TextView sys4DeterminantCalculationDetails = ViewBindings.findChildViewById(rootView, id);
      if (sys4DeterminantCalculationDetails == null) {
        break missingId;
      }

      id = R.id.sys4_determinant_equal_text;
      TextView sys4DeterminantEqualText = ViewBindings.findChildViewById(rootView, id);
      if (sys4DeterminantEqualText == null) {
        break missingId;
      }

      id = R.id.sys4_determinant_horizontal_container;
      LinearLayout sys4DeterminantHorizontalContainer = ViewBindings.findChildViewById(rootView, id);
      if (sys4DeterminantHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.sys4_determinant_prefix_text;
      TextView sys4DeterminantPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (sys4DeterminantPrefixText == null) {
        break missingId;
      }

      id = R.id.sys4_matrix_view;
      MatrixFourByFourView sys4MatrixView = ViewBindings.findChildViewById(rootView, id);
      if (sys4MatrixView == null) {
        break missingId;
      }

      return new SolutionX4ViewDeterminant4x4Binding(rootView, sys4DeterminantCalculationDetails,
          sys4DeterminantEqualText, sys4DeterminantHorizontalContainer, sys4DeterminantPrefixText,
          sys4MatrixView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view. Both inflate and a direct bind call end here when a view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
