/*
 * Turns files the user picked into parsed device registrations in two steps that must run in
 * order. urisToInputStreamsStep opens a stream per URI through the content resolver, then
 * inputStreamsToParsedCollarsStep parses each stream as XML. Both lists keep one entry per URI in
 * the same order, with null wherever opening or parsing failed.
 */
package com.brasara.inventa.repository;

import android.content.ContentResolver;
import android.net.Uri;

import com.brasara.inventa.util.XmlCollarFileParser;

import de.brasara.wildlife.inventa.dto.web.RegisterDeviceDto;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class CreateCollarsPipeline {

    final List<Uri> urisThatTheUserChose;
    List<InputStream> inputStreamsFromTheUris = new ArrayList<>();
    final List<RegisterDeviceDto> collarDtosParsedFromTheInputStreams = new ArrayList<>();

    public CreateCollarsPipeline(List<Uri> urisThatTheUserChose) {
        this.urisThatTheUserChose = urisThatTheUserChose;
    }

    void urisToInputStreamsStep(final ContentResolver contentResolver) {
        for (Uri uri: urisThatTheUserChose) {
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(uri);
            } catch (FileNotFoundException ignore) {}
            // A URI that cannot be opened still adds null, so index i in the stream list always
            // matches index i in the URI list.
            inputStreamsFromTheUris.add(inputStream);
        }
    }

    void inputStreamsToParsedCollarsStep(final XmlCollarFileParser xmlCollarFileParser) {
        for (InputStream inputStream: inputStreamsFromTheUris) {
            RegisterDeviceDto registerDeviceDto = null;
            if (inputStream != null) {
                try {
                    registerDeviceDto = xmlCollarFileParser.parse(inputStream);
                } catch (ParserConfigurationException | NullPointerException | IOException | SAXException ignore) {}
            }
            // A null stream or any caught parse error adds null, keeping this list aligned with
            // the URIs. For three URIs where the second cannot be opened, the result is a DTO,
            // then null, then a DTO.
            collarDtosParsedFromTheInputStreams.add(registerDeviceDto);
        }
    }


}
