/*
 * Supplies the OkHttpClient to Dagger by passing the application Context from its Provider to the
 * module's provider method.
 */
package com.brasara.inventa.webservice;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Context> applicationContextProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is fetched from the provider on each get(), at the moment an instance is
    // requested rather than when the factory is built.
    return provideOkHttpClient(module, applicationContextProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module,
      Provider<Context> applicationContextProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, applicationContextProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance,
      Context applicationContext) {
    // Throws a NullPointerException if the module method returns null, so a null client is never
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(applicationContext));
  }
}
