/*
 * Contract for firmware classes. It covers listing, looking one up by id or by its pair of numeric
 * identifiers, creating, editing, deleting, and fetching the current firmware version for a class.
 * Read calls need only the forwarded user header, while create, edit and delete also require the
 * admin-permissions header.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.FirmwareClassDto;
import de.brasara.devicestorageservice.httpapi.dto.FirmwareClassEditDto;
import de.brasara.devicestorageservice.httpapi.dto.FirmwareVersionDto;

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
import org.springframework.web.bind.annotation.RequestParam;

@Tag(name = "Firmware Classes", description = "API for firmware classes")
public interface FirmwareClassApi {

    String PATH = "/firmware-classes";

    @GetMapping()
    List<FirmwareClassDto> getAll(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);

    /**
     * Looks a class up by the numeric firmwareClass and firmwareClassVersion pair instead of the
     * string id. Both are required primitive ints, so a missing or non-numeric value fails
     * binding. Spring prefers this literal sub-path over the "/{id}" pattern, so
     * "get-by-identifiers" is never taken as an id.
     */
    @GetMapping("/get-by-identifiers")
    FirmwareClassDto getByIdentifiers(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                      @RequestParam("firmwareClass") int firmwareClass, @RequestParam("firmwareClassVersion") int firmwareClassVersion);

    @PostMapping()
    FirmwareClassDto add(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                         @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                         @RequestBody FirmwareClassDto firmwareClassDto);

    /**
     * Takes no id from the path; everything it receives comes from the validated
     * FirmwareClassEditDto body.
     */
    @PutMapping
    FirmwareClassDto edit(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                          @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                          @Valid @RequestBody FirmwareClassEditDto firmwareClassEditDto);

    @DeleteMapping("/{id}")
    FirmwareClassDto delete(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                            @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                            @PathVariable("id") String id);

    @GetMapping("/{id}")
    FirmwareClassDto getById(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                       @PathVariable("id") String id);

    /**
     * Answers with a FirmwareVersionDto rather than a firmware class DTO.
     */
    @GetMapping("/{id}/current-firmware")
    FirmwareVersionDto getCurrentFirmwareVersionForFirmwareClass(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                                 @PathVariable("id") String id);
}
