/*
 * Binds the dialog_create_devices layout to typed fields: a CheckBox and a FastScrollRecyclerView
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up the two views by
 * id. If either view is absent, bind throws and names the missing id; otherwise it wraps both
 * views in an instance whose fields never change.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;
import com.brasara.inventa.ui.FastScrollRecyclerView;

public final class DialogCreateDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autogenerateCheckbox;

  @NonNull
  public final FastScrollRecyclerView devicesResult;

  private DialogCreateDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox autogenerateCheckbox, @NonNull FastScrollRecyclerView devicesResult) {
    this.rootView = rootView;
    this.autogenerateCheckbox = autogenerateCheckbox;
    this.devicesResult = devicesResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the root no parent, so it is neither attached nor sized by a container's layout params.
   */
  @NonNull
  public static DialogCreateDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself. If attaching is
    // requested, it happens on the next line and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_create_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateDevicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checkbox is checked first, so when both views are missing the error names
    // autogenerate_checkbox.
    missingId: {
      id = R.id.autogenerate_checkbox;
      CheckBox autogenerateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autogenerateCheckbox == null) {
        break missingId;
      }

      id = R.id.devices_result;
      FastScrollRecyclerView devicesResult = ViewBindings.findChildViewById(rootView, id);
      if (devicesResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogCreateDevicesBinding((LinearLayout) rootView, autogenerateCheckbox,
          devicesResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
