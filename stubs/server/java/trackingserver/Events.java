// Stand-in tracking server (test and development code, not part of the app): the stored wildlife
// events of all devices and the queries of the /web/events/... paths.
package trackingserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class Events {
    /** Event type of a path segment -> the data event type the device lists name. */
    static final Map<String, String> TYPES = Map.of(
            "gps", "GPS_POSITION", "mor", "MORTALITY", "mit", "MORTALITY_IMPLANT", "prx", "PROXIMITY",
            "sep", "SEPARATION", "vit", "VAGINAL_IMPLANT", "trap", "TRAP_EVENT");

    /** The events of one device within [from, to); a null bound is open. */
    record Window(long deviceId, Instant from, Instant to) {
        boolean covers(ObjectNode event) {
            Long device = Json.id(event, "idDevice");
            if (device == null || device != deviceId) {
                return false;
            }
            Instant time = time(event);
            return (from == null || (time != null && !time.isBefore(from)))
                    && (to == null || (time != null && time.isBefore(to)));
        }
    }

    private final Map<String, List<ObjectNode>> byType = new java.util.HashMap<>();

    Events(JsonNode events) {
        for (String type : TYPES.keySet()) {
            List<ObjectNode> list = new ArrayList<>();
            events.path(type).forEach(e -> list.add(Json.object(e, type + " event")));
            byType.put(type, list);
        }
    }

    void add(String type, ObjectNode event) {
        byType.get(type).add(event);
    }

    /** When the event was measured; trap events may only carry their reception time (scts). */
    static Instant time(ObjectNode event) {
        Instant acquisition = Json.instant(event, "acquisitionTime");
        return acquisition != null ? acquisition : Json.instant(event, "scts");
    }

    /**
     * The events of the given type inside the windows that match the request's gtId, afterUTC and
     * afterSCTS, sorted by orderBy (default idData) in orderDirection, then paged by page and count.
     */
    ArrayNode query(String type, List<Window> windows, JsonNode request) {
        Long gtId = Json.id(request, "gtId");
        Instant afterUtc = Json.instant(request, "afterUTC");
        Instant afterScts = Json.instant(request, "afterSCTS");
        long count = request.path("count").asLong(Integer.MAX_VALUE);
        long page = request.path("page").asLong(0);
        String orderBy = request.path("orderBy").asText("idData");
        Comparator<ObjectNode> order = Comparator.comparing(e -> e.get(orderBy), Events::compareValues);
        if ("desc".equalsIgnoreCase(request.path("orderDirection").asText("asc"))) {
            order = order.reversed();
        }
        return Json.array(events(type, windows)
                .filter(e -> gtId == null || e.path("idData").asLong() > gtId)
                .filter(e -> afterUtc == null || isAfter(Json.instant(e, "acquisitionTime"), afterUtc))
                .filter(e -> afterScts == null || isAfter(Json.instant(e, "scts"), afterScts))
                .sorted(order)
                .skip(page * count)
                .limit(count)
                .toList());
    }

    Stream<ObjectNode> events(String type, List<Window> windows) {
        return byType.get(type).stream().filter(e -> windows.stream().anyMatch(w -> w.covers(e)));
    }

    /** Sets lastReception and lastReceptionDataEventType from the newest event (by scts) of the device. */
    void addLastReception(ObjectNode device, long deviceId) {
        List<Window> all = List.of(new Window(deviceId, null, null));
        Instant last = null;
        for (String type : TYPES.keySet()) {
            for (ObjectNode event : events(type, all).toList()) {
                Instant scts = Json.instant(event, "scts");
                if (scts != null && (last == null || scts.isAfter(last))) {
                    last = scts;
                    device.put("lastReception", last.toString());
                    device.put("lastReceptionDataEventType", TYPES.get(type));
                }
            }
        }
    }

    private static boolean isAfter(Instant time, Instant bound) {
        return time != null && time.isAfter(bound);
    }

    private static int compareValues(JsonNode a, JsonNode b) {
        if (a == null || a.isNull() || b == null || b.isNull()) {
            return Boolean.compare(a != null && !a.isNull(), b != null && !b.isNull());
        }
        if (a.isNumber() && b.isNumber()) {
            return a.decimalValue().compareTo(b.decimalValue());
        }
        return a.asText().compareTo(b.asText());
    }
}
