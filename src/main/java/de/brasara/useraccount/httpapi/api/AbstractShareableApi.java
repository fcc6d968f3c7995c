/*
 * Declares the base user-facing HTTP contract for shareable objects. It is generic over the
 * returned DTO and over a registration DTO that must be a subtype of it. Every method identifies
 * the caller only through the x-forwarded-user header, which the OpenAPI docs hide. Routes cover
 * single and batch reads, creation, editing, single and batch deletion, and the shares of one or
 * many objects.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.Parameter;

import java.util.List;
import java.util.Map;

import org.springframework.lang.Nullable;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

public interface AbstractShareableApi<SHAREABLE_DTO extends ShareableDto, REGISTER_DTO extends SHAREABLE_DTO> {
    /**
     * ids is an optional query parameter and arrives as null when omitted.
     */
    @GetMapping
    List<SHAREABLE_DTO> getAllObjects(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName, @Nullable @RequestParam(required = false, value = "ids") List<Long> ids);

    /**
     * Selects by ids carried in a POST body instead of the query string.
     */
    @PostMapping("/get")
    List<SHAREABLE_DTO> getAllObjectsWithFilterInBody(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName, @RequestBody List<Long> ids);

    /**
     * The body binds to REGISTER_DTO, a subtype of SHAREABLE_DTO, while the result is typed as
     * SHAREABLE_DTO.
     */
    @PostMapping
    SHAREABLE_DTO addObject(@RequestBody REGISTER_DTO registrationDto, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    /**
     * POST /shares cannot collide with /{id}, which has no POST mapping. The body maps object ids
     * to lists of shares.
     */
    @PostMapping("/shares")
    Map<Long, List<ShareDto>> addSharesToMultipleObjects(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName, @RequestBody Map<Long, List<ShareDto>> sharesByObjectId);

    @GetMapping("/{id}")
    SHAREABLE_DTO getObject(@PathVariable Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @PutMapping("/{id}")
    SHAREABLE_DTO editObject(@RequestBody SHAREABLE_DTO shareableDto, @PathVariable Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @DeleteMapping("/{id}")
    SHAREABLE_DTO deleteObject(@PathVariable Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    /**
     * Batch delete is a POST with ids in the body and returns a list of DTOs.
     */
    @PostMapping("/multiple/deletion")
    List<SHAREABLE_DTO> deleteMultipleObjects(@RequestBody List<Long> ids, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @GetMapping("/{id}/shares")
    List<ShareDto> getObjectShares(@PathVariable("id") Long id, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    /**
     * Batch share read takes ids in a POST body and returns shares in a map keyed by Long.
     */
    @PostMapping("/shares/get")
    Map<Long, List<ShareDto>> getAllObjectShares(@RequestBody List<Long> ids, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @PostMapping("/{id}/shares")
    List<ShareDto> addObjectShares(@PathVariable("id") Long id, @RequestBody List<ShareDto> shares, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @PutMapping("/{id}/shares")
    List<ShareDto> updateObjectShares(@PathVariable("id") Long id, @RequestBody List<ShareDto> shares, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);

    @PostMapping("/{id}/shares/delete")
    List<ShareDto> deleteObjectShares(@PathVariable("id") Long id, @RequestBody List<ShareDto> shares, @Parameter(hidden = true) @RequestHeader("x-forwarded-user") String loginName);
}
