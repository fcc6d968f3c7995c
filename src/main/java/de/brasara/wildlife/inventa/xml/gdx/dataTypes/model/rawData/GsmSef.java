/*
 * Wraps the text content of a sef element; the whole element text maps straight into the sef
 * field.
 */
package de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Text of the sef element of a GSM FTP raw data element.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GsmSef {

    @JacksonXmlText
    private String sef;

}
