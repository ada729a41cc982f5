/*
 * Wraps the single view of R.layout.common_determinant_divider_dynamic_width. Because that view is
 * its own root, bind does no child lookup and cannot fail on a missing id. inflate creates it
 * detached and adds it to the parent only when requested. CommonViewVariableCalculationBinding
 * calls bind directly on a view it has already found by id.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnotia.sysequsol.R;

/**
 * Binding for the dynamic-width horizontal determinant divider; the divider is the root view.
 */
public final class CommonDeterminantDividerDynamicWidthBinding implements ViewBinding {
  /**
   * The same object as determinantHorizontalDividerDynamic.
   */
  public final View rootView;

  @NonNull
  public final View determinantHorizontalDividerDynamic;

  public CommonDeterminantDividerDynamicWidthBinding(@NonNull View rootView,
      @NonNull View determinantHorizontalDividerDynamic) {
    this.rootView = rootView;
    this.determinantHorizontalDividerDynamic = determinantHorizontalDividerDynamic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeterminantDividerDynamicWidthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeterminantDividerDynamicWidthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_determinant_divider_dynamic_width, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeterminantDividerDynamicWidthBinding bind(@NonNull View rootView) {
    // With no lookup, nothing else would reject a null root before it is stored, hence the
    // explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast changes nothing, so the divider field is the root again.
    View determinantHorizontalDividerDynamic = (View) rootView;

    return new CommonDeterminantDividerDynamicWidthBinding(rootView,
        determinantHorizontalDividerDynamic);
  }
}
