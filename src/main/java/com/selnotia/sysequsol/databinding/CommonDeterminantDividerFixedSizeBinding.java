/*
 * Wraps the single view of R.layout.common_determinant_divider_fixed_size. That view is its own
 * root, so bind needs no child lookup and fails only on a null root. inflate creates it detached
 * and adds it to the parent on request. CommonViewVariableFormulaBinding calls bind on a view it
 * has found by id.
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
 * Binding for the fixed-size horizontal determinant divider; the divider is the root view.
 */
public final class CommonDeterminantDividerFixedSizeBinding implements ViewBinding {
  /**
   * The same object as determinantHorizontalDivider.
   */
  public final View rootView;

  @NonNull
  public final View determinantHorizontalDivider;

  public CommonDeterminantDividerFixedSizeBinding(@NonNull View rootView,
      @NonNull View determinantHorizontalDivider) {
    this.rootView = rootView;
    this.determinantHorizontalDivider = determinantHorizontalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeterminantDividerFixedSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeterminantDividerFixedSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_determinant_divider_fixed_size, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeterminantDividerFixedSizeBinding bind(@NonNull View rootView) {
    // The only failure case, since there is no child lookup that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast changes nothing, so both fields hold the root.
    View determinantHorizontalDivider = (View) rootView;

    return new CommonDeterminantDividerFixedSizeBinding(rootView, determinantHorizontalDivider);
  }
}
