/*
 * Firmware version contract built on the generic hardware version CRUD, which it inherits with
 * FirmwareVersionDto as the DTO type. It adds filtered listing, reading metadata from an uploaded
 * binary, downloading and uploading a version's binary, and finding the newest version relative to
 * a given one. Uploads use multipart form data and the download is produced as an octet stream.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.FirmwareVersionDto;

import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.annotation.Nullable;

import java.util.List;

import org.springframework.core.io.InputStreamResource;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@Tag(name = "Firmware Versions", description = "API for firmware versions")
public interface FirmwareVersionApi extends HardwareVersionApi<FirmwareVersionDto> {

    String PATH = "/firmware-versions";

    @GetMapping("/get-with-filters")
    List<FirmwareVersionDto> getWithFilters(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                            @Nullable @RequestParam(value = "firmwareClassId", required = false) String firmwareClassId);

    /**
     * Requires the admin-permissions header and takes no version id, only the multipart part named
     * "file".
     */
    @PostMapping(value = "/binary-metadata", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    FirmwareVersionDto getBinaryMetadata(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                       @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                                       @RequestPart("file") MultipartFile file);

    /**
     * Declared to produce application/octet-stream, so clients must accept that media type. The
     * InputStreamResource body is streamed out rather than built as a single array.
     */
    @GetMapping(value = "/{firmwareVersionId}/download-binary", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    InputStreamResource getBinary(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                  @PathVariable("firmwareVersionId") String firmwareVersionId);

    /**
     * The multipart part must be named "file" and the target version comes from the path. The call
     * returns no body.
     */
    @PostMapping(value = "/{firmwareVersionId}/upload-binary", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    void uploadBinary(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                      @Parameter(hidden = true) @RequestHeader("x-forwarded-admin-permissions") String adminPermissions,
                      @RequestPart("file") MultipartFile file, @PathVariable("firmwareVersionId") String firmwareVersionId);

    @GetMapping("/{firmwareVersionId}/get-newest-version")
    FirmwareVersionDto getNewestFirmwareVersionForFirmwareVersion(@Parameter(hidden = true) @RequestHeader("x-forwarded-user") String user,
                                                                  @PathVariable("firmwareVersionId") String firmwareVersionId);
}
