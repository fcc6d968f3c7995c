/*
 * Admin collar API over CollarDto that includes the group read. It adds one POST that takes a list
 * of collar ids in the body and returns a map from collar id to a name string.
 */
package de.brasara.useraccount.httpapi.api;

import de.brasara.useraccount.httpapi.dto.CollarDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@Tag(name = "Collars", description = "API for Collars and Collar Groups")
public interface CollarAdminApi extends AbstractAdminGroupableShareableApi<CollarDto> {
    String PATH = "/admin/collars";

    /**
     * A read that still uses POST, so the collar id list travels in the request body.
     */
    @PostMapping("/read/current-animal-names")
    Map<Long, String> getCurrentAnimalNamesForCollarList(@Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissionsJSON,
                                                         @RequestBody List<Long> collarIds);
}
