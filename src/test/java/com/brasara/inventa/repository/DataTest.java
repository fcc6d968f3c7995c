/*
 * Helpers for tests that need a signed-in account with downloaded data. signInAndDownload logs in,
 * sets the data limit and then runs the initial download, and value waits on a LiveData. Both rely
 * on AppTest.await to run the main looper while background work finishes.
 */
package com.brasara.inventa.repository;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.repository.subscribers.SubscriberToHandleApiDataAndTimestamps;
import com.brasara.inventa.settings.Settings;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
import com.brasara.inventa.ui.settings.LimitPreference;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.AuthenticationViewModel;
import com.brasara.inventa.viewmodel.ViewModel;

import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** Signs in through the app's view model and runs its initial download, as the sign-in and main screens do. */
public abstract class DataTest extends AppTest {
    protected AuthenticationActivity activity;
    protected ViewModel viewModel;

    /** Reports the end of a download: true when no request failed. */
    protected static final class Done implements SubscriberToHandleApiDataAndTimestamps.Callback {
        /**
         * Null until a callback fires; volatile because the callback may run on a thread other
         * than the one the test polls from.
         */
        volatile Boolean ok;

        @Override
        public void complete(int success, int failed) {
            // For example complete(5, 0) sets true and complete(4, 1) sets false.
            ok = failed == 0;
        }

        @Override
        public void error() {
            ok = false;
        }
    }

    /** The data limit is set to five years: the sample events are from 2024. */
    protected void signInAndDownload() throws Exception {
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        AuthenticationViewModel authentication = new ViewModelProvider(activity).get(AuthenticationViewModel.class);
        authentication.login(activity, USERNAME, PASSWORD);
        // An account id above zero is taken to mean the login has finished.
        await(() -> authentication.getUserAccountId() > 0);
        // The limit is stored for this account with commit, which writes synchronously, so it is
        // in place before the download starts.
        Settings.getPreferences(activity, authentication.getUserAccountId()).edit()
                .putString(activity.getString(R.string.user_preference_data_limit),
                        LimitPreference.getJsonString(new Pair<>(5, LimitFilter.LimitType.YEARS)))
                .commit();
        viewModel = new ViewModelProvider(activity).get(ViewModel.class);
        Done done = new Done();
        viewModel.initialDownload(false, done);
        await(() -> done.ok != null);
        assertTrue("initial download failed", done.ok);
    }

    /** Observes the LiveData until its value passes the check, and returns that value. */
    @SuppressWarnings("unchecked")
    protected static <T> T value(LiveData<T> data, Predicate<T> check) {
        // A one-slot array lets the lambda store each new value; only the latest value is kept.
        Object[] last = new Object[1];
        Observer<T> observer = v -> last[0] = v;
        data.observeForever(observer);
        try {
            // A null value never passes, so the check is only applied to non-null values.
            await(() -> last[0] != null && check.test((T) last[0]));
        } catch (AssertionError e) {
            // Adds the last value seen to the timeout failure, to show what the LiveData held.
            throw new AssertionError("last value: " + last[0], e);
        } finally {
            // Removing the observer on every path keeps it from outliving this call.
            data.removeObserver(observer);
        }
        return (T) last[0];
    }
}
