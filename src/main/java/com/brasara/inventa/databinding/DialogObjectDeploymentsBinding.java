/*
 * Gives typed access to the dialog_object_deployments layout: a ConstraintLayout root holding a
 * FastScrollRecyclerView and a TextView. inflate creates the view tree and passes it to bind,
 * which looks up each child by id, fails fast with the resource name of the first one absent, and
 * only then calls the private constructor, so every public field is non-null once a binding
 * exists.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class DialogObjectDeploymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FastScrollRecyclerView deployments;

  @NonNull
  public final TextView noDeployments;

  private DialogObjectDeploymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScrollRecyclerView deployments, @NonNull TextView noDeployments) {
    this.rootView = rootView;
    this.deployments = deployments;
    this.noDeployments = noDeployments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogObjectDeploymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogObjectDeploymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_object_deployments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogObjectDeploymentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deployments;
      // findChildViewById searches the views below rootView and returns null, not an exception,
      // when nothing matches.
      FastScrollRecyclerView deployments = ViewBindings.findChildViewById(rootView, id);
      if (deployments == null) {
        break missingId;
      }

      // Lookups run in this order, so if both views are absent the error names deployments, not
      // no_deployments.
      id = R.id.no_deployments;
      TextView noDeployments = ViewBindings.findChildViewById(rootView, id);
      if (noDeployments == null) {
        break missingId;
      }

      return new DialogObjectDeploymentsBinding((ConstraintLayout) rootView, deployments,
          noDeployments);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
