/*
 * Exposes bootloader versions through the generic HardwareVersionApi, fixing its type parameter to
 * BootloaderVersionDto and adding only a base path.
 */
package de.brasara.devicestorageservice.httpapi.api;

import de.brasara.devicestorageservice.httpapi.dto.BootloaderVersionDto;

import io.swagger.v3.oas.annotations.tags.Tag;

@Tag(name = "Bootloader Versions", description = "API for bootloader versions")
public interface BootloaderVersionApi extends HardwareVersionApi<BootloaderVersionDto> {

    public static final String PATH = "/bootloader-versions";

    // endpoints are inherited from the generic HardwareVersionApi

}
