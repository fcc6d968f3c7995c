/*
 * Declares the admin interface for TT4 sensors, inheriting all its operations from the generic
 * admin shareable API typed with ShareableDto.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for TT4 Sensors
 */

@Tag(name = "TT4 Sensors", description = "API for TT4 Sensors")
public interface TT4SensorAdminApi extends AbstractAdminShareableApi<ShareableDto> {

  public static final String PATH = "/admin/tt4-sensors";

}
