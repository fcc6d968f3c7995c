/*
 * Registers SpecialMarkerPreferenceViewModel for Hilt's view model lookup. BindsModule puts the
 * injected instance into a map of ViewModel keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of keys.
 */
package com.brasara.inventa.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpecialMarkerPreferenceViewModel_HiltModules {

  private SpecialMarkerPreferenceViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.brasara.inventa.viewmodel.SpecialMarkerPreferenceViewModel")
    public abstract androidx.lifecycle.ViewModel binds(SpecialMarkerPreferenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This matches the @StringKey string in BindsModule, so the set entry and the map key agree.
      return "com.brasara.inventa.viewmodel.SpecialMarkerPreferenceViewModel";
    }
  }
}
