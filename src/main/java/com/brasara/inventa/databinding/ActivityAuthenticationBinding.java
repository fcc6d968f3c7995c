/*
 * Holds typed references to the authentication form's views, each found once by id. inflate
 * creates the view tree and passes it to bind, which looks up every required child in a fixed
 * order and either builds the binding or throws naming the first missing id. The included loading
 * overlay is wrapped in its own LoadingLayoutBinding, so callers reach its views through that
 * object.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brasara.inventa.R;
import com.brasara.inventa.ui.authentication.AutoFillEditText;

/**
 * A view binding class for the activity_authentication layout file: the sign-in / register form
 * with the loading overlay on top.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView legalNoticeHint;

  /**
   * A nested binding, not a plain view; its children are looked up by LoadingLayoutBinding.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final AutoFillEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button resendActivation;

  @NonNull
  public final Button resetPassword;

  @NonNull
  public final Button signInOrRegister;

  @NonNull
  public final CheckBox staySignedIn;

  @NonNull
  public final Button toggleForm;

  @NonNull
  public final AutoFillEditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Private, so every instance comes from bind, which has already found all fourteen views.
   */
  private ActivityAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextView legalNoticeHint, @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull AutoFillEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull Button resendActivation, @NonNull Button resetPassword,
      @NonNull Button signInOrRegister, @NonNull CheckBox staySignedIn, @NonNull Button toggleForm,
      @NonNull AutoFillEditText username, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.legalNoticeHint = legalNoticeHint;
    this.loadingLayout = loadingLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.resendActivation = resendActivation;
    this.resetPassword = resetPassword;
    this.signInOrRegister = signInOrRegister;
    this.staySignedIn = staySignedIn;
    this.toggleForm = toggleForm;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself, so the value passed to bind is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // missing view for the error below.
    missingId: {
      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.legal_notice_hint;
      TextView legalNoticeHint = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeHint == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The overlay is bound as soon as it is found, before the later ids are checked.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.password;
      AutoFillEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.resend_activation;
      Button resendActivation = ViewBindings.findChildViewById(rootView, id);
      if (resendActivation == null) {
        break missingId;
      }

      id = R.id.reset_password;
      Button resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_or_register;
      Button signInOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (signInOrRegister == null) {
        break missingId;
      }

      id = R.id.stay_signed_in;
      CheckBox staySignedIn = ViewBindings.findChildViewById(rootView, id);
      if (staySignedIn == null) {
        break missingId;
      }

      id = R.id.toggle_form;
      Button toggleForm = ViewBindings.findChildViewById(rootView, id);
      if (toggleForm == null) {
        break missingId;
      }

      id = R.id.username;
      AutoFillEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a FrameLayout; another root type throws
      // ClassCastException.
      return new ActivityAuthenticationBinding((FrameLayout) rootView, confirmPassword,
          confirmPasswordLayout, legalNoticeHint, binding_loadingLayout, password, passwordLayout,
          resendActivation, resetPassword, signInOrRegister, staySignedIn, toggleForm, username,
          usernameLayout);
    }
    // Reached only through a break; getResourceName gives the full resource name, used only in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
