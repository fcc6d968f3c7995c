/*
 * Builds the package's own ViewModel class, not androidx.lifecycle.ViewModel, from a Context and a
 * Repository. Each get call reads one value from each provider and passes both to the constructor
 * through newInstance, so every call yields a new instance.
 */
package com.brasara.inventa.viewmodel;

import android.content.Context;

import com.brasara.inventa.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModel_Factory implements Factory<ViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  public ViewModel_Factory(Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ViewModel_Factory create(Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider) {
    return new ViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * This can be used without a factory when both dependencies are already at hand.
   */
  public static ViewModel newInstance(Context context, Repository repository) {
    return new ViewModel(context, repository);
  }
}
