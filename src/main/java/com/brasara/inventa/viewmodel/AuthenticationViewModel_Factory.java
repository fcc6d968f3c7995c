/*
 * Dagger factory that builds AuthenticationViewModel from a Repository provider. get resolves the
 * provider on each call and passes the result to newInstance, so every call returns a new view
 * model.
 */
package com.brasara.inventa.viewmodel;

import com.brasara.inventa.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AuthenticationViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Whether repositoryProvider.get returns a shared repository depends on that binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AuthenticationViewModel_Factory(repositoryProvider);
  }

  public static AuthenticationViewModel newInstance(Repository repository) {
    return new AuthenticationViewModel(repository);
  }
}
