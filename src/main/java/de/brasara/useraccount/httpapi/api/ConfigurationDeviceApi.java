/*
 * User API for configuration devices, with the base ShareableDto as both the read type and the
 * registration type.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Configuration Devices", description = "API for Configuration Devices")
public interface ConfigurationDeviceApi extends AbstractShareableApi<ShareableDto, ShareableDto> {
    String PATH = "/configuration-devices";
}
