package com.brasara.inventa.util;

import de.brasara.wildlife.inventa.dto.web.RegisterDeviceDto;
import de.brasara.wildlife.inventa.types.ComType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Helper class for parsing collar files
 */
public class XmlCollarFileParser {
    /**
     * Parse the given {@link InputStream} and return a {@link RegisterDeviceDto} with all the data from the parsed {@link InputStream}
     *
     * @param inputStream the input stream to read from
     * @return a {@link RegisterDeviceDto}
     * @throws ParserConfigurationException if a DocumentBuilder cannot be created which satisfies the configuration requested.
     * @throws IOException                  if any IO errors occur.
     * @throws SAXException                 if any parse errors occur.
     * @throws NullPointerException         if the given input stream could not be parsed correctly
     */
    public RegisterDeviceDto parse(InputStream inputStream) throws ParserConfigurationException, IOException, SAXException, NullPointerException {
        // initialise parser
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // do not resolve external entities where the parser supports switching them off
        try {
            // Each feature is set separately inside one try, so if the first is unsupported the
            // second is skipped; parsing still proceeds either way.
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document doc = dBuilder.parse(inputStream);

        // read the important values from the xml-file
        RegisterDeviceDto deviceData = new RegisterDeviceDto();

        // The first collar element must carry a numeric ID attribute; a missing element or
        // attribute throws NullPointerException and a non-numeric value throws
        // NumberFormatException.
        deviceData.setId(Long.parseLong(doc.getElementsByTagName("collar").item(0).getAttributes().getNamedItem("ID").getNodeValue()));
        // The display name is derived from the ID, e.g. ID 1234 gives "Collar 1234"; Locale.US
        // keeps the digits ASCII.
        deviceData.setName(String.format(Locale.US, "Collar %d", deviceData.getId()));

        if (doc.getElementsByTagName("comID").getLength() > 0) {
            // com id is optional
            String comTypeString = doc.getElementsByTagName("comID").item(0).getAttributes().getNamedItem("comType").getNodeValue();
            // An unknown comType value leaves the com type null while the com ID is still stored.
            ComType comType = null;
            for (ComType type : ComType.values()) {
                if (type.getName().equals(comTypeString)) {
                    comType = type;
                    break;
                }
            }
            deviceData.setComType(comType);
            deviceData.setComId(doc.getElementsByTagName("comID").item(0).getTextContent());
        }
        // The key element is required; without one this throws NullPointerException.
        deviceData.setCollarKey(doc.getElementsByTagName("key").item(0).getTextContent());
        // Each parse assigns a fresh random colour, so parsing the same file twice gives different
        // colours.
        deviceData.setColorRgbCode(ColorUtil.createRandomRGBCode());

        return deviceData;
    }
}
