/*
 * Declares the user-facing trap interface, inheriting keyed shareable operations with ShareableDto
 * as the first type argument and RegisterTrapDto as the second.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.RegisterTrapDto;
import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for Traps and TrapGroups
 */

@Tag(
  name = "Traps",
  description = "API for Traps and Trap Groups"
)
public interface TrapApi extends
    AbstractShareableWithKeyApi<ShareableDto, RegisterTrapDto> {
  
  public static final String PATH = "/traps";

}
