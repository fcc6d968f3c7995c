/*
 * Admin endpoint that links a device to a collar. The device id comes from the path and the collar
 * id as a bare number in the request body. The acting login and the admin permissions come from
 * forwarded headers.
 */
package de.brasara.useraccount.httpapi.api;

import io.swagger.v3.oas.annotations.Parameter;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

public interface AbstractAdminRelatedDeviceApi {

    @PostMapping("/write/{deviceId}/connect-collar")
    void connectWithRelatedCollar(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName, @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON, @PathVariable("deviceId") Long deviceId, @RequestBody Long collarId);
}
