/*
 * Holds typed references to the main screen layout: a ScrollView root, a LinearLayout, a title, a
 * GridLayout, five system-size buttons from 2x2 to 6x6, a show/hide theory button and a theory
 * view. inflate creates R.layout.activity_main detached and adds it to the parent only when asked.
 * bind resolves each child by id and casts the root to ScrollView, so it must receive this
 * layout's root. The first child not found aborts binding with a NullPointerException naming its
 * id.
 */
package com.selnotia.sysequsol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnotia.sysequsol.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as scrollView: both fields reference the root.
   */
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final MaterialButton button2x2System;

  @NonNull
  public final MaterialButton button3x3System;

  @NonNull
  public final MaterialButton button4x4System;

  @NonNull
  public final MaterialButton button5x5System;

  @NonNull
  public final MaterialButton button6x6System;

  @NonNull
  public final GridLayout buttonLay;

  @NonNull
  public final MaterialButton buttonShowHideTheory;

  /**
   * Typed as plain View, so any view carrying this id is accepted regardless of its class.
   */
  @NonNull
  public final View mainActivityTheoryLayout;

  @NonNull
  public final TextView mainTitle;

  /**
   * Not looked up by id. It is the root itself, cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  public ActivityMainBinding(@NonNull ScrollView rootView, @NonNull LinearLayout activityMain,
      @NonNull MaterialButton button2x2System, @NonNull MaterialButton button3x3System,
      @NonNull MaterialButton button4x4System, @NonNull MaterialButton button5x5System,
      @NonNull MaterialButton button6x6System, @NonNull GridLayout buttonLay,
      @NonNull MaterialButton buttonShowHideTheory, @NonNull View mainActivityTheoryLayout,
      @NonNull TextView mainTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.button2x2System = button2x2System;
    this.button3x3System = button3x3System;
    this.button4x4System = button4x4System;
    this.button5x5System = button5x5System;
    this.button6x6System = button6x6System;
    this.buttonLay = buttonLay;
    this.buttonShowHideTheory = buttonShowHideTheory;
    this.mainActivityTheoryLayout = mainActivityTheoryLayout;
    this.mainTitle = mainTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks to the throw below, so later views are not
    // searched.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.button_2x2_system;
      MaterialButton button2x2System = ViewBindings.findChildViewById(rootView, id);
      if (button2x2System == null) {
        break missingId;
      }

      id = R.id.button_3x3_system;
      MaterialButton button3x3System = ViewBindings.findChildViewById(rootView, id);
      if (button3x3System == null) {
        break missingId;
      }

      id = R.id.button_4x4_system;
      MaterialButton button4x4System = ViewBindings.findChildViewById(rootView, id);
      if (button4x4System == null) {
        break missingId;
      }

      id = R.id.button_5x5_system;
      MaterialButton button5x5System = ViewBindings.findChildViewById(rootView, id);
      if (button5x5System == null) {
        break missingId;
      }

      id = R.id.button_6x6_system;
      MaterialButton button6x6System = ViewBindings.findChildViewById(rootView, id);
      if (button6x6System == null) {
        break missingId;
      }

      id = R.id.buttonLay;
      GridLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLay == null) {
        break missingId;
      }

      id = R.id.button_show_hide_theory;
      MaterialButton buttonShowHideTheory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowHideTheory == null) {
        break missingId;
      }

      id = R.id.main_activity_theory_layout;
      // No check beyond View is made, so its concrete class is whatever the layout declares.
      View mainActivityTheoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityTheoryLayout == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The root is the scroll view itself, so it needs no lookup and cannot be missing. A root of
      // another class throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      // rootView is cast again for the first argument, so rootView and scrollView end up as the
      // same object.
      return new ActivityMainBinding((ScrollView) rootView, activityMain, button2x2System,
          button3x3System, button4x4System, button5x5System, button6x6System, buttonLay,
          buttonShowHideTheory, mainActivityTheoryLayout, mainTitle, scrollView);
    }
    // Gives a name in package:type/entry form, for example one ending in :id/main_title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
