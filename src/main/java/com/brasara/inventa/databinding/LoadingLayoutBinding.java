/*
 * Binds a loading overlay holding a cancel button, a progress text view and the two included
 * loading views, which are exposed as nested bindings. Both inflate overloads funnel into bind,
 * which finds each required view in a fixed order. bind either returns an instance with all four
 * fields set or throws naming the first view that is absent.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the loading_layout layout file.
 *
 * To inflate the layout, call LoadingLayoutBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class LoadingLayoutBinding implements ViewBinding {
  /**
   * Cast from the bound view, so the overlay's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelLoading;

  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView progress;

  private LoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelLoading,
      @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView progress) {
    this.rootView = rootView;
    this.cancelLoading = cancelLoading;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the overlay has no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the overlay itself as the return value; when attachToParent is true it is added
    // by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing each id before its lookup lets a break carry the failing id to the error path; if
      // only progress is missing, the message names progress.
      id = R.id.cancel_loading;
      Button cancelLoading = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoading == null) {
        break missingId;
      }

      id = R.id.loading_background;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // Built only after the null check, so an absent include is reported by its id instead of
      // failing in the nested bind.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((ConstraintLayout) rootView, cancelLoading,
          binding_loadingBackground, binding_loadingProgressbar, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
