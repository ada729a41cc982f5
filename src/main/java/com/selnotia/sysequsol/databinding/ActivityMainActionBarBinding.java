/*
 * Holds typed references to the action bar layout's RelativeLayout root and its app image, title
 * and close button. Both inflate overloads inflate R.layout.activity_main_action_bar detached, add
 * it to the parent only when asked, and pass the root to bind. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws a NullPointerException naming the first
 * missing id.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnotia.sysequsol.R;

public final class ActivityMainActionBarBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of another class fails with
   * ClassCastException.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView actionBarAppImage;

  @NonNull
  public final TextView actionBarAppTitle;

  @NonNull
  public final ImageButton closeAppButton;

  public ActivityMainActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionBarAppImage, @NonNull TextView actionBarAppTitle,
      @NonNull ImageButton closeAppButton) {
    this.rootView = rootView;
    this.actionBarAppImage = actionBarAppImage;
    this.actionBarAppTitle = actionBarAppTitle;
    this.closeAppButton = closeAppButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainActionBarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below. Reaching the return means all three children were
    // found.
    missingId: {
      id = R.id.action_bar_app_image;
      ImageView actionBarAppImage = ViewBindings.findChildViewById(rootView, id);
      if (actionBarAppImage == null) {
        break missingId;
      }

      id = R.id.action_bar_app_title;
      TextView actionBarAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarAppTitle == null) {
        break missingId;
      }

      id = R.id.close_app_button;
      ImageButton closeAppButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAppButton == null) {
        break missingId;
      }

      return new ActivityMainActionBarBinding((RelativeLayout) rootView, actionBarAppImage,
          actionBarAppTitle, closeAppButton);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // :id/close_app_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
