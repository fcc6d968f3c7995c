/*
 * Subsystem view with its id, name, numeric identifier and the ids of its parameters.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import lombok.Data;

import java.util.List;

@Data
public class SubsystemDto {

  private String id;
  private String name;
  private int identifier;

  private List<String> parameterIds;

}
