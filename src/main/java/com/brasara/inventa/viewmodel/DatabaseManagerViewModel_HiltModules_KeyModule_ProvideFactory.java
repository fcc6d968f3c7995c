/*
 * Hands the KeyModule class-name string to Dagger as a Factory<String>. Both get and provide call
 * KeyModule.provide and pass the result through checkNotNullFromProvides, which throws rather than
 * let a null through.
 */
package com.brasara.inventa.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DatabaseManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DatabaseManagerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create call and holds the one stateless instance that
   * create always returns.
   */
  private static final class InstanceHolder {
    private static final DatabaseManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DatabaseManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
