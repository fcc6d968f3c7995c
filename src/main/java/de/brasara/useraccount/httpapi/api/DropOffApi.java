/*
 * Declares the user-facing drop off interface, inheriting its operations from the generic
 * shareable API typed with ShareableDto twice.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for Drop Offs
 */

@Tag(name = "Drop Offs", description = "API for Drop Offs")
public interface DropOffApi extends AbstractShareableApi<ShareableDto, ShareableDto> {
  
  public static final String PATH = "/drop-offs";

}
