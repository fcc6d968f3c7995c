/*
 * User camera API with the base ShareableDto as both the read type and the registration type.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Cameras", description = "API for Cameras")
public interface CameraApi extends AbstractShareableApi<ShareableDto, ShareableDto> {
    String PATH = "/cameras";
}
