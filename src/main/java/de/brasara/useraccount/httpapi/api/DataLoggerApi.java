/*
 * Declares the user-facing data logger interface, inheriting its operations from the generic
 * shareable API with ShareableDto for both type arguments.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.ShareableDto;

import io.swagger.v3.oas.annotations.tags.Tag;

/**
 * API for data loggers
 */

@Tag(name = "Data Loggers", description = "API for Data Loggers")
public interface DataLoggerApi extends AbstractShareableApi<ShareableDto, ShareableDto> {

    public static final String PATH = "/data-loggers";

}
