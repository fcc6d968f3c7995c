/*
 * Declares the shared device endpoints as a Spring MVC contract. Sub-interfaces such as the camera
 * and collar APIs inherit it by fixing the request-filter type and the device DTO type. Every
 * method reads the caller's user id and admin permissions from the two forwarded headers and hides
 * them from the OpenAPI docs. Both headers are required by default, so Spring rejects a request
 * missing either one with a 400 before the implementation runs. Filtering endpoints take a
 * REQUEST_DTO body, while single-device endpoints take the device id from the path.
 */
package de.brasara.devicestorageservice.httpapi.api;

import static de.brasara.devicestorageservice.httpapi.Static.ADMIN_PERMISSIONS_HEADER;
import static de.brasara.devicestorageservice.httpapi.Static.USER_HEADER;

import de.brasara.devicestorageservice.httpapi.dto.DeviceChangeDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceIdWithFeatureList;
import de.brasara.devicestorageservice.httpapi.dto.DeviceRequestDto;
import de.brasara.devicestorageservice.httpapi.dto.FirmwareClassDto;
import de.brasara.devicestorageservice.httpapi.dto.FirmwareVersionDto;
import de.brasara.devicestorageservice.httpapi.dto.ShippedDevicesStatisticDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Abstract device API.
 *
 * @param <REQUEST_DTO> the type of request dto
 * @param <DEVICE_DTO>  the type of device dto
 */
public interface AbstractDeviceApi<REQUEST_DTO extends DeviceRequestDto, DEVICE_DTO extends DeviceDto> {

    /**
     * The constant field name for loading all fields of an object.
     */
    String RESPONSE_FIELD_ALL = "all";

    /**
     * The constant field name for loading the Camera ID of an object.
     */
    String RESPONSE_FIELD_CAMERA_ID = "cameraId";

    /**
     * The constant field name for loading the MIT ID of an object.
     */
    String RESPONSE_FIELD_MIT_ID = "mitId";

    /**
     * The constant field name for loading the VIT ID of an object.
     */
    String RESPONSE_FIELD_VIT_ID = "vitId";

    /**
     * Returns how many devices match the filter in the body, as a bare long. The read is a POST,
     * which lets the filter travel as a JSON body.
     */
    @PostMapping("/count/get")
    long count(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
               @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
               @RequestBody REQUEST_DTO request
    );

    @DeleteMapping("/{idDevice}")
    DEVICE_DTO delete(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                      @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                      @PathVariable String idDevice
    );

    /**
     * responseFields is optional, so leaving it out binds null, which the parameter description
     * treats like 'all'. The extra ids are spelled by the interface constants. Renaming a constant
     * changes both the value the implementation has to match and the documented text. For example,
     * sending responseFields=cameraId asks for a cameraId entry in parameterDataList.
     */
    @PostMapping("/get")
    List<DEVICE_DTO> get(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                         @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                         @RequestBody REQUEST_DTO request,
                         @Parameter(description = "Specify what fields should be loaded from the DB and be returned. "
                                 + "You can specify special strings to get additional information:<br/> "
                                 + "- '" + RESPONSE_FIELD_ALL + "': for all fields "
                                 + "(or, leave this parameter to null/undefined)<br/> "
                                 + "- '" + RESPONSE_FIELD_CAMERA_ID + "' "
                                 + "for an additional entry in the parameterDataList named "
                                 + " '" + RESPONSE_FIELD_CAMERA_ID + "' "
                                 + "with the currently used camera ID.<br/> "
                                 + "- '" + RESPONSE_FIELD_MIT_ID + "' for an additional entry in the parameterDataList "
                                 + "named "
                                 + " '" + RESPONSE_FIELD_MIT_ID + "' "
                                 + "with the currently used MIT ID.<br/> "
                                 + "- '" + RESPONSE_FIELD_VIT_ID + "' for an additional entry in the parameterDataList "
                                 + "named "
                                 + " '" + RESPONSE_FIELD_VIT_ID + "' "
                                 + "with the currently used VIT ID.") @RequestParam(name = "responseFields", required =
                                                                                            false) List<String> responseFields
    );

    /**
     * The body holds device type ids, not device ids. The result pairs ids with their feature
     * lists.
     */
    @PostMapping("/get-available-device-type-features")
    List<DeviceIdWithFeatureList> getAvailableDeviceFeatures(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                             @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                             @RequestBody List<String> deviceTypeIds
    );

    /**
     * Fetches one device. Unlike delete and update, the path variable name is given explicitly, so
     * renaming the parameter is harmless.
     */
    @GetMapping("/{id}")
    DEVICE_DTO getById(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                       @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                       @PathVariable("id") String id
    );

    @PostMapping("/keywords")
    List<DEVICE_DTO> getByKeywords(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                   @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                   @RequestBody List<String> deviceKeywords,
                                   @RequestParam("page") int page,
                                   @RequestParam("count") int count,
                                   @RequestParam("orderBy") String orderBy,
                                   @RequestParam("orderDirection") String orderDirection
    );

    /**
     * Returns the recorded changes of one device as DeviceChangeDto entries.
     */
    @GetMapping("/{id}/history")
    List<DeviceChangeDto> getDeviceHistory(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                           @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                           @PathVariable("id") String id
    );

    /**
     * Keyword lookup that yields only ids, with none of the paging or ordering parameters that
     * /keywords needs.
     */
    @PostMapping("/get-ids-by-keywords")
    List<String> getDeviceIdsByKeywords(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                        @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                        @RequestBody List<String> idKeywords
    );

    /**
     * Resolves the firmware class that applies to the device in the path.
     */
    @GetMapping("/{id}/get-firmware-class-version")
    FirmwareClassDto getFirmwareClassVersionForDevice(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                      @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                      @PathVariable("id") String id
    );

    /**
     * Takes the same filter as /get but returns matching ids instead of full DTOs, so there is no
     * responseFields choice.
     */
    @PostMapping("/ids/get")
    List<String> getIds(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                        @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                        @RequestBody REQUEST_DTO request
    );

    /**
     * Returns the latest firmware version for the device in the path, as a FirmwareVersionDto.
     */
    @GetMapping("/{id}/get-latest-firmware-version")
    FirmwareVersionDto getLatestFirmwareVersionForDevice(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                         @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                         @PathVariable("id") String id
    );

    /**
     * Builds shipped-device statistics over the devices matching the filter and returns them as a
     * list.
     */
    @PostMapping("/shipped-statistic")
    List<ShippedDevicesStatisticDto> getShippedDevicesStatistic(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                                @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                                @RequestBody REQUEST_DTO request
    );

    /**
     * Acts on the listed device ids and returns void, so a successful call answers with an empty
     * body.
     */
    @PostMapping("/recalculate-device-properties")
    void recalculateDeviceProperties(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                     @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                     @RequestBody List<String> deviceIds
    );


    /**
     * Creates a device. With no path suffix, it sits on the base mapping itself, and its body is
     * the device DTO rather than the request filter type.
     */
    @PostMapping
    DEVICE_DTO add(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                   @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                   @RequestBody DEVICE_DTO request
    );

    /**
     * Updates a device, with the id taken from the path and the new state from the body. Nothing
     * here ties the two together, so comparing them is left to the implementation. As with delete,
     * idDevice binds by parameter name.
     */
    @PutMapping("/{idDevice}")
    DEVICE_DTO update(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                      @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                      @RequestBody DEVICE_DTO request,
                      @PathVariable String idDevice
    );

}
