/*
 * Gives customers read-only access to parameters, using the same ParameterDto as the admin API.
 * Only the forwarded user header is required.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.ParameterDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Parameters Customer", description = "Customer API for parameters")
public interface ParameterCustomerApi {

    String PATH = "/customer/parameters";

    @GetMapping
    List<ParameterDto> getParameters(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);

    /**
     * The ids are sent as a JSON array in a POST body, under the /get sub-path.
     */
    @PostMapping("/get")
    List<ParameterDto> getParametersByIds(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                          @RequestBody List<String> ids);
}
