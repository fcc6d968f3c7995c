/*
 * Adds group endpoints under /groups to the user-facing shareable API. They list, create, read,
 * edit and delete groups, and read, update, add and remove a group's shares. Every method takes
 * the acting login from the x-forwarded-user header, which the generated OpenAPI docs hide. On
 * every per-group route the group id comes from the path.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.GroupDto;
import de.brasara.useraccount.httpapi.dto.ShareDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

public interface AbstractGroupableShareableApi<SHAREABLE_DTO extends ShareableDto, REGISTER_DTO extends SHAREABLE_DTO>
        extends AbstractShareableApi<SHAREABLE_DTO, REGISTER_DTO> {

    /**
     * Takes no filter, only the caller's login.
     */
    @GetMapping("/groups")
    List<GroupDto> getAllGroups(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @PostMapping("/groups")
    GroupDto addGroup(@RequestBody GroupDto group, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @GetMapping("/groups/{id}")
    GroupDto getGroup(@PathVariable Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    /**
     * removeAccess defaults to true when the query parameter is omitted. The same defaulted flag
     * appears on editGroup, deleteGroup and deleteGroupShares.
     */
    @PutMapping("/groups/{id}")
    GroupDto editGroup(@RequestBody GroupDto group, @RequestParam(defaultValue = "true", name = "removeAccess") boolean removeAccess,
                       @PathVariable Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @DeleteMapping("/groups/{id}")
    GroupDto deleteGroup(@PathVariable Long id, @RequestParam(defaultValue = "true", name = "removeAccess") boolean removeAccess,
                         @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @GetMapping("/groups/{id}/shares")
    List<ShareDto> getGroupShares(@PathVariable("id") Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    /**
     * The PUT, the POST and the POST to shares/delete each take a list of shares in the body and
     * return a list of shares.
     */
    @PutMapping("/groups/{id}/shares")
    List<ShareDto> updateGroupShares(@PathVariable("id") Long id, @RequestBody List<ShareDto> shares, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    /**
     * Removal uses POST on a delete sub-path so the shares to remove can travel in the body.
     */
    @PostMapping("/groups/{id}/shares/delete")
    List<ShareDto> deleteGroupShares(@PathVariable("id") Long id, @RequestBody List<ShareDto> shares,
                                     @RequestParam(defaultValue = "true", name = "removeAccess") boolean removeAccess,
                                     @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @PostMapping("/groups/{id}/shares")
    List<ShareDto> addGroupShares(@PathVariable("id") Long id, @RequestBody List<ShareDto> shares,
                                  @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);
}
