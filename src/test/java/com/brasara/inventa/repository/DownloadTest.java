/*
 * Tests that run sign-in and download against the tracking server and check what the app stored. A
 * recording proxy on a free loopback port sits between app and server. It logs each request's path
 * and body into requests, forwards the request, and copies the answer back. That lets tests count
 * and inspect the calls an update makes. The proxy starts after AppTest's server and takes over
 * the server URL property, so all app traffic passes through it.
 */
package com.brasara.inventa.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;
import com.brasara.inventa.database.queryresult.useraccount.AnimalGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.CollarGroupWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.DeploymentWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.TrapGroupWithDetails;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.DatabaseManagerViewModel;
import com.brasara.inventa.viewmodel.ViewType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DownloadTest extends DataTest {
    /** Path and body of every request the app sent, recorded on the way to the stand-in server. */
    private static final List<String[]> requests = new ArrayList<>();
    /**
     * The recording proxy, shared by all tests of the class.
     */
    private static HttpServer recorder;

    @BeforeClass
    public static void recordRequests() throws Exception {
        // JUnit runs AppTest.startServer before this method, so server is already running here.
        String target = "http://127.0.0.1:" + server.port();
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", exchange -> {
            // The body is read once up front because it is both recorded and forwarded.
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Handler threads add here while tests read, so every access locks the list. Only the
            // path is kept, without the query, and the body is decoded with the platform charset.
            synchronized (requests) {
                requests.add(new String[] {exchange.getRequestURI().getPath(), new String(body)});
            }
            // The full request URI, query included, is appended to the server's base address.
            HttpURLConnection c = (HttpURLConnection) new URL(target + exchange.getRequestURI()).openConnection();
            c.setRequestMethod(exchange.getRequestMethod());
            // Only the first value of each header is copied.
            exchange.getRequestHeaders().forEach((name, values) -> c.setRequestProperty(name, values.get(0)));
            // The output stream is opened only when there is a body, so requests without one are
            // forwarded without one.
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int status = c.getResponseCode();
            // getInputStream throws for error statuses, so those read the error stream, which may
            // be null.
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            // -1 tells HttpServer that no body follows; 0 would mean a chunked body of unknown
            // length.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        recorder.start();
        // Overrides the URL that AppTest set, so the app's calls go through the recorder.
        System.setProperty("tracking.server.url", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopRecorder() {
        // Runs before AppTest.stopServer, so the recorder stops first; 0 means no wait for open
        // exchanges.
        recorder.stop(0);
    }

    /**
     * Checks the account objects from the sample data: preferences, the first collar, trap and
     * animal group, and the first deployment.
     */
    @Test
    public void initialDownloadStoresTheAccountObjects() throws Exception {
        signInAndDownload();
        UserPreferences[] preferences = new UserPreferences[1];
        // The second callback does nothing; the test waits until the first one delivers the
        // preferences.
        viewModel.getUserPreferences(p -> preferences[0] = p, () -> { });
        await(() -> preferences[0] != null);
        assertEquals("D81B60", preferences[0].newestMarkerColor);

        // value waits until each list is non-empty, since the database fills in the background.
        CollarGroupWithDetails collars = value(viewModel.getCollarGroupsWithDetails(), l -> !l.isEmpty()).get(0);
        assertEquals("North ridge", collars.name);
        assertEquals(Set.of("Collar 1001", "Collar 1002"), collars.collars.stream().map(c -> c.name).collect(Collectors.toSet()));
        TrapGroupWithDetails traps = value(viewModel.getTrapGroupsWithDetails(), l -> !l.isEmpty()).get(0);
        assertEquals("Valley traps", traps.name);
        assertEquals("Trap 2001", traps.traps.get(0).name);
        AnimalGroupWithDetails animals = value(viewModel.getAnimalGroupsWithDetails(), l -> !l.isEmpty()).get(0);
        assertEquals("Lynx", animals.name);
        assertEquals("Mila", animals.animals.get(0).name);
        DeploymentWithDetails deployment = value(viewModel.getDeploymentsWithDetails(), l -> !l.isEmpty()).get(0);
        assertEquals(Long.valueOf(1001), deployment.collarId);
        assertEquals(LocalDate.of(2024, 3, 1), deployment.startDate);
    }

    @Test
    public void everyEventTypeIsStoredAndTheUpdateAsksOnlyForNewerEvents() throws Exception {
        signInAndDownload();
        // Expected row count for each event type after the download.
        Map<Class<?>, Long> expected = Map.of(Position.class, 6L, Mortality.class, 1L, MortalityImplant.class, 1L,
                Proximity.class, 1L, Separation.class, 1L, TrapEvent.class, 2L, VaginalImplant.class, 1L);
        DatabaseManagerViewModel database = new ViewModelProvider(activity).get(DatabaseManagerViewModel.class);
        // Waits until the stored counts equal the expected map exactly.
        value(database.getDatabaseCountData(), l -> counts(l).equals(expected));
        viewModel.setCurrentViewType(ViewType.POSITION);
        // Selecting the position view makes getLastTimestamps report its rows; two rows show that
        // the download stored its metadata.
        value(viewModel.getLastTimestamps(), l -> l.size() == 2); // the download metadata is stored

        // Requests recorded from here on belong to the updates below.
        int before = requests.size();
        Done check = new Done();
        viewModel.checkAndRunWildlifeUpdate(check); // not due: the last download is less than a day old
        await(() -> check.ok != null);
        // An unchanged request count shows that the check sent nothing.
        assertEquals(before, requests.size());

        Done done = new Done();
        viewModel.runWildlifeUpdate(done);
        await(() -> done.ok != null);
        assertTrue(done.ok);
        Map<String, Long> gtIdByDevices = new HashMap<>();
        synchronized (requests) {
            // Every request the forced update sent must be a GPS data query; each one is keyed by
            // its device list as JSON text, such as "[1001]", with its gtId.
            for (String[] request : requests.subList(before, requests.size())) {
                JsonNode body = new ObjectMapper().readTree(request[1]);
                assertEquals("/web/events/gps/get-data", request[0]);
                // path returns a missing node when gtId is absent, and asLong then gives 0, so a
                // missing gtId fails the comparison below.
                gtIdByDevices.put(body.get("deviceIds").toString(), body.path("gtId").asLong());
            }
        }
        // Each collar is asked for in its own request, with its own gtId.
        assertEquals(Map.of("[1001]", 104L, "[1002]", 106L), gtIdByDevices);
        // The counts must still match, so the update stored no duplicate events.
        value(database.getDatabaseCountData(), l -> counts(l).equals(expected));
    }

    /** Collar 1001 is registered already, so the server refuses it; a collar ID that is not a number is not parsed. */
    @Test
    public void refusedRegistrationsLeaveTheDownloadIntact() throws Exception {
        signInAndDownload();
        AtomicReference<List<?>> parsed = new AtomicReference<>();
        Done done = new Done();
        // Both files are registered in one call; the callback stores the parsed list, with one
        // entry per file in order.
        viewModel.registerCollars(activity.getContentResolver(), List.of(file("<collar ID=\"1001\"><key>A1B2C3D4E5F60718</key></collar>"),
                file("<collar ID=\"C-17\"><key>00</key></collar>")), (streams, dtos, created) -> parsed.set(dtos), done);
        await(() -> done.ok != null);
        assertTrue(done.ok);
        // The second file's ID is not a number, so its entry is null; done.ok is still true, so
        // the refused first collar did not fail the download.
        assertNull(parsed.get().get(1));
    }

    private static Uri file(String content) throws Exception {
        // Each call makes a new temp file, removed when the JVM exits.
        File file = File.createTempFile("device", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), content);
        return Uri.fromFile(file);
    }

    private static Map<Class<?>, Long> counts(List<Pair<Class<? extends DataEvent>, Long>> rows) {
        Map<Class<?>, Long> counts = new HashMap<>();
        // Rows missing a class or a count are skipped; a repeated class keeps its last count.
        rows.stream().filter(p -> p.a != null && p.b != null).forEach(p -> counts.put(p.a, p.b));
        return counts;
    }
}
