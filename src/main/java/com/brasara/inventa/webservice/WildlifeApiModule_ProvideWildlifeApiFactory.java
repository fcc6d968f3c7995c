/*
 * Supplies WildlifeApi to Dagger by calling the module's provider method with an OkHttpClient
 * taken from its Provider.
 */
package com.brasara.inventa.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WildlifeApiModule_ProvideWildlifeApiFactory implements Factory<WildlifeApi> {
  private final WildlifeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public WildlifeApiModule_ProvideWildlifeApiFactory(WildlifeApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WildlifeApi get() {
    // The client is fetched from the provider only when get() is called, so the dependency is
    // resolved at the moment an instance is requested.
    return provideWildlifeApi(module, okHttpClientProvider.get());
  }

  public static WildlifeApiModule_ProvideWildlifeApiFactory create(WildlifeApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new WildlifeApiModule_ProvideWildlifeApiFactory(module, okHttpClientProvider);
  }

  public static WildlifeApi provideWildlifeApi(WildlifeApiModule instance, OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module method returns null, so a null api is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWildlifeApi(okHttpClient));
  }
}
