/*
 * Parameter category with non-blank id and name, an order value and a list of subcategory names.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import jakarta.validation.constraints.NotBlank;

import lombok.Data;

import java.util.List;

@Data
public class ParameterCategoryDto {

  @NotBlank
  private String id;

  @NotBlank
  private String name;

  private int order;
  
  private List<String> subcategories;

}
