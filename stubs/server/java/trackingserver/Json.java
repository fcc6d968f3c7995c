// Stand-in tracking server (test and development code, not part of the app): JSON helpers and the
// error type that the request handlers throw to answer with an HTTP error.
package trackingserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Json {
    static final ObjectMapper MAPPER = new ObjectMapper();

    private Json() {
    }

    /** Answered as the response status, with the message in the "ErrorMessage" header. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static ObjectNode object(JsonNode node, String what) {
        if (!(node instanceof ObjectNode)) {
            throw new HttpError(400, what + " must be a JSON object");
        }
        return (ObjectNode) node;
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    static String requiredText(JsonNode node, String field) {
        String value = text(node, field);
        if (value == null || value.isBlank()) {
            throw new HttpError(400, field + " is missing");
        }
        return value;
    }

    static Long id(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value != null && value.canConvertToLong() ? value.asLong() : null;
    }

    static List<Long> ids(JsonNode array) {
        List<Long> ids = new ArrayList<>();
        if (array != null) {
            array.forEach(n -> ids.add(n.asLong()));
        }
        return ids;
    }

    /**
     * Reads an Instant as Jackson's java.time support writes it: an ISO-8601 string, or a number
     * of epoch seconds (with the nanoseconds as decimal fraction). Null when absent.
     */
    static Instant instant(JsonNode node, String field) {
        JsonNode value = node.get(field);
        if (value == null || value.isNull()) {
            return null;
        }
        try {
            if (value.isNumber()) {
                BigDecimal seconds = value.decimalValue();
                return Instant.ofEpochSecond(seconds.longValue(),
                        seconds.remainder(BigDecimal.ONE).movePointRight(9).longValue());
            }
            return Instant.parse(value.asText());
        } catch (DateTimeParseException | ArithmeticException e) {
            throw new HttpError(400, field + " is not a valid instant");
        }
    }

    /** A copy without null fields, so stored objects hold only what was given. */
    static ObjectNode withoutNulls(ObjectNode node) {
        ObjectNode copy = MAPPER.createObjectNode();
        node.properties().forEach(e -> {
            if (!e.getValue().isNull()) {
                copy.set(e.getKey(), e.getValue().deepCopy());
            }
        });
        return copy;
    }

    static ArrayNode array(Collection<? extends JsonNode> nodes) {
        ArrayNode array = MAPPER.createArrayNode();
        nodes.forEach(array::add);
        return array;
    }
}
