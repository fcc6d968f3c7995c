/*
 * Gives typed access to the create-animal dialog's name, description, gender group, collar spinner
 * and color views. inflate builds the view tree unattached and calls bind, which finds the nine
 * required children by id in a fixed order and throws naming the first missing id; the binding
 * keeps no other state.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasara.inventa.R;

/**
 * A view binding class for the dialog_create_animal layout file. The radio buttons of the gender
 * group are added at runtime, so the group starts empty.
 */
public final class DialogCreateAnimalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner collars;

  /**
   * An ImageView, with colorValue a separate TextView; the two are looked up independently.
   */
  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView colorValue;

  @NonNull
  public final CheckBox connectWithCollar;

  /**
   * Required like every other view here, even though it is separate from the checkbox.
   */
  @NonNull
  public final TextView connectWithCollarError;

  @NonNull
  public final EditText description;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final EditText name;

  /**
   * Looked up as a required view like the group itself.
   */
  @NonNull
  public final TextView noGenderTextview;

  /**
   * Private, so instances come only from bind after all nine views were found.
   */
  private DialogCreateAnimalBinding(@NonNull LinearLayout rootView, @NonNull Spinner collars,
      @NonNull ImageView color, @NonNull TextView colorValue, @NonNull CheckBox connectWithCollar,
      @NonNull TextView connectWithCollarError, @NonNull EditText description,
      @NonNull RadioGroup genderGroup, @NonNull EditText name,
      @NonNull TextView noGenderTextview) {
    this.rootView = rootView;
    this.collars = collars;
    this.color = color;
    this.colorValue = colorValue;
    this.connectWithCollar = connectWithCollar;
    this.connectWithCollarError = connectWithCollarError;
    this.description = description;
    this.genderGroup = genderGroup;
    this.name = name;
    this.noGenderTextview = noGenderTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAnimalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves the id of the missing view for the
    // error below.
    missingId: {
      id = R.id.collars;
      Spinner collars = ViewBindings.findChildViewById(rootView, id);
      if (collars == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_value;
      TextView colorValue = ViewBindings.findChildViewById(rootView, id);
      if (colorValue == null) {
        break missingId;
      }

      id = R.id.connect_with_collar;
      CheckBox connectWithCollar = ViewBindings.findChildViewById(rootView, id);
      if (connectWithCollar == null) {
        break missingId;
      }

      id = R.id.connect_with_collar_error;
      TextView connectWithCollarError = ViewBindings.findChildViewById(rootView, id);
      if (connectWithCollarError == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_gender_textview;
      TextView noGenderTextview = ViewBindings.findChildViewById(rootView, id);
      if (noGenderTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root throws ClassCastException.
      return new DialogCreateAnimalBinding((LinearLayout) rootView, collars, color, colorValue,
          connectWithCollar, connectWithCollarError, description, genderGroup, name,
          noGenderTextview);
    }
    // Only reached through a break; getResourceName gives the full resource name, used only in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
