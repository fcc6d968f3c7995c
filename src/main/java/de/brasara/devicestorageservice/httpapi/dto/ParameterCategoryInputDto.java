/*
 * Category input without an id: the name must be non-blank, the order must be at least 1, and the
 * subcategories may be null.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.annotation.Nullable;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;

import lombok.Data;

import java.util.List;

@Data
public class ParameterCategoryInputDto {

  @NotBlank
  private String name;

  @Min(1)
  private int order;

  @Nullable
  private List<String> subcategories;

}
