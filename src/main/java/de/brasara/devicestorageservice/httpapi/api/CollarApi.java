/*
 * Declares the collar endpoints. It inherits the shared device endpoints with CollarRequestDto as
 * filter and CollarDto as result, and adds lookups from collars to related ids and remote
 * settings. Every added endpoint takes a JSON list of ids as a POST body and returns a map or
 * list. Each also reads the hidden user and admin-permission headers.
 */
package de.brasara.devicestorageservice.httpapi.api;

import static de.brasara.devicestorageservice.httpapi.Static.ADMIN_PERMISSIONS_HEADER;
import static de.brasara.devicestorageservice.httpapi.Static.USER_HEADER;

import de.brasara.devicestorageservice.httpapi.dto.CameraDto;
import de.brasara.devicestorageservice.httpapi.dto.CollarDto;
import de.brasara.devicestorageservice.httpapi.dto.CollarRequestDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceTypeParameterConfigWithAvailableListDto;
import de.brasara.devicestorageservice.httpapi.type.DeviceCommandType;
import de.brasara.devicestorageservice.httpapi.type.ScheduleType;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * API for Collar endpoints.
 */
@Tag(name = "Collars", description = "Collar API")
public interface CollarApi extends AbstractDeviceApi<CollarRequestDto, CollarDto> {

    /**
     * Interface fields are implicitly public, static and final, so this constant behaves like the
     * explicitly modified PATH constants of the other APIs.
     */
    String PATH = "/devices/collars";

    /**
     * Returns one CameraDto per string key, for the collar ids sent in the body.
     */
    @PostMapping("/get-cameras-by-collar-ids")
    Map<String, CameraDto> getCamerasByCollarIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                 @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions, @RequestBody List<String> collarIds
    );

    /**
     * The value type is a list, so one key can map to several collar ids.
     */
    @PostMapping("/get-ids-by-camera-ids")
    Map<String, List<String>> getCollarIdsByCameraIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                      @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                      @RequestBody List<String> cameraIds
    );

    /**
     * Unlike the camera and external sensor lookups, each key maps to a single collar id string,
     * not a list.
     */
    @PostMapping("/get-ids-by-drop-off-ids")
    Map<String, String> getCollarIdsByDropOffIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                 @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                 @RequestBody List<String> dropOffIds
    );

    /**
     * Like the camera lookup, it returns a list of collar ids per key, for the external sensor ids
     * sent in the body.
     */
    @PostMapping("/get-ids-by-external-sensor-ids")
    Map<String, List<String>> getCollarIdsByExternalSensorIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER)
                                                                          String userId,
                                                              @Parameter(hidden = true) @RequestHeader(
                                                                              ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                              @RequestBody List<String> externalSensorIds
    );

    /**
     * Groups the result by DeviceCommandType. Each command type maps to a set of strings, so
     * duplicates inside a group collapse.
     */
    @PostMapping("/get-remote-device-commands")
    Map<DeviceCommandType, Set<String>> getRemoteDeviceCommandsByDeviceIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                                           @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                                           @RequestBody List<String> deviceIds
    );

    /**
     * The query parameter is named factoryAccess, not after the Java parameter, and it defaults to
     * false when absent. A value Spring cannot convert to a boolean fails the request with a 400.
     */
    @PostMapping("/get-remote-parameters")
    List<DeviceTypeParameterConfigWithAvailableListDto> getRemoteParametersByDeviceIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                                                       @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                                                       @RequestBody List<String> deviceIds, @RequestParam(defaultValue = "false", value = "factoryAccess") boolean accessFactoryOnlyParameters
    );

    /**
     * Groups the result by ScheduleType, with a set of strings per type, mirroring the remote
     * command lookup.
     */
    @PostMapping("/get-remote-schedules")
    Map<ScheduleType, Set<String>> getRemoteSchedulesByDeviceIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                                 @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                                 @RequestBody List<String> deviceIds
    );

}
