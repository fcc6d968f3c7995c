/*
 * Returns the current parameter list version as a bare long number in the response body. Only the
 * forwarded user header is required.
 */
package de.brasara.devicestorageservice.httpapi.api;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Parameter List Version", description = "API for the parameter list version")
public interface ParameterListVersionApi {

    String PATH = "/parameter-list-version";

    @GetMapping
    long getCurrentParameterListVersion(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);
}
