/*
 * Accepts an uploaded parameter list as a multipart form and answers with a string from the
 * import. Like the other admin endpoints, it needs the forwarded user and admin-permissions
 * headers.
 */
package de.brasara.devicestorageservice.httpapi.api;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.multipart.MultipartFile;

@Tag(name = "Import Parameter List", description = "API to import parameter list")
public interface ImportParameterListApi {

    String PATH = "/import-parameter-list";

    /**
     * Only multipart/form-data is consumed, so Spring refuses other content types with 415, and
     * the upload must be sent in a form part named exactly file.
     */
    @PostMapping(consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    String importParameterList(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                               @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                               @RequestPart("file") MultipartFile file);
}
