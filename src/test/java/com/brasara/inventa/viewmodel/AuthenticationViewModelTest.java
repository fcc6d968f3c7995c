package com.brasara.inventa.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
import com.brasara.inventa.ui.authentication.AuthenticationCallResult;
import com.brasara.inventa.ui.authentication.AuthenticationCallResult.Type;
import com.brasara.inventa.util.SecurityUtil;
import com.brasara.inventa.webservice.OkHttpClientModule;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;

import java.io.ByteArrayInputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import trackingserver.TrackingServer;

public class AuthenticationViewModelTest extends AppTest {
    private AuthenticationActivity activity;
    private TrackingServer ownServer;

    /** The view model as the login screen gets it; Hilt builds Retrofit with the server setting of now. */
    private AuthenticationViewModel viewModel() {
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        return new ViewModelProvider(activity).get(AuthenticationViewModel.class);
    }

    private static AuthenticationCallResult call(AuthenticationViewModel vm, Runnable action) {
        AuthenticationCallResult before = vm.getResult().getValue();
        action.run();
        await(() -> vm.getResult().getValue() != before);
        return vm.getResult().getValue();
    }

    /** A server of this test alone, on the sample data with this token lifetime; the app is pointed at it. */
    private void startOwnServer(long tokenLifetimeSeconds) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = (ObjectNode) mapper.readTree(AppTest.class.getResourceAsStream("/trackingserver/sample-data.json"));
        data.put("tokenLifetimeSeconds", tokenLifetimeSeconds);
        ownServer = TrackingServer.start(new ByteArrayInputStream(mapper.writeValueAsBytes(data)), 0);
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + ownServer.port() + "/");
    }

    @After
    public void restoreServer() {
        if (ownServer != null) ownServer.stop();
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @Test
    public void loginStoresAccountWithPasswordHashAndWrongPasswordIsRefused() {
        AuthenticationViewModel vm = viewModel();
        AuthenticationCallResult ok = call(vm, () -> vm.login(activity, USERNAME, PASSWORD));
        assertTrue(ok.isSuccessful());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("database").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT userAccountId, passwordHash FROM UserAccount WHERE email = ?",
                     new String[]{USERNAME})) {
            assertTrue(c.moveToFirst());
            assertEquals(ok.getContent(), c.getLong(0));
            assertEquals(SecurityUtil.getPasswordHash(PASSWORD), c.getString(1));
        }

        AuthenticationCallResult refused = call(vm, () -> vm.login(activity, USERNAME, "wrong"));
        assertEquals(Type.Login, refused.getType()); // no offline fallback after a 401
        assertFalse(refused.isSuccessful());
        assertEquals("Wrong username or password", refused.getContent());
    }

    @Test
    public void offlineLoginUsesStoredHashWhenServerIsUnreachable() throws Exception {
        startOwnServer(3600);
        AuthenticationViewModel vm = viewModel();
        assertTrue(call(vm, () -> vm.login(activity, USERNAME, PASSWORD)).isSuccessful());
        ownServer.stop();

        AuthenticationCallResult offline = call(vm, () -> vm.login(activity, USERNAME, PASSWORD));
        assertEquals(Type.OfflineLogin, offline.getType());
        assertTrue(offline.isSuccessful());
        assertEquals(USERNAME, ((AuthenticationCallResult.OfflineLogin) offline).userAccount.email);

        AuthenticationCallResult wrong = call(vm, () -> vm.login(activity, USERNAME, "wrong"));
        assertEquals(Type.OfflineLogin, wrong.getType());
        assertFalse(wrong.isSuccessful());
    }

    @Test
    public void registeredUserCanLogInAndCannotRegisterTwice() {
        AuthenticationViewModel vm = viewModel();
        String user = "new.ranger@example.org";
        assertTrue(call(vm, () -> vm.register(activity, user, "pw-1", "pw-1")).isSuccessful());
        assertTrue(call(vm, () -> vm.login(activity, user, "pw-1")).isSuccessful());

        AuthenticationCallResult again = call(vm, () -> vm.register(activity, user, "pw-1", "pw-1"));
        assertFalse(again.isSuccessful());
        assertTrue((String) again.getContent(), ((String) again.getContent()).endsWith(" A user with this name already exists"));
    }

    @Test
    public void resetPasswordAndResendActivationReachTheServer() {
        AuthenticationViewModel vm = viewModel();
        AuthenticationCallResult reset = call(vm, () -> vm.resetPassword(activity, USERNAME));
        assertEquals(Type.ResetPassword, reset.getType());
        assertTrue(reset.isSuccessful());
        AuthenticationCallResult resend = call(vm, () -> vm.resendActivation(activity, USERNAME));
        assertEquals(Type.ResendActivationLink, resend.getType());
        assertTrue(resend.isSuccessful());
        assertFalse(call(vm, () -> vm.resetPassword(activity, "nobody@example.org")).isSuccessful());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheNextCall() throws Exception {
        // The app treats a token as expired 60 s before its end: a 30 s token is expired at once.
        startOwnServer(30);
        AuthenticationViewModel vm = viewModel();
        assertTrue(call(vm, () -> vm.login(activity, USERNAME, PASSWORD)).isSuccessful());
        String loginToken = OkHttpClientModule.accessToken;
        String loginRefreshToken = OkHttpClientModule.refreshToken;

        ViewModel main = new ViewModelProvider(activity).get(ViewModel.class);
        AnimalExtendedDto animal = new AnimalExtendedDto();
        animal.setName("Lynx 7");
        AtomicReference<Boolean> created = new AtomicReference<>();
        main.createAnimal(animal, false, null, created::set, e -> { });
        await(() -> created.get() != null);
        assertTrue(created.get());
        // Only login and refresh-token responses set the tokens; the one-use refresh token was exchanged.
        assertNotEquals(loginToken, OkHttpClientModule.accessToken);
        assertNotEquals(loginRefreshToken, OkHttpClientModule.refreshToken);
    }
}
