/*
 * Describes one device parameter: its identification, encoding (enum and flag maps, coding string,
 * offset and factor), valid range, current and default value, visibility and place within a
 * category and subcategory; Lombok generates the accessors, equals, hashCode and toString.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.model.RemoteCommandUiConfig;
import de.brasara.devicestorageservice.httpapi.model.ValidValueRange;
import de.brasara.devicestorageservice.httpapi.type.ParameterType;
import de.brasara.devicestorageservice.httpapi.type.ParameterValue;
import de.brasara.devicestorageservice.httpapi.type.ParameterVisibility;

import lombok.Data;

import java.util.Map;

@Data
public class ParameterDto {

  private String id;
  private String name;
  /**
   * Boxed types such as this one allow null, so a field can stay unset, unlike a primitive.
   */
  private Integer identifier;
  private Integer length;
  private Boolean write;
  private ParameterType parameterType;

  /**
   * Maps integer keys to string labels.
   */
  private Map<Integer, String> enumCoding;

  private String coding;

  private ValidValueRange validValueRange;

  private String unit;
  private String description;
  private ParameterValue value;
  private Float offset;
  private Float factor;

  /**
   * Same key and value types as enumCoding, kept as a separate map.
   */
  private Map<Integer, String> flagCoding;

  private String subsystemId;
  private String defaultValue;
  private ParameterVisibility visibility;
  private String categoryId;
  private String subcategory;
  private Integer orderInSubcategory;
  private Boolean isAvailableAsUserParameter;

  private RemoteCommandUiConfig remoteCommandUiConfig;
}
