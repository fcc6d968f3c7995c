/*
 * Checks that an expired access token is refreshed before the next API call. The test starts a
 * private TrackingServer from the sample data with a short token lifetime and points the server
 * URL property at it. It signs in through AuthenticationViewModel and notes both tokens from
 * OkHttpClientModule's static fields. It then creates an animal through ViewModel and requires
 * both tokens to have changed. The @After method stops the private server and points the property
 * back at the shared server.
 */
package com.brasara.inventa.viewmodel;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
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
    /**
     * Stays null unless the test started its own server, and restoreServer stops it only in that
     * case.
     */
    private TrackingServer ownServer;

    @After
    public void restoreServer() {
        if (ownServer != null) ownServer.stop();
        // Runs even after a failure, so later tests use the shared server again.
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + server.port() + "/");
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheNextCall() throws Exception {
        // A server of this test alone with 30 s tokens; the app treats a token as expired 60 s
        // before its end, so each token is expired at once.
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = (ObjectNode) mapper.readTree(AppTest.class.getResourceAsStream("/trackingserver/sample-data.json"));
        data.put("tokenLifetimeSeconds", 30);
        // The port is read back from the server rather than fixed, and the URL set below depends
        // on it.
        ownServer = TrackingServer.start(new ByteArrayInputStream(mapper.writeValueAsBytes(data)), 0);
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + ownServer.port() + "/");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        AuthenticationViewModel vm = new ViewModelProvider(activity).get(AuthenticationViewModel.class);
        vm.login(activity, USERNAME, PASSWORD);
        await(() -> vm.getResult().getValue() != null);
        assertTrue(vm.getResult().getValue().isSuccessful());
        // These are static fields, so they hold the tokens from whichever login or refresh stored
        // them last.
        String loginToken = OkHttpClientModule.accessToken;
        String loginRefreshToken = OkHttpClientModule.refreshToken;

        ViewModel main = new ViewModelProvider(activity).get(ViewModel.class);
        AnimalExtendedDto animal = new AnimalExtendedDto();
        animal.setName("Lynx 7");
        AtomicReference<Boolean> created = new AtomicReference<>();
        // created receives the success flag, and since the error callback does nothing, a failure
        // shows only as a wait that never ends.
        main.createAnimal(animal, false, null, created::set, e -> { });
        await(() -> created.get() != null);
        assertTrue(created.get());
        // Only login and refresh-token responses set the tokens; the one-use refresh token was exchanged.
        assertNotEquals(loginToken, OkHttpClientModule.accessToken);
        assertNotEquals(loginRefreshToken, OkHttpClientModule.refreshToken);
    }
}
