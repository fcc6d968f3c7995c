/*
 * Generic CRUD contract parameterized by a DTO that extends HardwareVersionDto. Subinterfaces such
 * as the firmware version API get typed list, get, batch get, add, edit and delete endpoints from
 * it. Reads take only the user header, while add, edit and delete also require the
 * admin-permissions header.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.HardwareVersionDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

public interface HardwareVersionApi<DTO extends HardwareVersionDto> {

    @GetMapping
    List<DTO> getAll(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);

    @GetMapping("/{id}")
    DTO get(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user, @PathVariable("id") String id);

    /**
     * Uses POST so that the id list travels in the request body rather than the query string.
     */
    @PostMapping("/get-by-ids")
    List<DTO> getByIds(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                       @RequestBody List<String> ids);

    @PostMapping()
    DTO add(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
            @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
            @RequestBody DTO dto);

    /**
     * Unlike the firmware class edit, the id here comes from the path, separate from the DTO body.
     */
    @PutMapping("/{id}")
    DTO edit(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
             @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
             @RequestBody DTO dto, @PathVariable("id") String id);

    @DeleteMapping("/{id}")
    DTO delete(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
               @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
               @PathVariable("id") String id);

}
