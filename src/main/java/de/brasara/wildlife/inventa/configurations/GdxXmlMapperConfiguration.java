/*
 * Builds a Jackson XmlMapper that binds XML element names to properties, and text to enum values,
 * regardless of letter case.
 */
package de.brasara.wildlife.inventa.configurations;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

public class GdxXmlMapperConfiguration {

    public static XmlMapper xmlMapper() {
        return XmlMapper
                .builder()
                .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_VALUES, true)
                .configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
                .build();
    }

}
