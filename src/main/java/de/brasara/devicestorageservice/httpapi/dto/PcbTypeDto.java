/*
 * Response shape for a PCB type: its id plus the same fields as the add request, without any
 * validation constraints.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;

import java.util.List;

@Data
public class PcbTypeDto {

  private String id;
  private Integer deviceClassIdentifier;
  private Integer deviceTypeIdentifier;
  private Integer major;
  private Integer minor;
  private String rfId;
  private String comment;

  private List<String> possibleDeviceTypeIds;

}
