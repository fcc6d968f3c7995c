/*
 * Declares the admin HTTP interface for data loggers, inheriting all its operations from the
 * generic admin shareable API typed with ShareableDto.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for Data Loggers
 */

@Tag(name = "Data Loggers", description = "API for Data Loggers")
public interface DataLoggerAdminApi extends AbstractAdminShareableApi<ShareableDto> {

    public static final String PATH = "/admin/data-loggers";

}
