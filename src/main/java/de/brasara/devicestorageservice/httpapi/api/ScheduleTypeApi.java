/*
 * Lists all schedule types in one call, with no filter parameters. The call needs both the
 * forwarded user header and the admin-permissions header.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.ScheduleTypeDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Schedule Types", description = "API for Schedule Types")
public interface ScheduleTypeApi {

    String PATH = "/schedule-types";

    @GetMapping
    List<ScheduleTypeDto> getScheduleTypes(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                           @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions);
}
