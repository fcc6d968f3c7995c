/*
 * Registers AuthenticationViewModel with Hilt. BindsModule puts the instance into a ViewModel map
 * keyed by the class's fully qualified name, and KeyModule adds that same name to a set of keys.
 * The two strings must stay identical for the key to find its map entry.
 */
package com.brasara.inventa.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brasara.inventa.viewmodel.AuthenticationViewModel")
    public abstract ViewModel binds(AuthenticationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brasara.inventa.viewmodel.AuthenticationViewModel";
    }
  }
}
