/*
 * Supplies UserAccountApi to Dagger by calling the module's provider method with an OkHttpClient
 * taken from its Provider.
 */
package com.brasara.inventa.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserAccountApiModule_ProvideUserAccountApiFactory implements Factory<UserAccountApi> {
  private final UserAccountApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public UserAccountApiModule_ProvideUserAccountApiFactory(UserAccountApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserAccountApi get() {
    // The client is fetched from the provider only when get() is called, so the dependency is
    // resolved at the moment an instance is requested.
    return provideUserAccountApi(module, okHttpClientProvider.get());
  }

  public static UserAccountApiModule_ProvideUserAccountApiFactory create(UserAccountApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new UserAccountApiModule_ProvideUserAccountApiFactory(module, okHttpClientProvider);
  }

  public static UserAccountApi provideUserAccountApi(UserAccountApiModule instance,
      OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module method returns null, so a null api is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountApi(okHttpClient));
  }
}
