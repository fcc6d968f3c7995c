/*
 * Outgoing view of a firmware class; the int fields read 0 when never set.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;

import java.util.List;

@Data
public class FirmwareClassDto {
    private String id;
    private int firmwareClass;
    private int firmwareClassVersion;
    private List<String> deviceTypeIds;
    private List<Integer> pcbMajorVersions;
}
