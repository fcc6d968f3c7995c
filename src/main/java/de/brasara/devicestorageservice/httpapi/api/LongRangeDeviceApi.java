/*
 * Offers read-only lookups across all long range devices, each taking the caller from the
 * forwarded user and admin-permissions headers. A device can be fetched by id, its id resolved
 * from a comId query value, its key read, its existence tested, and a feature checked for
 * availability. Two of these routes answer in plain text instead of JSON, and the feature check
 * takes a numeric device id where the other routes take string ids.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.LongRangeDeviceDto;
import de.brasara.devicestorageservice.httpapi.type.DeviceFeatureType;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@Tag(name = "Long Range Devices", description = "API for requests that combine all long range devices")
public interface LongRangeDeviceApi {

    /**
     * Every route below is relative to this prefix.
     */
    String PATH = "/devices/longrange";

    /**
     * Because of the literal id segment, the full route is /devices/longrange/id/{id} and not
     * /devices/longrange/{id}.
     */
    @GetMapping("/id/{id}")
    LongRangeDeviceDto getLongRangeDeviceById(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                              @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                              @PathVariable("id") String lrDeviceId);

    /**
     * With text/plain the id comes back as a bare string body, not as JSON. comId is a required
     * query parameter, so leaving it out gives 400.
     */
    @GetMapping(value = "/get-id-by-com-id", produces = MediaType.TEXT_PLAIN_VALUE)
    String getLongRangeDeviceIdByComId(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                       @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                       @RequestParam("comId") String comId);

    /**
     * The key is also returned as plain text.
     */
    @GetMapping(value = "/{id}/key", produces = MediaType.TEXT_PLAIN_VALUE)
    String getLongRangeDeviceKey(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                 @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                 @PathVariable("id") String id);

    /**
     * Answers with a bare JSON true or false.
     */
    @GetMapping("/exists-by-id/{id}")
    boolean longRangeDeviceExists(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                  @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                  @PathVariable("id") String id);

    /**
     * deviceId must convert to Integer, so a value like abc fails with 400. feature is turned into
     * a DeviceFeatureType by exact constant name, so an unknown name also fails with 400.
     */
    @GetMapping("/is-feature-available")
    boolean getFeatureAvailableByLongRangeDeviceId(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                                   @RequestParam("deviceId") Integer lrDeviceId,
                                                   @RequestParam("feature") DeviceFeatureType feature);
}
