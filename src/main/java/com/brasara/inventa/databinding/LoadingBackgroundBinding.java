/*
 * Wraps a loading-background layout whose root is a LinearLayout with no child views bound by id.
 * bind checks for null and casts, and other bindings call it to wrap an included copy of this
 * layout.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasara.inventa.R;

/**
 * A view binding class for the loading_background layout file.
 *
 * To inflate the layout, call LoadingBackgroundBinding.inflate(LayoutInflater).
 */
@SuppressWarnings("all")
public final class LoadingBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingBackgroundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.loading_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBackgroundBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this explicit check is the only null guard; the cast
    // below then requires a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingBackgroundBinding((LinearLayout) rootView);
  }
}
