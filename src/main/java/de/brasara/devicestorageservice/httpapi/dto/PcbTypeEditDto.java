/*
 * Edit request for a PCB type; unlike the add request it carries no numeric identifiers, only
 * rfId, comment and device type ids.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.annotation.Nullable;
import jakarta.validation.constraints.NotEmpty;
import lombok.Data;

import java.util.List;

@Data
public class PcbTypeEditDto {

  @Nullable
  private String rfId;

  @Nullable
  private String comment;

  @NotEmpty
  private List<String> possibleDeviceTypeIds;

}
