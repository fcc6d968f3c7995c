/*
 * Registers DatabaseManagerViewModel for Hilt's view model lookup. BindsModule puts the injected
 * instance into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a set of keys.
 */
package com.brasara.inventa.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DatabaseManagerViewModel_HiltModules {

  private DatabaseManagerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.brasara.inventa.viewmodel.DatabaseManagerViewModel")
    public abstract androidx.lifecycle.ViewModel binds(DatabaseManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the @StringKey above, so the set entry and the map key name the
      // same class.
      return "com.brasara.inventa.viewmodel.DatabaseManagerViewModel";
    }
  }
}
