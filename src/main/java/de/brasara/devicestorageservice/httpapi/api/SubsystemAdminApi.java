/*
 * Lets admins list subsystems and edit one by id, and both routes need the forwarded user and
 * admin-permissions headers. Its tag name is the same as the customer subsystem API, so the
 * OpenAPI docs group both under one section.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.SubsystemDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Subsystems", description = "API for subsystems")
public interface SubsystemAdminApi {

    String PATH = "/subsystems/admin";

    @PutMapping("/{subsystemId}")
    SubsystemDto editSubsystem(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                               @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                               @PathVariable("subsystemId") String subsystemId,
                               @RequestBody SubsystemDto subsystemDto);

    @GetMapping
    List<SubsystemDto> getSubsystems(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                     @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);
}
