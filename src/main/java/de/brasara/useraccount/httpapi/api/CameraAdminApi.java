/*
 * Admin camera API that joins the shareable admin routes with collar connection, using the base
 * ShareableDto.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Cameras", description = "API for Cameras")
public interface CameraAdminApi extends AbstractAdminShareableApi<ShareableDto>, AbstractAdminRelatedDeviceApi {
    String PATH = "/admin/cameras";
}
