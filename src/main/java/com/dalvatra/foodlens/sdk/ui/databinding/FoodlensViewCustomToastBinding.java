/*
 * Holds typed references to the views of the custom toast layout: a ConstraintLayout root, a
 * LinearLayout container, a check icon and a message text. The inflate overloads build the view
 * tree and pass its root to bind, which looks up each child by ID. A caller gets back either a
 * binding with every field set or an exception naming the first view that could not be found.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvatra.foodlens.sdk.ui.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind or from the inflate overloads that call it.
 */
public final class FoodlensViewCustomToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clToastContainer;

  @NonNull
  public final ConstraintLayout clToastRoot;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final TextView tvMessage;

  private FoodlensViewCustomToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clToastContainer, @NonNull ConstraintLayout clToastRoot,
      @NonNull ImageView icCheck, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clToastContainer = clToastContainer;
    this.clToastRoot = clToastRoot;
    this.icCheck = icCheck;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodlensViewCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlensViewCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so the parent only
    // supplies layout parameters. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.foodlens_view_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlensViewCustomToastBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to the error path. Because id always
    // holds the last ID tried, the message names the missing view: a layout without tv_message
    // reports that ID's resource name.
    missingId: {
      id = R.id.cl_toast_container;
      LinearLayout clToastContainer = ViewBindings.findChildViewById(rootView, id);
      if (clToastContainer == null) {
        break missingId;
      }

      // The root itself serves as clToastRoot, so getRoot and this field return the same view. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clToastRoot = (ConstraintLayout) rootView;

      id = R.id.ic_check;
      ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FoodlensViewCustomToastBinding((ConstraintLayout) rootView, clToastContainer,
          clToastRoot, icCheck, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
