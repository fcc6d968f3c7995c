/*
 * Wraps a layout whose root is a single ProgressBar; bind guards against null and casts, and other
 * bindings use it to wrap an included copy of this layout found by id.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasara.inventa.R;

/**
 * A view binding class for the loading_progressbar layout file.
 *
 * To inflate the layout, call LoadingProgressbarBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class LoadingProgressbarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private LoadingProgressbarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ProgressBar itself is returned; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.loading_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressbarBinding bind(@NonNull View rootView) {
    // With no child views to find, this is the only check before the cast, which requires the view
    // to be a ProgressBar.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingProgressbarBinding((ProgressBar) rootView);
  }
}
