/*
 * Binds the dialog_database_manager_remove layout and exposes two TextViews, two RadioButtons and
 * a RadioGroup as final fields. Callers either inflate through one of the overloads or bind an
 * existing view. bind resolves the five ids in a fixed sequence and throws on the first one it
 * cannot find. An instance holds no state beyond these references and the LinearLayout root.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

public final class DialogDatabaseManagerRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  /**
   * The two RadioButtons and the RadioGroup are looked up independently by id; bind does not check
   * how they are nested in the layout.
   */
  @NonNull
  public final RadioButton removeEverythingTotal;

  @NonNull
  public final RadioButton removeOlderThan;

  @NonNull
  public final RadioGroup removeSelectionGroup;

  @NonNull
  public final TextView removeText;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private DialogDatabaseManagerRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText, @NonNull RadioButton removeEverythingTotal,
      @NonNull RadioButton removeOlderThan, @NonNull RadioGroup removeSelectionGroup,
      @NonNull TextView removeText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.removeEverythingTotal = removeEverythingTotal;
    this.removeOlderThan = removeOlderThan;
    this.removeSelectionGroup = removeSelectionGroup;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflated root is left detached, and the caller decides where getRoot()
   * goes.
   */
  @NonNull
  public static DialogDatabaseManagerRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatabaseManagerRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root passed to
    // bind; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.dialog_database_manager_remove, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatabaseManagerRemoveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run info_text, remove_everything_total, remove_older_than, remove_selection_group,
    // then remove_text. The first null breaks out with id still set to that lookup, so if both
    // radio buttons are missing, the error names remove_everything_total.
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.remove_everything_total;
      RadioButton removeEverythingTotal = ViewBindings.findChildViewById(rootView, id);
      if (removeEverythingTotal == null) {
        break missingId;
      }

      id = R.id.remove_older_than;
      RadioButton removeOlderThan = ViewBindings.findChildViewById(rootView, id);
      if (removeOlderThan == null) {
        break missingId;
      }

      id = R.id.remove_selection_group;
      RadioGroup removeSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectionGroup == null) {
        break missingId;
      }

      id = R.id.remove_text;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new DialogDatabaseManagerRemoveBinding((LinearLayout) rootView, infoText,
          removeEverythingTotal, removeOlderThan, removeSelectionGroup, removeText);
    }
    // The numeric id is turned into its package:type/entry resource name so the error shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
