/*
 * User collar API with group and permission-request routes. It registers through RegisterCollarDto
 * and reads and returns CollarDto.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.CollarDto;
import de.brasara.useraccount.httpapi.dto.RegisterCollarDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Collars", description = "API for Collars and Collar Groups")
public interface CollarApi extends AbstractShareableWithKeyApi<CollarDto, RegisterCollarDto> {
    String PATH = "/collars";
}
