/*
 * Supplies AuthenticationApi to Dagger by calling the module's provider method with an
 * OkHttpClient taken from its Provider.
 */
package com.brasara.inventa.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthenticationApiModule_ProvideAuthenticationApiFactory implements Factory<AuthenticationApi> {
  private final AuthenticationApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AuthenticationApiModule_ProvideAuthenticationApiFactory(AuthenticationApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthenticationApi get() {
    // The client is fetched from the provider only when get() is called, not when the factory is
    // built, so the dependency is resolved at the moment an instance is requested.
    return provideAuthenticationApi(module, okHttpClientProvider.get());
  }

  public static AuthenticationApiModule_ProvideAuthenticationApiFactory create(
      AuthenticationApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AuthenticationApiModule_ProvideAuthenticationApiFactory(module, okHttpClientProvider);
  }

  public static AuthenticationApi provideAuthenticationApi(AuthenticationApiModule instance,
      OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module method returns null, so a null api is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationApi(okHttpClient));
  }
}
