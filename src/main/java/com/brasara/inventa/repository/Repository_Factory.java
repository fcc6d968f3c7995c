/*
 * Builds Repository instances from five providers, one per constructor argument. The constructor
 * only stores the providers and nothing is fetched until get() runs. Each get() call pulls one
 * value from every provider and passes them to newInstance, which calls the Repository constructor
 * directly. create is a static shorthand for the constructor, and newInstance can build a
 * Repository from plain objects without any providers.
 */
package com.brasara.inventa.repository;

import android.app.Application;

import com.brasara.inventa.database.AppDatabase;
import com.brasara.inventa.webservice.AuthenticationApi;
import com.brasara.inventa.webservice.UserAccountApi;
import com.brasara.inventa.webservice.WildlifeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class Repository_Factory implements Factory<Repository> {
    private final Provider<AppDatabase> appDatabaseProvider;

    private final Provider<AuthenticationApi> authenticationAPIProvider;

    private final Provider<UserAccountApi> userAccountAPIProvider;

    private final Provider<WildlifeApi> wildlifeApiProvider;

    private final Provider<Application> applicationProvider;

    // No provider is asked for a value here, so none of the dependencies is resolved while the
    // factory is being built.
    public Repository_Factory(Provider<AppDatabase> appDatabaseProvider,
            Provider<AuthenticationApi> authenticationAPIProvider,
            Provider<UserAccountApi> userAccountAPIProvider,
            Provider<WildlifeApi> wildlifeApiProvider, Provider<Application> applicationProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
        this.authenticationAPIProvider = authenticationAPIProvider;
        this.userAccountAPIProvider = userAccountAPIProvider;
        this.wildlifeApiProvider = wildlifeApiProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Repository get() {
        // Values are fetched in constructor order (database, authentication api, user account api,
        // wildlife api, application), and a new Repository object is created on every call.
        return newInstance(appDatabaseProvider.get(), authenticationAPIProvider.get(), userAccountAPIProvider.get(), wildlifeApiProvider.get(), applicationProvider.get());
    }

    public static Repository_Factory create(Provider<AppDatabase> appDatabaseProvider,
            Provider<AuthenticationApi> authenticationAPIProvider,
            Provider<UserAccountApi> userAccountAPIProvider,
            Provider<WildlifeApi> wildlifeApiProvider, Provider<Application> applicationProvider) {
        return new Repository_Factory(appDatabaseProvider, authenticationAPIProvider, userAccountAPIProvider, wildlifeApiProvider, applicationProvider);
    }

    public static Repository newInstance(AppDatabase appDatabase, AuthenticationApi authenticationAPI,
            UserAccountApi userAccountAPI, WildlifeApi wildlifeApi, Application application) {
        return new Repository(appDatabase, authenticationAPI, userAccountAPI, wildlifeApi, application);
    }
}
