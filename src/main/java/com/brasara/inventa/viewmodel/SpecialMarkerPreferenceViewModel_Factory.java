/*
 * Builds a new SpecialMarkerPreferenceViewModel on each get call. It asks repositoryProvider for a
 * Repository at that moment and passes it to the constructor through newInstance.
 */
package com.brasara.inventa.viewmodel;

import com.brasara.inventa.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialMarkerPreferenceViewModel_Factory implements Factory<SpecialMarkerPreferenceViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SpecialMarkerPreferenceViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpecialMarkerPreferenceViewModel get() {
    // The provider is read on each call rather than at construction, so the Repository is resolved
    // only when a view model is needed.
    return newInstance(repositoryProvider.get());
  }

  public static SpecialMarkerPreferenceViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new SpecialMarkerPreferenceViewModel_Factory(repositoryProvider);
  }

  public static SpecialMarkerPreferenceViewModel newInstance(Repository repository) {
    return new SpecialMarkerPreferenceViewModel(repository);
  }
}
