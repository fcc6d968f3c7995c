/*
 * Declares the admin interface for external sensors, combining the generic admin shareable
 * operations on ShareableDto with the admin related-device operations.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for External Sensors
 */

@Tag(name = "External Sensors", description = "API for External Sensors")
public interface ExternalSensorAdminApi extends
    AbstractAdminShareableApi<ShareableDto>,
    AbstractAdminRelatedDeviceApi {
  
  public static final String PATH = "/admin/external-sensors";

}
