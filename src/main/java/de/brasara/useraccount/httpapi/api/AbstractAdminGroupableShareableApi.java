/*
 * Adds to the admin shareable endpoints one read of the groups belonging to a user given by
 * numeric id. As with the other admin routes, the admin permissions arrive as a JSON string in a
 * header that the generated OpenAPI docs hide.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.GroupDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;

public interface AbstractAdminGroupableShareableApi<SHAREABLE_DTO extends ShareableDto>
        extends AbstractAdminShareableApi<SHAREABLE_DTO> {

    @GetMapping("/groups/read/get-for-user/{id}")
    List<GroupDto> adminGetAllGroupsForUser(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                        @PathVariable Integer id);
}
