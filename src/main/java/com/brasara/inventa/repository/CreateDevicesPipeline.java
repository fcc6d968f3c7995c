package com.brasara.inventa.repository;

import android.content.ContentResolver;
import android.net.Uri;

import com.brasara.inventa.util.XmlFileParser;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/*
    This is the pipeline to create new devices.
    Instantiate the class with the type of the devices to register and
    the list of URIs of the documents the user selected.
    Entries that cannot be opened or parsed stay "null" in the step results.
 */
@SuppressWarnings({"FieldCanBeLocal"})
public class CreateDevicesPipeline<REGISTER_DTO extends ShareableDto> {

    final List<Uri> urisThatTheUserChose;
    // Streams are opened here and never closed in this class; the receiver of the list owns them.
    List<InputStream> inputStreamsFromTheUris = new ArrayList<>();
    final List<REGISTER_DTO> deviceDtosParsedFromTheInputStreams = new ArrayList<>();

    public CreateDevicesPipeline(List<Uri> urisThatTheUserChose) {
        this.urisThatTheUserChose = urisThatTheUserChose;
    }

    // Adds exactly one entry per chosen URI, null when the file cannot be opened, so later steps
    // can match results to URIs by index.
    void urisToInputStreamsStep(ContentResolver contentResolver) {
        for (Uri uri : urisThatTheUserChose) {
            InputStream is = null;
            try {
                is = contentResolver.openInputStream(uri);
            } catch (FileNotFoundException ignored) {
            }
            inputStreamsFromTheUris.add(is);
        }
    }

    // Relies on the first step having run: it walks inputStreamsFromTheUris, so the output keeps
    // one entry per URI in the same order, null where the stream was null or parsing failed.
    void inputStreamsToParsedCollarsStep(XmlFileParser<REGISTER_DTO> xmlFileParser) {
        for (InputStream is : inputStreamsFromTheUris) {
            REGISTER_DTO cdto = null;
            if (is != null) {
                try {
                    cdto = xmlFileParser.parse(is);
                } catch (ParserConfigurationException | NullPointerException | NumberFormatException | IOException | SAXException ignored) {
                }
            }
            deviceDtosParsedFromTheInputStreams.add(cdto);
        }
    }

}
