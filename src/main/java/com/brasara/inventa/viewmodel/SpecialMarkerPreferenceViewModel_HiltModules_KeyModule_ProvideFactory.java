/*
 * Supplies the SpecialMarkerPreferenceViewModel key string to Dagger as a Factory<String>. Both
 * get and provide call KeyModule.provide and check the result with checkNotNullFromProvides, which
 * throws on null.
 */
package com.brasara.inventa.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialMarkerPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpecialMarkerPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpecialMarkerPreferenceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on the first create call, and create always returns this single
   * stateless instance.
   */
  private static final class InstanceHolder {
    private static final SpecialMarkerPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialMarkerPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
