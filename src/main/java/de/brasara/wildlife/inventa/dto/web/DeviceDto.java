/*
 * Extends ShareableDto with device type, parameter data, firmware and bootloader ids and an update
 * timestamp.
 */
package de.brasara.wildlife.inventa.dto.web;

import de.brasara.devicestorageservice.httpapi.model.ParameterData;
import de.brasara.useraccount.httpapi.dto.ShareableDto;

import java.time.Instant;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DeviceDto extends ShareableDto {

  private String deviceTypeId;
  private List<ParameterData> parameterDataList;
  private String firmwareVersionId;
  private String bootloaderVersionId;
  private Instant updateTs;
}
