// Stand-in tracking server (test and development code, not part of the app): the registered users,
// their sign-in tokens and their objects (account, preferences, collars, traps, animals,
// deployments, groups), kept in memory and filled from the data file given at start.
package trackingserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import trackingserver.Events.Window;
import trackingserver.Json.HttpError;

final class Store {
    /** The per-user object lists, named as in the data file. */
    private static final List<String> LISTS = List.of(
            "collars", "traps", "animals", "deployments", "collarGroups", "animalGroups", "trapGroups");

    static final class User {
        final String password;
        final ObjectNode account;
        final ObjectNode preferences;
        final Map<String, List<ObjectNode>> objects = new HashMap<>();

        User(long id, String username, String password, ObjectNode account, ObjectNode preferences) {
            this.password = password;
            this.account = account.put("id", id).put("email", username);
            this.preferences = preferences.put("id", id);
            LISTS.forEach(list -> objects.put(list, new ArrayList<>()));
        }
    }

    private record Session(User user, Instant expires) {
    }

    final Events events;
    private final Map<String, User> users = new HashMap<>();
    /** Devices that exist and can be registered with their key: id -> kind, collarKey, device fields. */
    private final Map<Long, ObjectNode> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final long tokenSeconds;
    private long nextId = 1;

    Store(JsonNode data) {
        tokenSeconds = data.path("tokenLifetimeSeconds").asLong(3600);
        // Ids the server assigns start above every id that the data file holds.
        data.findValues("id").forEach(id -> nextId = Math.max(nextId, id.asLong() + 1));
        data.path("devices").forEach(d -> devices.put(d.path("id").asLong(), Json.object(d, "device")));
        events = new Events(data.path("events"));
        for (JsonNode u : data.path("users")) {
            User user = addUser(Json.requiredText(u, "username"), Json.requiredText(u, "password"),
                    u.path("account"), u.path("preferences"));
            for (String list : LISTS) {
                u.path(list).forEach(o -> user.objects.get(list).add(Json.withoutNulls(Json.object(o, list))));
            }
        }
    }

    private User addUser(String username, String password, JsonNode account, JsonNode preferences) {
        User user = new User(nextId++, username, password,
                Json.withoutNulls(account.isObject() ? (ObjectNode) account : Json.MAPPER.createObjectNode()),
                Json.withoutNulls(preferences.isObject() ? (ObjectNode) preferences : Json.MAPPER.createObjectNode()));
        users.put(username, user);
        return user;
    }

    // ---- sign-in

    void register(JsonNode body) {
        String username = Json.requiredText(body, "username");
        String password = Json.requiredText(body, "password");
        if (!password.equals(Json.text(body, "passwordRepeat"))) {
            throw new HttpError(400, "The passwords do not match");
        }
        if (users.containsKey(username)) {
            throw new HttpError(409, "A user with this name already exists");
        }
        addUser(username, password, Json.MAPPER.createObjectNode(), Json.MAPPER.createObjectNode());
    }

    ObjectNode login(JsonNode body) {
        User user = users.get(Json.requiredText(body, "username"));
        if (user == null || !user.password.equals(Json.text(body, "password"))) {
            throw new HttpError(401, "Wrong username or password");
        }
        return issueTokens(user);
    }

    /** A refresh token is good for one exchange; an unknown one is sent to the login path. */
    ObjectNode refresh(JsonNode body) {
        User user = refreshTokens.remove(Json.requiredText(body, "refreshToken"));
        if (user == null) {
            throw new HttpError(302, "Unknown refresh token");
        }
        return issueTokens(user);
    }

    /** Reset-password and resend-activation-link: this stand-in sends no mail, it checks the user. */
    void requireUser(JsonNode body) {
        if (!users.containsKey(Json.requiredText(body, "username"))) {
            throw new HttpError(404, "Unknown user");
        }
    }

    /** A session that is missing, unknown or expired is sent to the login path, as the app expects. */
    User authorize(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new HttpError(302, "Bearer token missing");
        }
        String token = authorization.substring("Bearer ".length()).trim();
        Session session = sessions.get(token);
        if (session == null || Instant.now().isAfter(session.expires())) {
            sessions.remove(token);
            throw new HttpError(302, "Token unknown or expired");
        }
        return session.user();
    }

    private ObjectNode issueTokens(User user) {
        String access = newToken();
        String refresh = newToken();
        sessions.put(access, new Session(user, Instant.now().plusSeconds(tokenSeconds)));
        refreshTokens.put(refresh, user);
        return Json.MAPPER.createObjectNode().put("access_token", access).put("token_type", "Bearer")
                .put("expires_in", tokenSeconds).put("refresh_token", refresh);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- the user's objects

    ObjectNode patchPreferences(User user, ObjectNode changes) {
        Json.withoutNulls(changes).properties().forEach(e -> {
            if (!e.getKey().equals("id")) {
                user.preferences.set(e.getKey(), e.getValue());
            }
        });
        return user.preferences;
    }

    /** list is "collars" or "traps"; the additional fields are computed from the stored events. */
    ArrayNode devices(User user, String list, boolean additional) {
        return Json.array(user.objects.get(list).stream().map(d -> deviceView(user, list, d, additional)).toList());
    }

    private ObjectNode deviceView(User user, String list, ObjectNode device, boolean additional) {
        if (!additional) {
            return device;
        }
        ObjectNode view = device.deepCopy();
        long id = device.path("id").asLong();
        List<Window> all = List.of(new Window(id, null, null));
        events.addLastReception(view, id);
        if (list.equals("collars")) {
            view.put("positionCount", events.events("gps", all).count());
            view.set("deployments", Json.array(where(user, "deployments", "collarId", id)));
        } else {
            view.put("trapEventCount", events.events("trap", all).count());
            events.events("trap", all).max(Comparator.comparingLong(e -> e.path("idData").asLong()))
                    .ifPresent(last -> view.set("lastEventTriggered", last.get("triggered")));
        }
        return view;
    }

    /** Registers a known device (id and key as in the device's file) to the user. */
    ObjectNode registerDevice(User user, String list, ObjectNode dto) {
        String kind = list.equals("collars") ? "collar" : "trap";
        Long id = Json.id(dto, "id");
        ObjectNode device = id == null ? null : devices.get(id);
        if (device == null || !kind.equals(Json.text(device, "kind"))
                || !Objects.equals(Json.text(device, "collarKey"), Json.text(dto, "collarKey"))) {
            throw new HttpError(400, "Unknown " + kind + " or wrong key");
        }
        if (find(user, list, id) != null) {
            throw new HttpError(409, "The " + kind + " " + id + " is already registered");
        }
        ObjectNode registered = Json.withoutNulls(dto).setAll(device);
        registered.remove(List.of("kind", "collarKey"));
        registered.put("role", "OWNER");
        user.objects.get(list).add(registered);
        return deviceView(user, list, registered, true);
    }

    ArrayNode animals(User user) {
        return Json.array(user.objects.get("animals").stream().map(a -> animalView(user, a)).toList());
    }

    private ObjectNode animalView(User user, ObjectNode animal) {
        long id = animal.path("id").asLong();
        ObjectNode view = animal.deepCopy();
        view.set("deployments", Json.array(where(user, "deployments", "animalId", id)));
        view.put("positionCount", events.events("gps", animalWindows(user, id)).count());
        return view;
    }

    ObjectNode createAnimal(User user, ObjectNode dto) {
        Json.requiredText(dto, "name");
        ObjectNode animal = Json.withoutNulls(dto);
        animal.remove("deployments"); // deployments are made through their own paths
        String now = Instant.now().toString();
        animal.put("id", nextId++).put("role", "OWNER").put("creationTimestamp", now).put("updateTimestamp", now);
        user.objects.get("animals").add(animal);
        return animalView(user, animal);
    }

    /** members is "collars", "animals" or "traps". */
    ArrayNode groups(User user, String members) {
        return Json.array(user.objects.get(groupList(members)));
    }

    ObjectNode createGroup(User user, String members, ObjectNode dto) {
        Json.requiredText(dto, "name");
        for (Long member : Json.ids(dto.get("membersIds"))) {
            if (find(user, members, member) == null) {
                throw new HttpError(400, "Unknown group member " + member);
            }
        }
        ObjectNode group = Json.withoutNulls(dto).put("id", nextId++).put("role", "OWNER");
        user.objects.get(groupList(members)).add(group);
        return group;
    }

    private static String groupList(String members) {
        return members.substring(0, members.length() - 1) + "Groups";
    }

    /** The user's deployments of this animal or of the dto's collar whose periods overlap the dto's. */
    List<ObjectNode> overlapping(User user, long animalId, ObjectNode dto) {
        requireAnimal(user, animalId);
        Instant start = requiredStart(dto);
        Instant end = Json.instant(dto, "endDate");
        Long collarId = Json.id(dto, "collarId");
        return user.objects.get("deployments").stream()
                .filter(d -> Objects.equals(Json.id(d, "animalId"), animalId)
                        || Objects.equals(Json.id(d, "collarId"), collarId))
                .filter(d -> (end == null || Json.instant(d, "startDate").isBefore(end))
                        && (Json.instant(d, "endDate") == null || start.isBefore(Json.instant(d, "endDate"))))
                .toList();
    }

    ObjectNode deploy(User user, long animalId, ObjectNode dto) {
        ObjectNode animal = requireAnimal(user, animalId);
        Instant start = requiredStart(dto);
        Instant end = Json.instant(dto, "endDate");
        Long collarId = Json.id(dto, "collarId");
        if (collarId == null || find(user, "collars", collarId) == null) {
            throw new HttpError(400, "Unknown collar " + collarId);
        }
        if (end != null && !end.isAfter(start)) {
            throw new HttpError(400, "endDate must be after startDate");
        }
        if (!overlapping(user, animalId, dto).isEmpty()) {
            throw new HttpError(409, "The deployment overlaps another deployment");
        }
        ObjectNode deployment = Json.withoutNulls(dto).put("id", nextId++).put("animalId", animalId)
                .put("animalName", Json.text(animal, "name")).put("startDate", start.toString());
        if (end != null) {
            deployment.put("endDate", end.toString());
        }
        user.objects.get("deployments").add(deployment);
        return deployment;
    }

    // ---- events

    /** type is the path's event type; only the user's devices (or deployed collars of the user's animals) count. */
    ArrayNode events(User user, String type, boolean byAnimals, ObjectNode request) {
        List<Window> windows = new ArrayList<>();
        if (byAnimals) {
            for (Long animalId : Json.ids(request.get("animalIds"))) {
                if (find(user, "animals", animalId) != null) {
                    windows.addAll(animalWindows(user, animalId));
                }
            }
        } else {
            String list = type.equals("trap") ? "traps" : "collars";
            for (Long deviceId : Json.ids(request.get("deviceIds"))) {
                if (find(user, list, deviceId) != null) {
                    windows.add(new Window(deviceId, null, null));
                }
            }
        }
        return events.query(type, windows, request);
    }

    /** The collars deployed on the animal, each for its deployment period. */
    private List<Window> animalWindows(User user, long animalId) {
        return where(user, "deployments", "animalId", animalId).stream()
                .map(d -> new Window(d.path("collarId").asLong(), Json.instant(d, "startDate"), Json.instant(d, "endDate")))
                .toList();
    }

    // ---- helpers

    private static List<ObjectNode> where(User user, String list, String field, long value) {
        return user.objects.get(list).stream().filter(o -> Objects.equals(Json.id(o, field), value)).toList();
    }

    private static ObjectNode find(User user, String list, long id) {
        List<ObjectNode> found = where(user, list, "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static ObjectNode requireAnimal(User user, long animalId) {
        ObjectNode animal = find(user, "animals", animalId);
        if (animal == null) {
            throw new HttpError(404, "Unknown animal " + animalId);
        }
        return animal;
    }

    private static Instant requiredStart(ObjectNode dto) {
        Instant start = Json.instant(dto, "startDate");
        if (start == null) {
            throw new HttpError(400, "startDate is missing");
        }
        return start;
    }
}
