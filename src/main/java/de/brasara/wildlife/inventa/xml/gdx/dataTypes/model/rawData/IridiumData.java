/*
 * Holds the text content of an Iridium data element as one unparsed string.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Hex data of an Iridium raw data element.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class IridiumData {

    @JacksonXmlText
    private String data;

}
