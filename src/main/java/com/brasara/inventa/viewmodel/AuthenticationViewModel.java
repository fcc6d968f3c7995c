/*
 * Drives the login and registration screens: it validates form input into AuthenticationFormState
 * and runs repository calls on the single background scheduler. AuthenticationCallResult values
 * arrive on the main thread through result, and loading reflects whether a call is running. When
 * the online login fails for any reason other than rejected credentials, it falls back to an
 * offline check using a password hash computed from the credentials. A SQLite error triggers one
 * database deletion and retry. Every subscription is held in compositeDisposable so that
 * stopDisposables can cancel outstanding calls.
 */
package com.brasara.inventa.viewmodel;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brasara.inventa.R;
import com.brasara.inventa.repository.Repository;
import com.brasara.inventa.ui.authentication.AuthenticationCallResult;
import com.brasara.inventa.ui.authentication.AuthenticationFormState;
import com.brasara.inventa.util.SecurityUtil;
import com.brasara.inventa.util.scheduler.SchedulerProviderConfiguration;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

@HiltViewModel
public class AuthenticationViewModel extends ViewModel {

    /**
     * This field is public and replaced by stopDisposables, so callers must not keep their own
     * reference to it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Repository repository;
    private final MutableLiveData<Boolean> isFormRegister = new MutableLiveData<>(false);
    private final MutableLiveData<AuthenticationFormState> authenticationFormState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<AuthenticationCallResult> result = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dialogUsernameState = new MutableLiveData<>(false);

    @Inject
    public AuthenticationViewModel(Repository repository) {
        this.repository = repository;
    }

    public void stopDisposables() {
        // Disposing cancels every pending call and disposes the subscriptions held here.
        compositeDisposable.dispose();
        compositeDisposable.clear();
        // A disposed CompositeDisposable would dispose anything added later at once, so a fresh
        // one is needed before any further call.
        compositeDisposable = new CompositeDisposable();
    }

    public LiveData<Boolean> getIsFormRegister() {
        return isFormRegister;
    }

    public LiveData<AuthenticationFormState> getAuthenticationFormState() {
        return authenticationFormState;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<AuthenticationCallResult> getResult() {
        return result;
    }

    public LiveData<Boolean> getDialogUsernameState() {
        return dialogUsernameState;
    }

    public void loginFormDataChanged(String username, String password) {
        dataChanged(username, password, null, false);
    }

    public void registerFormDataChanged(String username, String password, String confirmPassword) {
        dataChanged(username, password, confirmPassword, true);
    }

    /**
     * Checks stop at the first failing field, so the state carries at most one error: username
     * first, then password, then the confirmation (registration only).
     */
    private void dataChanged(String username, String password, String confirmPassword, boolean controlConfirmPassword) {
        if (!isUserNameValid(username)) {
            authenticationFormState.setValue(new AuthenticationFormState(R.string.invalid_username, null, null));
        } else if (!isPasswordValid(password)) {
            authenticationFormState.setValue(new AuthenticationFormState(null, R.string.invalid_password, null));
        } else if (controlConfirmPassword && !isConfirmPasswordValid(password, confirmPassword)) {
            authenticationFormState.setValue(new AuthenticationFormState(null, null, R.string.invalid_confirm_password));
        } else {
            authenticationFormState.setValue(new AuthenticationFormState(true));
        }
    }

    public void toggleIsRegisterForm() {
        // getValue is non-null because the field starts false and is only ever set to a negated
        // boolean.
        isFormRegister.setValue(!isFormRegister.getValue());
    }

    public void dialogUsernameChanged(String username) {
        dialogUsernameState.setValue(isUserNameValid(username));
    }

    public void resetDialogUsernameState() {
        dialogUsernameState.setValue(false);
    }

    /**
     * The public entry starts with reCreated false, so the delete-and-retry path is still
     * available.
     */
    public void login(Context context, String username, String password) {
        login(context, username, password, false);
    }

    /**
     * reCreated is true only on the retry after deleting the database, which limits the
     * delete-and-retry to once per user-initiated login.
     */
    private void login(Context context, String username, String password, boolean reCreated) {
        compositeDisposable.add(
                repository.login(username, password)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doOnSubscribe(disposable -> loading.postValue(true))
                        .doFinally(() -> loading.postValue(false))
                        .subscribe(
                                id -> result.setValue(new AuthenticationCallResult.Login(id)),
                                error -> {
                                    error.printStackTrace();
                                    if (error instanceof HttpException) {
                                        Response<?> response = ((HttpException) error).response();
                                        // A 400 or 401 means the server rejected the credentials.
                                        // The result is a failed login carrying the server's
                                        // ErrorMessage header, or the generic message if it has
                                        // none, and no offline attempt is made.
                                        if (response != null && (response.code() == 401 || response.code() == 400)) {
                                            String errorMessage = response.headers().get("ErrorMessage");
                                            result.setValue(new AuthenticationCallResult.Login(errorMessage == null ? context.getString(R.string.login_failed) : errorMessage));
                                            return;
                                        }
                                    } else if (error instanceof SQLiteException && !reCreated) {
                                        context.deleteDatabase("database");
                                        login(context, username, password, true);
                                        return;
                                    }
                                    // Any other failure falls back to offline login: network
                                    // errors, HTTP errors with other codes or no response, and a
                                    // second SQLite error.
                                    offlineLogin(context, username, password, reCreated);
                                }
                        )
        );
    }

    private void offlineLogin(Context context, String username, String password, boolean reCreated) {
        compositeDisposable.add(
                Single.fromCallable(() -> SecurityUtil.getPasswordHash(username, password))
                        .flatMap(passwordHash -> repository.offlineLogin(username, passwordHash))
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doOnSubscribe(disposable -> loading.postValue(true))
                        .doFinally(() -> loading.postValue(false))
                        .subscribe(
                                offlineAccount -> result.setValue(new AuthenticationCallResult.OfflineLogin(true, offlineAccount, null)),
                                error -> {
                                    error.printStackTrace();
                                    // A first SQLite error here also deletes the database, but
                                    // restarts from the online login rather than the offline one.
                                    if (error instanceof SQLiteException && !reCreated) {
                                        context.deleteDatabase("database");
                                        login(context, username, password, true);
                                    } else {
                                        // Other errors, or a SQLite error after a retry, report a
                                        // failed offline login with the generic message.
                                        result.setValue(new AuthenticationCallResult.OfflineLogin(false, null, context.getString(R.string.login_failed)));
                                    }
                                }
                        )
        );
    }

    public void resendActivation(Context context, String email) {
        compositeDisposable.add(
                repository.resendActivation(email)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doOnSubscribe(disposable -> loading.postValue(true))
                        .doFinally(() -> loading.postValue(false))
                        .subscribe(
                                () -> result.setValue(new AuthenticationCallResult.ResendActivationLink(true, context.getString(R.string.resend_activation_success))),
                                error -> {
                                    error.printStackTrace();
                                    // The failure text is fixed; the cause only reaches the
                                    // printed stack trace.
                                    result.setValue(new AuthenticationCallResult.ResendActivationLink(false, context.getString(R.string.resend_activation_fail)));
                                }

                        )
        );
    }

    public void resetPassword(Context context, String email) {
        compositeDisposable.add(
                repository.resetPassword(email)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doOnSubscribe(disposable -> loading.postValue(true))
                        .doFinally(() -> loading.postValue(false))
                        .subscribe(
                                () -> result.setValue(new AuthenticationCallResult.ResetPassword(true, context.getString(R.string.reset_password_success))),
                                error -> {
                                    error.printStackTrace();
                                    // As with activation, the failure text is fixed and the cause
                                    // is only printed.
                                    result.setValue(new AuthenticationCallResult.ResetPassword(false, context.getString(R.string.reset_password_fail)));
                                }
                        )
        );
    }

    public void register(Context context, String username, String password, String confirmPassword) {
        compositeDisposable.add(
                repository.register(username, password, confirmPassword)
                        .subscribeOn(SchedulerProviderConfiguration.INSTANCE.singleBackground())
                        .observeOn(SchedulerProviderConfiguration.INSTANCE.mainThread())
                        .doOnSubscribe(disposable -> loading.postValue(true))
                        .doFinally(() -> loading.postValue(false))
                        .subscribe(
                                () -> result.setValue(new AuthenticationCallResult.Register(true, context.getString(R.string.register_success))),
                                error -> {
                                    error.printStackTrace();
                                    // If an HTTP error carries an ErrorMessage header, its value
                                    // is appended to the generic text after a space; for example,
                                    // a header "taken" yields the register_failed text followed by
                                    // " taken". Any other error gets the generic text alone.
                                    String errorMessage = null;
                                    if (error instanceof HttpException) {
                                        Response<?> response = ((HttpException) error).response();
                                        if (response != null) {
                                            errorMessage = response.headers().get("ErrorMessage");
                                        }
                                    }
                                    result.setValue(new AuthenticationCallResult.Register(false, context.getString(R.string.register_failed) + (errorMessage == null ? "" : " " + errorMessage)));
                                }
                        )
        );
    }

    private boolean isUserNameValid(String username) {
        if (username == null || username.equals("")) {
            return false;
        } else {
            // Non-empty usernames must match Android's email address pattern.
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        }
    }

    private boolean isPasswordValid(String password) {
        // Any non-empty password passes; no length or character rule is applied.
        return password != null && password.length() > 0;
    }

    private boolean isConfirmPasswordValid(String password, String confirmPassword) {
        // Equality is exact and case-sensitive; a null confirmation fails because equals(null)
        // returns false.
        return isPasswordValid(password) && password.equals(confirmPassword);
    }

    public boolean isRepositoryValid() {
        return repository.isValid();
    }

    public long getUserAccountId() {
        return repository.getUserAccountId();
    }
}
