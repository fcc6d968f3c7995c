/*
 * Declares the admin command endpoints: adding, cancelling, counting, listing, validating and
 * flagging remote commands. Count and list take the same CommandRequestDto filter. Every call also
 * carries the forwarded user and admin-permission headers, hidden from the docs.
 */
package de.brasara.devicestorageservice.httpapi.api;

import static de.brasara.devicestorageservice.httpapi.Static.ADMIN_PERMISSIONS_HEADER;
import static de.brasara.devicestorageservice.httpapi.Static.USER_HEADER;

import de.brasara.devicestorageservice.httpapi.dto.CommandDto;
import de.brasara.devicestorageservice.httpapi.dto.CommandRequestDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Groups the admin command endpoints under one tag in the generated OpenAPI documentation.
 */
@Tag(name = "Commands Admin", description = "Admin API for commands")
public interface CommandAdminApi {

    /**
     * Base path for the admin command endpoints. The remote ones add a /remote segment.
     */
    public static final String PATH = "/commands/admin";

    /**
     * Two user ids arrive here: the forwarded header as a string, and a required userId query
     * parameter bound to the Integer creatorUserid. A missing or non-numeric query value fails the
     * request with a 400.
     */
    @PostMapping("/remote")
    public CommandDto addRemoteCommand(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                       @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                       @RequestParam("userId") Integer creatorUserid, @RequestBody CommandDto command
    );

    /**
     * The whole request body is bound as a plain String, so the id is the raw body text and is not
     * parsed as JSON.
     */
    @PostMapping("/remote/cancel")
    CommandDto cancelRemoteCommand(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                   @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                   @RequestBody String id
    );

    /**
     * Counts commands matching the filter and returns a boxed Long, whereas the device count
     * returns a primitive long.
     */
    @PostMapping("/count")
    Long getCommandCount(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                         @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                         @RequestBody CommandRequestDto request
    );

    /**
     * POST on the base path, so the filter in CommandRequestDto can be a body. It returns the
     * matching commands.
     */
    @PostMapping
    List<CommandDto> getCommands(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                 @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                 @RequestBody CommandRequestDto request
    );

    /**
     * Acts on the single command whose id is in the path and returns it as a CommandDto.
     */
    @PostMapping("/ignoreFailedCommandStateWhenCounting/{id}")
    public CommandDto ignoreFailedCommandStateWhenCounting(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                                           @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                                           @PathVariable("id") String id
    );

    /**
     * Takes a full CommandDto body, unlike cancel, and answers with an int rather than a DTO.
     */
    @PostMapping("/remote/validate")
    public int validateRemoteCommand(@Parameter(hidden = true) @RequestHeader(USER_HEADER) String userId,
                                     @Parameter(hidden = true) @RequestHeader(ADMIN_PERMISSIONS_HEADER) String adminPermissions,
                                     @RequestBody CommandDto command
    );


}
