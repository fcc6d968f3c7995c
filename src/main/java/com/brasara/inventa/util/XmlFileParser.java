/*
 * Reads a registration DTO from an XML file. parse builds a DOM with external entities and DTD
 * loading switched off, then asks the subclass for a fresh DTO. It fills the id from the ID
 * attribute of the first collar element and derives the name from that id. Finally it lets the
 * subclass store the text of the first key element.
 */
package com.brasara.inventa.util;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public abstract class XmlFileParser<REGISTER_DTO extends ShareableDto> {

    public REGISTER_DTO parse(InputStream inputStream) throws ParserConfigurationException, IOException, SAXException, NullPointerException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // keep external entities and DTDs from being loaded
        trySetFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
        trySetFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
        trySetFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document xmlDocument = factory.newDocumentBuilder().parse(inputStream);

        // The id must be set before the name, which reads it back: ID 42 yields Collar 42. A
        // missing collar element, ID attribute or key element gives a NullPointerException, and a
        // non-numeric ID gives a NumberFormatException.
        REGISTER_DTO registerCollarDto = createEmptyRegisterDto();
        registerCollarDto.setId(Long.parseLong(xmlDocument.getElementsByTagName("collar").item(0).getAttributes().getNamedItem("ID").getNodeValue()));
        registerCollarDto.setName(String.format(Locale.US, "Collar %d", registerCollarDto.getId()));
        setCollarKey(xmlDocument.getElementsByTagName("key").item(0).getTextContent(), registerCollarDto);
        return registerCollarDto;
    }

    // not every parser implementation supports every feature
    private static void trySetFeature(DocumentBuilderFactory factory, String feature, boolean value) {
        // A rejected feature is skipped silently, and the factory keeps its default for it.
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException ignored) {
        }
    }

    protected abstract REGISTER_DTO createEmptyRegisterDto();
    protected abstract void setCollarKey(String collarKey, REGISTER_DTO registerCollarDto);

}
