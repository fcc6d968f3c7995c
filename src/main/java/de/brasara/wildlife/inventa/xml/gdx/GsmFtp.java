/*
 * Holds the single sef child of a GsmFtp node for Jackson XML binding; Lombok generates accessors,
 * equality and both constructors.
 */
package de.brasara.wildlife.inventa.xml.gdx;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import de.brasara.wildlife.inventa.xml.gdx.dataTypes.model.rawData.GsmSef;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GsmFtp {

    @JacksonXmlProperty(localName = "sef")
    private GsmSef sef;

}
