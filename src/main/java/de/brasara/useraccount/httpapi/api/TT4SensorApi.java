/*
 * Declares the user-facing TT4 sensor interface, inheriting its operations from the generic
 * shareable API with ShareableDto for both type arguments.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for TT4 sensors
 */

@Tag(name = "TT4 Sensors", description = "API for TT4 Sensors")
public interface TT4SensorApi extends AbstractShareableApi<ShareableDto,ShareableDto> {
  
  public static final String PATH = "/tt4-sensors";
  
}
