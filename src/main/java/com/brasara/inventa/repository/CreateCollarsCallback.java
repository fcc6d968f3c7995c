/*
 * Receives the results of creating collars in one call: the opened input streams, the device
 * registrations parsed from them, and a list of collar DTOs.
 */
package com.brasara.inventa.repository;

import de.brasara.wildlife.inventa.dto.web.CollarDto;
import de.brasara.wildlife.inventa.dto.web.RegisterDeviceDto;

import java.io.InputStream;
import java.util.List;

public interface CreateCollarsCallback {
    void callback(final List<InputStream> inputStreams, final List<RegisterDeviceDto> collarXmls, final List<CollarDto> collarDtos);
}
