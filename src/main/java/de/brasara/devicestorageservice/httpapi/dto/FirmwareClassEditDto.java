/*
 * Input naming a firmware class's device type ids and PCB major versions; it carries no class
 * number or version.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import lombok.Data;

import java.util.List;

@Data
public class FirmwareClassEditDto {
    @NotBlank
    private String id;
    @NotEmpty
    private List<String> deviceTypeIds;
    @NotEmpty
    private List<Integer> pcbMajorVersions;
}
