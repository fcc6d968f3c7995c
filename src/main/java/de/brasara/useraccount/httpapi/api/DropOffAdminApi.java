/*
 * Declares the admin interface for drop offs, combining the generic admin shareable operations on
 * ShareableDto with the admin related-device operations.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for Drop Offs
 */

@Tag(name = "Drop Offs", description = "API for Drop Offs")
public interface DropOffAdminApi extends 
    AbstractAdminShareableApi<ShareableDto>,
    AbstractAdminRelatedDeviceApi {
  
  public static final String PATH = "/admin/drop-offs";

}
