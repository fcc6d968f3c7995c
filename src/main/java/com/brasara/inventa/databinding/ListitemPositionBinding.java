/*
 * Holds typed references to the views of the position list item: twelve text views and two nested
 * bindings for the included loading background and progress bar. The inflate overloads build the
 * tree and pass it to bind. bind looks up fourteen children in alphabetical id order, wraps the
 * two included roots in their own bindings, and throws with the resource name of the first id it
 * cannot find. A successful bind returns an instance whose view fields all come from the
 * ConstraintLayout tree returned by getRoot.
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

public final class ListitemPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animal;

  @NonNull
  public final TextView backupVoltage;

  @NonNull
  public final TextView collar;

  @NonNull
  public final TextView dop;

  @NonNull
  public final TextView fixtype;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView latitude;

  /**
   * Wraps the child found under R.id.loading_background; callers reach the included layout's own
   * views through this binding rather than through this class.
   */
  @NonNull
  public final LoadingBackgroundBinding loadingBackground;

  /**
   * Same arrangement as loadingBackground, for the child under R.id.loading_progressbar.
   */
  @NonNull
  public final LoadingProgressbarBinding loadingProgressbar;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView mainVoltage;

  @NonNull
  public final TextView mortality;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView utm;

  /**
   * Private so that only bind creates instances, after all fourteen lookups succeed.
   */
  private ListitemPositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView animal,
      @NonNull TextView backupVoltage, @NonNull TextView collar, @NonNull TextView dop,
      @NonNull TextView fixtype, @NonNull TextView height, @NonNull TextView latitude,
      @NonNull LoadingBackgroundBinding loadingBackground,
      @NonNull LoadingProgressbarBinding loadingProgressbar, @NonNull TextView longitude,
      @NonNull TextView mainVoltage, @NonNull TextView mortality, @NonNull TextView time,
      @NonNull TextView utm) {
    this.rootView = rootView;
    this.animal = animal;
    this.backupVoltage = backupVoltage;
    this.collar = collar;
    this.dop = dop;
    this.fixtype = fixtype;
    this.height = height;
    this.latitude = latitude;
    this.loadingBackground = loadingBackground;
    this.loadingProgressbar = loadingProgressbar;
    this.longitude = longitude;
    this.mainVoltage = mainVoltage;
    this.mortality = mortality;
    this.time = time;
    this.utm = utm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attachment happens below under the caller's flag. A true
    // flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.listitem_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPositionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animal;
      TextView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.backup_voltage;
      TextView backupVoltage = ViewBindings.findChildViewById(rootView, id);
      if (backupVoltage == null) {
        break missingId;
      }

      id = R.id.collar;
      TextView collar = ViewBindings.findChildViewById(rootView, id);
      if (collar == null) {
        break missingId;
      }

      id = R.id.dop;
      TextView dop = ViewBindings.findChildViewById(rootView, id);
      if (dop == null) {
        break missingId;
      }

      id = R.id.fixtype;
      TextView fixtype = ViewBindings.findChildViewById(rootView, id);
      if (fixtype == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.loading_background;
      // Looked up as a plain View because only its binding class, not its widget type, is needed
      // here.
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing, this nested binding is
      // created and then discarded when the exception is thrown.
      LoadingBackgroundBinding binding_loadingBackground = LoadingBackgroundBinding.bind(loadingBackground);

      id = R.id.loading_progressbar;
      View loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_loadingProgressbar = LoadingProgressbarBinding.bind(loadingProgressbar);

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.main_voltage;
      TextView mainVoltage = ViewBindings.findChildViewById(rootView, id);
      if (mainVoltage == null) {
        break missingId;
      }

      id = R.id.mortality;
      TextView mortality = ViewBindings.findChildViewById(rootView, id);
      if (mortality == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.utm;
      TextView utm = ViewBindings.findChildViewById(rootView, id);
      if (utm == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a
      // ConstraintLayout.
      return new ListitemPositionBinding((ConstraintLayout) rootView, animal, backupVoltage, collar,
          dop, fixtype, height, latitude, binding_loadingBackground, binding_loadingProgressbar,
          longitude, mainVoltage, mortality, time, utm);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if every
    // view up to latitude is found but loading_background is missing, the message names
    // loading_background and no binding for either loading view is made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
