// Stand-in for the tracking server the app talks to (test and development code, not part of the
// app): sign-in with bearer tokens, the user's collars, traps, animals, groups, deployments and
// preferences, and the wildlife event queries, all in memory and filled from a JSON data file.
// It listens on 127.0.0.1 only. Start: TrackingServer <data.json> [port]
package trackingserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import trackingserver.Json.HttpError;

public final class TrackingServer {
    private static final Pattern GROUPS = Pattern.compile("/user/(collars|animals|traps)/groups");
    private static final Pattern OVERLAPS =
            Pattern.compile("/web/rest/animals/(\\d+)/deployments/request-for-deployment");
    private static final Pattern DEPLOY = Pattern.compile("/web/rest/deployments/animals/(\\d+)");
    private static final Pattern EVENTS =
            Pattern.compile("/web/events/(gps|mor|mit|prx|sep|vit|trap)/get-data(-by-animals)?");

    private final HttpServer http;
    private final Store store;

    private TrackingServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Loads the data (see sample-data.json) and listens on 127.0.0.1:port; port 0 takes a free one. */
    public static TrackingServer start(InputStream sampleJson, int port) throws IOException {
        Store store = new Store(Json.MAPPER.readTree(sampleJson));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TrackingServer server = new TrackingServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stores a new event of the type (gps, mor, mit, prx, sep, vit or trap), given as JSON. */
    public void addEvent(String type, String json) throws IOException {
        synchronized (store) {
            store.events.add(type, Json.object(Json.MAPPER.readTree(json), type + " event"));
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: TrackingServer <data.json> [port]");
            System.exit(2);
        }
        try (InputStream in = Files.newInputStream(Path.of(args[0]))) {
            TrackingServer server = start(in, args.length > 1 ? Integer.parseInt(args[1]) : 0);
            System.out.println("Tracking server stand-in listening on http://127.0.0.1:" + server.port() + "/");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonNode answer;
        try {
            synchronized (store) {
                answer = dispatch(exchange);
            }
        } catch (HttpError e) {
            status = e.status;
            if (status == 302) {
                exchange.getResponseHeaders().set("Location", "/api/auth/login");
            }
            exchange.getResponseHeaders().set("ErrorMessage", e.getMessage());
            answer = Json.MAPPER.createObjectNode().put("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = Json.MAPPER.createObjectNode().put("message", String.valueOf(e));
        }
        byte[] body = answer == null ? new byte[0] : Json.MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonNode dispatch(HttpExchange exchange) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonNode body = readBody(exchange);
        if (method.equals("POST") && path.startsWith("/api/auth/")) {
            switch (path.substring("/api/auth/".length())) {
                case "registration": store.register(body); return null;
                case "login": return store.login(body);
                case "refresh-token": return store.refresh(body);
                case "reset-password":
                case "resend-activation-link": store.requireUser(body); return null;
                default: throw new HttpError(404, "No " + method + " " + path);
            }
        }
        Store.User user = store.authorize(exchange.getRequestHeaders().getFirst("Authorization"));
        String query = exchange.getRequestURI().getQuery();
        boolean additional = query != null && Arrays.asList(query.split("&")).contains("withAdditionalFields=true");
        switch (method + " " + path) {
            case "GET /user/account": return user.account;
            case "GET /user/account/userpreferences": return user.preferences;
            case "PATCH /user/account/userpreferences":
                return store.patchPreferences(user, Json.object(body, "preferences"));
            case "GET /user/animals": return store.animals(user);
            case "POST /user/animals": return store.createAnimal(user, Json.object(body, "animal"));
            case "GET /web/devices/collars": return store.devices(user, "collars", additional);
            case "POST /web/devices/collars":
                return store.registerDevice(user, "collars", Json.object(body, "collar"));
            case "GET /web/devices/traps": return store.devices(user, "traps", additional);
            case "POST /web/devices/traps": return store.registerDevice(user, "traps", Json.object(body, "trap"));
            case "GET /web/rest/deployments": return Json.array(user.objects.get("deployments"));
            default: break;
        }
        Matcher m = GROUPS.matcher(path);
        if (m.matches() && method.equals("GET")) {
            return store.groups(user, m.group(1));
        }
        if (m.matches() && method.equals("POST")) {
            return store.createGroup(user, m.group(1), Json.object(body, "group"));
        }
        if ((m = OVERLAPS.matcher(path)).matches() && method.equals("POST")) {
            return Json.array(store.overlapping(user, Long.parseLong(m.group(1)), Json.object(body, "deployment")));
        }
        if ((m = DEPLOY.matcher(path)).matches() && method.equals("POST")) {
            return store.deploy(user, Long.parseLong(m.group(1)), Json.object(body, "deployment"));
        }
        if ((m = EVENTS.matcher(path)).matches() && method.equals("POST")
                && !(m.group(1).equals("trap") && m.group(2) != null)) {
            return store.events(user, m.group(1), m.group(2) != null, Json.object(body, "request"));
        }
        throw new HttpError(404, "No " + method + " " + path);
    }

    private static JsonNode readBody(HttpExchange exchange) {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            return bytes.length == 0 ? MissingNode.getInstance() : Json.MAPPER.readTree(bytes);
        } catch (IOException e) {
            throw new HttpError(400, "The body is not JSON");
        }
    }
}
