/*
 * Extends the inherited hardware-version fields with firmware binary metadata; the
 * Lombok-generated equals, hashCode and toString also include the superclass fields.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import java.time.Instant;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FirmwareVersionDto extends HardwareVersionDto {

  private String firmwareClassId;
  private Integer binarySize;
  private Instant binaryUploadDate;
  private String binaryChecksum;
}
