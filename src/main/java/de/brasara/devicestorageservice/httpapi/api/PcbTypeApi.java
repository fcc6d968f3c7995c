/*
 * Manages PCB types through add, edit, delete, list and bulk-read routes. Adding and editing use
 * two different input types, each validated by Spring before the method runs. The write routes
 * need both forwarded headers, while the two read routes need only the user header.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.PcbTypeAddDto;
import de.brasara.devicestorageservice.httpapi.dto.PcbTypeDto;
import de.brasara.devicestorageservice.httpapi.dto.PcbTypeEditDto;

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

@Tag(name = "PCB Types", description = "API for PCB types")
public interface PcbTypeApi {

    String PATH = "/pcb-types";

    /**
     * A PcbTypeAddDto that fails validation is rejected with 400 before the method runs.
     */
    @PostMapping
    PcbTypeDto add(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                   @RequestBody @Valid PcbTypeAddDto pcbTypeAddDto);

    /**
     * The PCB type to delete is named by the path id.
     */
    @DeleteMapping("/{id}")
    PcbTypeDto deletePcbType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                             @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                             @PathVariable("id") String id);

    /**
     * Editing uses PcbTypeEditDto, not the add type, so the two can carry different constraints.
     */
    @PutMapping("/{id}")
    PcbTypeDto editPcbType(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                           @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                           @PathVariable("id") String id,
                           @RequestBody @Valid PcbTypeEditDto pcbTypeEditDto);

    /**
     * deviceTypeId is optional. When the query value is left out, the argument is null rather than
     * causing a 400.
     */
    @GetMapping
    List<PcbTypeDto> get(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                         @RequestParam(value = "deviceTypeId", required = false) String deviceTypeId);

    /**
     * The ids are sent as a JSON array body to /get-by-ids.
     */
    @PostMapping("/get-by-ids")
    List<PcbTypeDto> getByIds(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                              @RequestBody List<String> ids);
}
