/*
 * Dagger factory that builds DatabaseManagerViewModel from a Repository provider. get resolves the
 * provider on each call and hands the result to newInstance. That constructor immediately
 * registers count sources on the repository, so each call creates a new, fully wired view model.
 */
package com.brasara.inventa.viewmodel;

import com.brasara.inventa.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseManagerViewModel_Factory implements Factory<DatabaseManagerViewModel> {
  private final Provider<Repository> repositoryProvider;

  public DatabaseManagerViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DatabaseManagerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DatabaseManagerViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new DatabaseManagerViewModel_Factory(repositoryProvider);
  }

  public static DatabaseManagerViewModel newInstance(Repository repository) {
    return new DatabaseManagerViewModel(repository);
  }
}
