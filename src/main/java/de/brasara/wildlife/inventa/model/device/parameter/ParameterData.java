/*
 * Pairs a referenced Parameter with a raw string data value.
 */
package de.brasara.wildlife.inventa.model.device.parameter;

import lombok.Data;

import org.springframework.data.mongodb.core.mapping.DBRef;

@Data
public class ParameterData {

  @DBRef
  private Parameter parameter;
  private String data;
}
