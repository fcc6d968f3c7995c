/*
 * Admin API for configuration devices that uses the base ShareableDto and offers only the
 * inherited shareable admin routes.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Configuration Devices", description = "API for Configuration Devices")
public interface ConfigurationDeviceAdminApi extends AbstractAdminShareableApi<ShareableDto> {
    String PATH = "/admin/configuration-devices";
}
