/*
 * Lets callers create, edit, delete and list parameter categories. Writes take a separate input
 * type, validated by Spring before the method runs, and answer with the full category type. The
 * write operations need both forwarded headers, while listing needs only the user header.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.ParameterCategoryDto;
import de.brasara.devicestorageservice.httpapi.dto.ParameterCategoryInputDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.validation.Valid;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Parameters Categories", description = "API for parameter categories")
public interface ParameterCategoriesApi {

    /**
     * Routes below are relative to this prefix.
     */
    String PATH = "/parameter-categories";

    /**
     * A body that breaks the input type's constraints is rejected with 400 before the
     * implementation runs.
     */
    @PostMapping
    ParameterCategoryDto addParameterCategory(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                              @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                              @RequestBody @Valid ParameterCategoryInputDto parameterCategoryInputDto);

    /**
     * The category to remove is named by the path id.
     */
    @DeleteMapping("/{id}")
    ParameterCategoryDto deleteParameterCategory(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                 @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                                 @PathVariable("id") String id);

    /**
     * The body is validated the same way as on creation, and the path id names the category to
     * change.
     */
    @PutMapping("/{id}")
    ParameterCategoryDto editParameterCategory(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                               @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                               @PathVariable("id") String id,
                                               @RequestBody @Valid ParameterCategoryInputDto parameterCategoryInputDto);

    /**
     * Only x-forwarded-user is read here, so this route does not require the admin-permissions
     * header that the write routes need.
     */
    @GetMapping
    List<ParameterCategoryDto> getParameterCategories(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user);
}
