/*
 * Declares the admin interface for traps, inheriting its operations from the generic admin
 * groupable shareable API typed with ShareableDto.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for Traps
 */

@Tag(
  name = "Traps",
  description = "API for Traps and Trap Groups"
)
public interface TrapAdminApi extends
    AbstractAdminGroupableShareableApi<ShareableDto> {
  
  public static final String PATH = "/admin/traps";

}
