/*
 * Declares the authentication endpoints as Retrofit POST calls, each sending a JSON body and
 * returning an RxJava Completable that only signals success or failure. The path constants are
 * also read by the HTTP client's response interceptor, which compares request paths with
 * LOGIN_PATH and REFRESH_PATH to capture tokens.
 */
package com.brasara.inventa.webservice;

import com.brasara.inventa.dto.authentication.RefreshTokenDto;
import com.brasara.inventa.dto.authentication.UserLoginDto;
import com.brasara.inventa.dto.authentication.UserRegistrationDto;
import com.brasara.inventa.dto.authentication.UsernameDto;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthenticationApi {
	String BASE_PATH = "/api/auth/";
	String LOGIN_PATH = BASE_PATH + "login";
	String REFRESH_PATH = BASE_PATH + "refresh-token";

	@POST(AuthenticationApi.LOGIN_PATH)
	Completable login(@Body UserLoginDto userLoginDto);

	@POST(BASE_PATH + "registration")
	Completable register(@Body UserRegistrationDto userRegistrationDto);

	@POST(BASE_PATH + "reset-password")
	Completable resetPassword(@Body UsernameDto userRegistrationDto);

	@POST(BASE_PATH + "resend-activation-link")
	Completable resendActivation(@Body UsernameDto userRegistrationDto);

	/**
	 * The resulting path equals REFRESH_PATH, and that equality is what lets the token interceptor
	 * recognise refresh responses.
	 */
	@POST(BASE_PATH + "refresh-token")
	Completable refreshToken(@Body RefreshTokenDto refreshTokenDto);
}
