/*
 * Takes the device endpoints of AbstractDeviceApi with LongRangeDeviceRequestDto input and TrapDto
 * results, and adds one bulk lookup route.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.LongRangeDeviceRequestDto;
import de.brasara.devicestorageservice.httpapi.dto.TrapDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Traps", description = "Trap API")
public interface TrapApi extends AbstractDeviceApi<LongRangeDeviceRequestDto, TrapDto> {

    String PATH = "/devices/traps";

    /**
     * The body is a JSON array of TT4 sensor ids. The response is a JSON object whose values are
     * string arrays, and both forwarded headers are required.
     */
    @PostMapping("/get-ids-by-tt4-sensor-ids")
    Map<String, List<String>> getIdsByTT4SensorIds(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                                   @RequestBody List<String> tt4SensorIds);
}
