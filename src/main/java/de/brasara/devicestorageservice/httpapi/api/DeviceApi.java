/*
 * Exposes operations on devices of every kind: a property recalculation, a list of customer
 * contacts as plain strings, and a list of devices for an order item configuration. Each method
 * requires both forwarded headers.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@Tag(name = "All Devices", description = "API for operations on all devices")
public interface DeviceApi {

    String PATH = "/devices";

    /**
     * Mapped as GET even though it returns void, so a plain read request invokes it and the
     * response carries no body.
     */
    @GetMapping("/recalculate-device-properties")
    void recalculateDeviceProperties(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                     @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);

    @GetMapping("/customer-contacts")
    List<String> getAllCustomerContacts(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                        @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);

    /**
     * Shares the empty path with the base mapping. orderItemConfigurationId is required, so a bare
     * GET without it fails binding.
     */
    @GetMapping()
    List<DeviceDto> getDevicesByOrderItemConfigurationId(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                         @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                                         @RequestParam("orderItemConfigurationId") String orderItemConfigurationId);
}
