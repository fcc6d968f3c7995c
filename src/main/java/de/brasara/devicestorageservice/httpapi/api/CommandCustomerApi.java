/*
 * Declares the customer-facing HTTP contract for commands. It covers creating a command, creating
 * a remote command, validating a remote command, listing a device's commands with paging and
 * sorting, and fetching one command by id. Every method reads the caller identity and admin
 * permissions from two forwarded request headers. Those headers are hidden from the generated API
 * docs but are still required, so a request missing either one is rejected before the
 * implementation runs.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.CommandDto;
import de.brasara.devicestorageservice.httpapi.type.DeviceClassWithOwnIdPool;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@Tag(name = "Commands Customer", description = "Customer API for commands")
public interface CommandCustomerApi {

    String PATH = "/commands";

    /**
     * The empty mapping binds POST to the interface's base path. userId is a required query
     * parameter, so a request without it fails binding.
     */
    @PostMapping()
    CommandDto add(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                   @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                   @RequestParam("userId") Integer userId, @RequestBody CommandDto commandDto);

    @PostMapping("/remote")
    CommandDto addRemoteCommand(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                @RequestParam("userId") Integer userId, @RequestBody CommandDto commandDto);

    /**
     * Every parameter except includeConfigDataStatus is required. page and count are primitive
     * ints, so a missing or non-numeric value fails binding instead of defaulting to zero. When
     * includeConfigDataStatus is omitted it arrives as null. deviceClassWithOwnIdPool is converted
     * from the request string by Spring's type conversion.
     */
    @GetMapping()
    List<CommandDto> get(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                         @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                         @RequestParam("page") int page,
                         @RequestParam("count") int count,
                         @RequestParam("orderBy") String orderBy,
                         @RequestParam("orderDirection") String orderDirection,
                         @RequestParam("deviceId") String deviceId,
                         @RequestParam("deviceClassWithOwnIdPool") DeviceClassWithOwnIdPool deviceClassWithOwnIdPool,
                         @RequestParam(value = "includeConfigDataStatus", required = false) Boolean includeConfigDataStatus);

    @GetMapping("/{id}")
    CommandDto getById(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                       @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                       @PathVariable("id") String id);

    /**
     * Returns a bare int instead of a DTO. It takes the same CommandDto body shape that
     * addRemoteCommand accepts, but no userId parameter.
     */
    @PostMapping("/remote/validate")
    int validateRemoteCommand(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                              @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                              @RequestBody CommandDto commandDto);
}
