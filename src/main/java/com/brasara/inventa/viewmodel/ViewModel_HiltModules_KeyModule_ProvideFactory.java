/*
 * Supplies the ViewModel_HiltModules key string to Dagger through one shared, lazily created
 * Factory<String>. It uses checkNotNullFromProvides to check that KeyModule.provide returned no
 * null.
 */
package com.brasara.inventa.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
