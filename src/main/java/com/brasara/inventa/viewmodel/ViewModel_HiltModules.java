/*
 * Registers the package's ViewModel class for Hilt's view model lookup, using its fully qualified
 * class name both as the map key and as the key-set entry.
 */
package com.brasara.inventa.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModel_HiltModules {

  private ViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Upcasts the package's ViewModel to androidx.lifecycle.ViewModel for the map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.brasara.inventa.viewmodel.ViewModel")
    public abstract androidx.lifecycle.ViewModel binds(ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brasara.inventa.viewmodel.ViewModel";
    }
  }
}
