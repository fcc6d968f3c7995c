/*
 * Request body for adding a PCB type, with Lombok @Data supplying accessors; bean validation, when
 * run, enforces the numeric bounds and requires a non-empty device type id list.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.annotation.Nullable;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import lombok.Data;

import java.util.List;

@Data
public class PcbTypeAddDto {

  @NotNull
  @Min(0)
  @Max(255)
  private Integer deviceClassIdentifier;

  @NotNull
  @Min(0)
  @Max(255)
  private Integer deviceTypeIdentifier;

  @NotNull
  @Min(0)
  @Max(255)
  private Integer major;

  @NotNull
  @Min(0)
  @Max(255)
  private Integer minor;

  @Nullable
  private String rfId;


  @Nullable
  private String comment;

  @NotEmpty
  private List<String> possibleDeviceTypeIds;

}
