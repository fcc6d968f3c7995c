/*
 * Gives customers a read-only list of subsystems that needs only the forwarded user header. It
 * shares its OpenAPI tag name with the admin subsystem API.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.SubsystemDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Subsystems", description = "Customer API for subsystems")
public interface SubsystemCustomerApi {

    String PATH = "/subsystems";

    @GetMapping
    List<SubsystemDto> getSubsystems(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);
}
