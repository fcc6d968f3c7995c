/*
 * Declares the admin-side HTTP contract shared by shareable objects, generic over the DTO type
 * that each subinterface fixes. Every method takes the admin permissions as a JSON string from the
 * x-forwarded-admin-permissions header. The hidden flag on Parameter keeps that header out of the
 * generated OpenAPI docs. Routes under /read look objects up by user, by filters or by keywords.
 * Routes under /write add objects or change their shares, some of them also reading the acting
 * login from the forwarded user header.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.DeviceIdsFilterDto;
import de.brasara.useraccount.httpapi.dto.ShareDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;
import java.util.Map;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

public interface AbstractAdminShareableApi<SHAREABLE_DTO extends ShareableDto> {

    /**
     * The user is given by an Integer id in the path, and results come back typed as the
     * subinterface's DTO.
     */
    @GetMapping("/read/get-for-user/{id}")
    List<SHAREABLE_DTO> adminGetAllObjectsForUser(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                                  @PathVariable Integer id);

    /**
     * A primitive long path variable, so a non-numeric id fails type conversion and never reaches
     * the implementation as null.
     */
    @GetMapping("/read/{deviceId}/ignore-notification-limit")
    boolean getIgnoreNotificationLimit(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                       @PathVariable("deviceId") long deviceId);

    /**
     * The filter travels in the body of a POST. The users and nameFilter query parameters are
     * optional and arrive as null when omitted. Results use the base ShareableDto, not the generic
     * type.
     */
    @PostMapping("/read/get-by-filters")
    List<ShareableDto> adminGetByFilters(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                         @RequestBody DeviceIdsFilterDto filter,
                                         @Nullable @RequestParam(required = false, value = "users") List<String> loginNames,
                                         @Nullable @RequestParam(required = false, value = "nameFilter") String nameFilter);

    /**
     * Takes the same inputs as adminGetByFilters but returns only the matching ids.
     */
    @PostMapping("/read/get-ids")
    List<Long> adminGetIds(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                           @RequestBody DeviceIdsFilterDto filter,
                           @Nullable @RequestParam(required = false, value = "users") List<String> loginNames,
                           @Nullable @RequestParam(required = false, value = "nameFilter") String nameFilter);

    /**
     * keywords is required, so a request without it is rejected before the implementation runs.
     */
    @GetMapping("/read/get-by-keywords")
    List<ShareableDto> adminGetByKeywords(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                          @RequestParam(required = true, value = "keywords") List<String> keywords);

    @GetMapping("/read/get-ids-by-keywords")
    List<Long> adminGetIdsByKeywords(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                     @RequestParam(required = true, value = "keywords") List<String> keywords);

    /**
     * The body is a bare id number. Both the admin permissions and the acting login are passed
     * along.
     */
    @PostMapping("/write")
    void adminAddShareable(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                           @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName,
                           @RequestBody Long id);

    /**
     * Takes the object id from the path and a list of shares from the body, and returns nothing.
     */
    @PutMapping("/write/{id}/shares")
    void updateObjectShares(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                            @PathVariable("id") Long id, @RequestBody List<ShareDto> shares);

    /**
     * Deletion is a POST to a delete sub-path, which lets the list of shares to remove travel in
     * the request body.
     */
    @PostMapping("/write/{id}/shares/delete")
    void deleteObjectShares(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                            @PathVariable("id") Long id, @RequestBody List<ShareDto> shares);

    /**
     * The body maps each object id to its list of shares, so one call can cover many objects.
     */
    @PostMapping("/write/shares")
    void adminAddSharesToMultipleObjects(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                         @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName,
                                         @RequestBody Map<Long, List<ShareDto>> sharesByObjectId);
}
