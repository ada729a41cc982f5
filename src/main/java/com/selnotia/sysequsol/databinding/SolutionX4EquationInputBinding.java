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

// Binding class for an equation input layout with five input fields.
public final class SolutionX4EquationInputBinding implements ViewBinding {
    // Root view of the equation input layout.
    public final View rootView;

    // Individual input fields and layouts for user input of equation coefficients.
    @NonNull
    public final TextInputEditText sys4Var1; // Input field for the first variable.
    @NonNull
    public final TextInputLayout sys4Var1Layout; // Layout for the first variable input.
    @NonNull
    public final TextView sys4Var1Plus; // Plus sign after the first variable.

    @NonNull
    public final TextInputEditText sys4Var2; // Input field for the second variable.
    @NonNull
    public final TextInputLayout sys4Var2Layout; // Layout for the second variable input.
    @NonNull
    public final TextView sys4Var2Plus; // Plus sign after the second variable.

    @NonNull
    public final TextInputEditText sys4Var3; // Input field for the third variable.
    @NonNull
    public final TextInputLayout sys4Var3Layout; // Layout for the third variable input.
    @NonNull
    public final TextView sys4Var3Plus; // Plus sign after the third variable.

    @NonNull
    public final TextInputEditText sys4Var4; // Input field for the fourth variable.
    @NonNull
    public final TextInputLayout sys4Var4Layout; // Layout for the fourth variable input.
    @NonNull
    public final TextView sys4Var4Plus; // Plus sign after the fourth variable.

    @NonNull
    public final TextInputEditText sys4Var5; // Input field for the fifth value.
    @NonNull
    public final TextInputLayout sys4Var5Layout; // Layout for the fifth value input.

    // Constructor that initializes the layout binding with all views.
    public SolutionX4EquationInputBinding(View rootView, TextInputEditText sys4Var_1, TextInputLayout sys4Var_1Layout, TextView sys4_var1_plus, TextInputEditText sys4Var_2, TextInputLayout sys4Var_2Layout, TextView sys4_var2_plus, TextInputEditText sys4Var_3, TextInputLayout sys4Var_3Layout, TextView sys4_var3_plus, TextInputEditText sys4Var_4, TextInputLayout sys4Var_4Layout, TextView sys4_var4_plus, TextInputEditText sys4Var_5, TextInputLayout sys4Var_5Layout) {
        // Parameter names differ from field names; the order of the constructor arguments is what
        // pairs them, so reordering breaks the mapping.
        this.rootView = rootView;  // The root view of this layout.
        this.sys4Var1 = sys4Var_1;  // Input field for the first variable.
        this.sys4Var1Layout = sys4Var_1Layout;  // Layout for the first variable.
        this.sys4Var1Plus = sys4_var1_plus;  // Plus sign after the first variable.
        this.sys4Var2 = sys4Var_2;  // Input field for the second variable.
        this.sys4Var2Layout = sys4Var_2Layout;  // Layout for the second variable.
        this.sys4Var2Plus = sys4_var2_plus;  // Plus sign after the second variable.
        this.sys4Var3 = sys4Var_3;  // Input field for the third variable.
        this.sys4Var3Layout = sys4Var_3Layout;  // Layout for the third variable.
        this.sys4Var3Plus = sys4_var3_plus;  // Plus sign after the third variable.
        this.sys4Var4 = sys4Var_4;  // Input field for the fourth variable.
        this.sys4Var4Layout = sys4Var_4Layout;  // Layout for the fourth variable.
        this.sys4Var4Plus = sys4_var4_plus;  // Plus sign after the fourth variable.
        this.sys4Var5 = sys4Var_5;  // Input field for the fifth value.
        this.sys4Var5Layout = sys4Var_5Layout;  // Layout for the fifth value.
    }

    @Override
    @NonNull
    public View getRoot() {
        // Return the root view of the equation input layout.
        return rootView;
    }

    @NonNull
    public static SolutionX4EquationInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check is kept for callers that ignore the annotation; it fails before anything is
        // inflated into parent.
        if (parent == null) {
            // If parent is null, throw an exception.
            throw new NullPointerException("parent");
        }
        // Inflate the equation input layout directly into the parent.
        inflater.inflate(R.layout.solution_x4_equation_input, parent);
        // Bind the parent, which now holds the inflated views.
        return bind(parent);
    }

    @NonNull
    public static SolutionX4EquationInputBinding bind(@NonNull View rootView) {
        // Find and bind views by their IDs.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path, with id still
        // holding the resource that was not found.
        missingId: {
            // Find the first variable input field and layout.
            id = R.id.sys4_var_1;
            // Lookup order decides which id is reported when several views are missing; only the
            // first missing one is named.
            TextInputEditText sys4Var_1 = ViewBindings.findChildViewById(rootView, id);
            if (sys4Var_1 == null) {
                break missingId;  // Exit if the view is null.
            }
            id = R.id.sys4_var_1_layout;
            TextInputLayout sys4_var_1Layout = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var_1Layout == null) {
                break missingId;  // Exit if the layout is null.
            }
            // This plus-sign id has no underscore before the digit, unlike the field ids, and must
            // match the layout exactly.
            id = R.id.sys4_var1_plus;
            TextView sys4_var1_plus = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var1_plus == null) {
                break missingId;  // Exit if the view is null.
            }

            // Find the second variable input field and layout.
            id = R.id.sys4_var_2;
            TextInputEditText sys4Var_2 = ViewBindings.findChildViewById(rootView, id);
            if (sys4Var_2 == null) {
                break missingId;  // Exit if the view is null.
            }
            id = R.id.sys4_var_2_layout;
            TextInputLayout sys4_var_2Layout = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var_2Layout == null) {
                break missingId;  // Exit if the layout is null.
            }
            id = R.id.sys4_var2_plus;
            TextView sys4_var2_plus = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var2_plus == null) {
                break missingId;  // Exit if the view is null.
            }

            // Find the third variable input field and layout.
            id = R.id.sys4_var_3;
            TextInputEditText sys4Var_3 = ViewBindings.findChildViewById(rootView, id);
            if (sys4Var_3 == null) {
                break missingId;  // Exit if the view is null.
            }
            id = R.id.sys4_var_3_layout;
            TextInputLayout sys4_var_3Layout = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var_3Layout == null) {
                break missingId;  // Exit if the layout is null.
            }
            id = R.id.sys4_var3_plus;
            TextView sys4_var3_plus = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var3_plus == null) {
                break missingId;  // Exit if the view is null.
            }

            // Find the fourth variable input field and layout.
            id = R.id.sys4_var_4;
            TextInputEditText sys4Var_4 = ViewBindings.findChildViewById(rootView, id);
            if (sys4Var_4 == null) {
                break missingId;  // Exit if the view is null.
            }
            id = R.id.sys4_var_4_layout;
            TextInputLayout sys4_var_4Layout = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var_4Layout == null) {
                break missingId;  // Exit if the layout is null.
            }
            id = R.id.sys4_var4_plus;
            TextView sys4_var4_plus = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var4_plus == null) {
                break missingId;  // Exit if the view is null.
            }

            // Find the fifth input field and layout.
            id = R.id.sys4_var_5;
            // The fifth field has no plus sign after it, so only four plus views exist for five
            // inputs.
            TextInputEditText sys4Var_5 = ViewBindings.findChildViewById(rootView, id);
            if (sys4Var_5 == null) {
                break missingId;  // Exit if the view is null.
            }
            id = R.id.sys4_var_5_layout;
            TextInputLayout sys4_var_5Layout = ViewBindings.findChildViewById(rootView, id);
            if (sys4_var_5Layout == null) {
                break missingId;  // Exit if the layout is null.
            }

            // Return a new binding instance with all views initialized.
            return new SolutionX4EquationInputBinding(rootView, sys4Var_1, sys4_var_1Layout, sys4_var1_plus, sys4Var_2, sys4_var_2Layout, sys4_var2_plus, sys4Var_3, sys4_var_3Layout, sys4_var3_plus, sys4Var_4, sys4_var_4Layout, sys4_var4_plus, sys4Var_5, sys4_var_5Layout);
        }

        // If any of the required views is missing, throw an exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
