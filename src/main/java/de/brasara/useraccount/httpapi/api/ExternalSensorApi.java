/*
 * Declares the user-facing external sensor interface, inheriting its operations from the generic
 * shareable API with ShareableDto for both type arguments.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for external sensors
 */

@Tag(name = "External Sensors", description = "API for External Sensors")
public interface ExternalSensorApi extends AbstractShareableApi<ShareableDto, ShareableDto> {
  
  public static final String PATH = "/external-sensors";
  
}
