/*
 * Admin contract for managing device types and the parameter configurations nested under each
 * type. Device types go through list, create, edit and delete; create and edit take their own
 * DTOs, and these calls answer with DeviceTypeDto. Parameter configs are addressed by device type
 * id plus parameter id, and those calls return nothing. Every method requires both forwarded
 * headers, unlike the customer-side device type listing, which takes only the user.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceTypeAddDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceTypeDto;
import de.brasara.devicestorageservice.httpapi.dto.DeviceTypeEditDto;
import de.brasara.devicestorageservice.httpapi.model.DeviceTypeParameterConfig;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Device Types Admin", description = "Admin API for device types")
public interface DeviceTypeAdminApi {

    String PATH = "/device-types/admin";

    @GetMapping()
    List<DeviceTypeDto> getDeviceTypes(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                       @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);

    @PostMapping()
    DeviceTypeDto addDeviceType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                @Valid @RequestBody DeviceTypeAddDto deviceTypeAddDto);

    /**
     * The id comes from the path and the changes come from a validated DeviceTypeEditDto, which is
     * a different type from the add body.
     */
    @PutMapping("/{id}")
    DeviceTypeDto editDeviceType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                 @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                 @PathVariable("id") String id, @Valid @RequestBody DeviceTypeEditDto deviceTypeEditDto);

    /**
     * Delete answers with a DeviceTypeDto rather than an empty response.
     */
    @DeleteMapping("/{id}")
    DeviceTypeDto deleteDeviceType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                   @PathVariable("id") String id);

    @PostMapping("/{deviceTypeId}/parameter-configs")
    void addParameterConfig(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                            @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                            @PathVariable("deviceTypeId") String deviceTypeId, @RequestBody DeviceTypeParameterConfig parameterConfig);

    /**
     * Both the parent type and the config are identified by path variables, and the body carries
     * the config.
     */
    @PutMapping("/{deviceTypeId}/parameter-configs/{parameterId}")
    void editParameterConfig(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                             @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                             @PathVariable("deviceTypeId") String deviceTypeId, @PathVariable("parameterId") String parameterId,
                             @RequestBody DeviceTypeParameterConfig parameterConfig);

    /**
     * Takes no body and returns void, so the response carries no content.
     */
    @DeleteMapping("/{deviceTypeId}/parameter-configs/{parameterId}")
    void deleteParameterConfig(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                               @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                               @PathVariable("deviceTypeId") String deviceTypeId, @PathVariable("parameterId") String parameterId);
}
