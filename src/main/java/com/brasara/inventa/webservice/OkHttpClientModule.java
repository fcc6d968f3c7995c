/*
 * Builds the single OkHttpClient used by the Retrofit APIs and keeps the session tokens in static
 * fields shared by every request. Requests pass the app interceptors in the order added, getting a
 * User-Agent and, when a token is held, a Bearer header. Responses come back in reverse order, so
 * login and refresh replies are parsed for tokens before a redirect status is checked and the
 * authentication screen is opened.
 */
package com.brasara.inventa.webservice;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.time.Instant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
@InstallIn(SingletonComponent.class)
public class OkHttpClientModule {
	/**
	 * Written by GetAuthenticationResponseInterceptor from login or refresh replies and read by
	 * AddAuthenticationRequestInterceptor; it stays null until one succeeds, so earlier requests
	 * carry no Authorization header.
	 */
	public static String accessToken;
	public static String refreshToken;
	/**
	 * Starts at the epoch so the expiry lies in the past until a reply containing expires_in sets
	 * it.
	 */
	public static Instant accessTokenExpirationDate = Instant.EPOCH;

	public static final String USER_AGENT = "Inventa Android/1.7.4";

	@Singleton
	@Provides
	public OkHttpClient provideOkHttpClient(@ApplicationContext Context applicationContext) {
		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);


		return new OkHttpClient.Builder()
				.readTimeout(0, TimeUnit.SECONDS)
				.addInterceptor(new AddUserAgentRequestInterceptor())
				.addInterceptor(new AddAuthenticationRequestInterceptor())
				.addInterceptor(new SessionInvalidResponseInterceptor(applicationContext))
				.addInterceptor(new GetAuthenticationResponseInterceptor())
				.addNetworkInterceptor(interceptor)
				.followRedirects(false)
				.build();
	}

	static class AddUserAgentRequestInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			return chain.proceed(chain.request()
					.newBuilder()
					.header("User-Agent", USER_AGENT)
					.build());
		}
	}

	private static class AddAuthenticationRequestInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request originRequest = chain.request();
			if (accessToken != null) {
				// header() replaces any Authorization header already on the request instead of
				// adding a second one.
				Request requestWithCsrfHeader = originRequest.newBuilder()
						.header("Authorization", "Bearer " + accessToken)
						.build();
				return chain.proceed(requestWithCsrfHeader);
			} else {
				return chain.proceed(originRequest);
			}
		}
	}

	private static class SessionInvalidResponseInterceptor implements Interceptor {
		private final Context applicationContext;

		private SessionInvalidResponseInterceptor(Context applicationContext) {
			this.applicationContext = applicationContext;
		}

		@Override
		public Response intercept(Chain chain) throws IOException {
			Response response = chain.proceed(chain.request());
			// Any status from 300 to 399 opens the authentication screen; the response is still
			// returned to the caller afterwards.
			if (response.code() >= 300 && response.code() < 400) {
				Intent intent = new Intent(applicationContext.getApplicationContext(), AuthenticationActivity.class);
				// NEW_TASK is required to start an activity from the application context;
				// CLEAR_TOP with SINGLE_TOP reuses a running authentication screen and removes
				// activities above it rather than stacking another.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				applicationContext.startActivity(intent);
			}
			return response;
		}
	}

	private static class GetAuthenticationResponseInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			Response response = chain.proceed(request);
			try {
				// encodedPath holds only the path, without host or query, so the match does not
				// depend on the server host.
				if (request.url().encodedPath().equals(AuthenticationApi.LOGIN_PATH) ||
						request.url().encodedPath().equals(AuthenticationApi.REFRESH_PATH)) {
					if (response.isSuccessful()) {
						ResponseBody responseBody = response.body();
						if (responseBody != null) {
							String responseString = responseBody.string();
							ObjectMapper objectMapper = new ObjectMapper();
							JsonNode jsonNode = objectMapper.readTree(responseString);
							// findValue returns the first field of that name anywhere in the tree,
							// so tokens inside a wrapper object are found too; a missing or
							// non-text value leaves the stored token unchanged.
							JsonNode accessTokenNode = jsonNode.findValue("access_token");
							if (accessTokenNode != null && accessTokenNode.isTextual()) {
								accessToken = accessTokenNode.asText();
							}
							JsonNode expiresInNode = jsonNode.findValue("expires_in");
							if (expiresInNode != null && expiresInNode.isNumber()) {
								// For example, an expires_in of 3600 sets the expiry to one hour
								// after the moment this reply is parsed.
								accessTokenExpirationDate = Instant.now().plusSeconds(expiresInNode.asLong());
							}
							JsonNode refreshTokenNode = jsonNode.findValue("refresh_token");
							if (refreshTokenNode != null && refreshTokenNode.isTextual()) {
								refreshToken = refreshTokenNode.asText();
							}
						}
					}
				}
			} catch (Exception ex) {
				// Any parse error is printed and swallowed, so the response is still returned to
				// the caller.
				ex.printStackTrace();
			}
			return response;
		}
	}
}
