/*
 * Reads a Globalstar element whose payload child carries the data as text.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Globalstar raw data element; the data is the text of its payload child element.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GlobalstarData {

    @JacksonXmlProperty(localName = "payload")
    private Payload payload;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Payload {

        /**
         * JacksonXmlText takes the element's text content, so <payload>ABC</payload> gives payload
         * "ABC".
         */
        @JacksonXmlText
        private String payload;

    }
}
