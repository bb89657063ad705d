/*
 * Binds the foodlens_dialog_loading layout with plain view binding: inflate builds the hierarchy,
 * and bind finds the progress bar and the message text by id under a LinearLayout root. Nothing is
 * rebound or observed; the object only holds the three view references.
 */
package com.dalvatra.foodlens.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvatra.foodlens.sdk.ui.R;

public final class FoodlensDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvLoadingMessage;

  private FoodlensDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodlensDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlensDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so parent only supplies layout parameters and the
    // returned view is the layout's own root, which bind needs; attaching is done separately
    // below. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.foodlens_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlensDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the block leaves id naming the
    // first required view that was not found.
    missingId: {
      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view with another type throws
      // ClassCastException here.
      return new FoodlensDialogLoadingBinding((LinearLayout) rootView, progressLoading,
          tvLoadingMessage);
    }
    // For example, if tv_loading_message is absent, the exception message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
