/*
 * Builds the JSON settings used for web service calls.
 */
package de.brasara.wildlife.inventa.configurations;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public class ObjectMapperConfiguration {

    /**
     * JSON mapper for the web services: java.time values as ISO-8601 text, enums by constant name,
     * and properties this side does not know are skipped.
     */
    public static ObjectMapper objectMapper() {
        // Each call builds a new mapper. JavaTimeModule is what lets java.time types be read and
        // written at all, and with the two timestamp features off a ninety-minute Duration is
        // written as "PT1H30M" instead of a number.
        return JsonMapper
                .builder()
                .addModule(new JavaTimeModule())
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .disable(SerializationFeature.WRITE_DURATIONS_AS_TIMESTAMPS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .build();
    }

}
