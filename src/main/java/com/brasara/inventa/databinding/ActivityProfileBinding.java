/*
 * Abstract data binding for the profile screen: it keeps the four edit texts and the toolbar and
 * holds the bound account. inflate goes through the data binding runtime, and the subclass it
 * returns implements setUserAccount.
 */
package com.brasara.inventa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasara.inventa.R;

import de.brasara.wildlife.inventa.dto.web.UserAccountDto;

/**
 * Data binding base for the activity_profile layout; ActivityProfileBindingImpl fills the four
 * text fields from the bound user account.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText profileEmail;

  @NonNull
  public final EditText profileName;

  @NonNull
  public final EditText profileOrganisation;

  @NonNull
  public final EditText profilePhone;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected UserAccountDto mUserAccount;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the subclass decides its value.
   */
  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText profileEmail, EditText profileName,
      EditText profileOrganisation, EditText profilePhone, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profileOrganisation = profileOrganisation;
    this.profilePhone = profilePhone;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null as well as an account.
   */
  public abstract void setUserAccount(@Nullable UserAccountDto userAccount);

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through DataBindingUtil's mapper, which creates ActivityProfileBindingImpl for the
    // root tagged "layout/activity_profile_0".
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater,
        R.layout.activity_profile, null, false, DataBindingUtil.getDefaultComponent());
  }
}
