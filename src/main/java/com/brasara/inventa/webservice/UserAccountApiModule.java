/*
 * Builds the one UserAccountApi for the application component with Retrofit, reusing the shared
 * OkHttpClient so requests carry the User-Agent and token headers.
 */
package com.brasara.inventa.webservice;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import de.brasara.wildlife.inventa.configurations.ObjectMapperConfiguration;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
@InstallIn(SingletonComponent.class)
public class UserAccountApiModule {

	@Singleton
	@Provides
	public UserAccountApi provideUserAccountApi(OkHttpClient okHttpClient) {
		return new Retrofit.Builder()
				.baseUrl(System.getProperty("tracking.server.url", "https://tracking-portal.example"))
				.addConverterFactory(JacksonConverterFactory.create(ObjectMapperConfiguration.objectMapper()))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.client(okHttpClient)
				.build()
				.create(UserAccountApi.class);
	}
}
