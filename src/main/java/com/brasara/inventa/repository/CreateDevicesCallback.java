package com.brasara.inventa.repository;

import de.brasara.useraccount.httpapi.dto.ShareableDto;
import de.brasara.wildlife.inventa.dto.web.LongRangeDeviceDto;

import java.io.InputStream;
import java.util.List;

/**
 * Callers pass three parallel lists of equal length, where index i in each refers to the same
 * selected document.
 */
public interface CreateDevicesCallback<REGISTER_DTO extends ShareableDto, WEB_DTO extends LongRangeDeviceDto> {

    // list shall be same-length than the input -> "null" where parsing failed
    void callback(List<InputStream> inputStreams, List<REGISTER_DTO> dtosToRegister, List<WEB_DTO> dtosToWeb);
}
