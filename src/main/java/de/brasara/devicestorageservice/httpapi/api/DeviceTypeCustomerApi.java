/*
 * Customer-side listing of device types. Its single method takes only the forwarded user header,
 * not the admin-permissions header, and returns the same DeviceTypeDto shape as the admin list.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.DeviceTypeDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Device Types Customer", description = "Customer API for device types")
public interface DeviceTypeCustomerApi {

    String PATH = "/device-types";

    @GetMapping()
    List<DeviceTypeDto> getDeviceTypes(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);
}
