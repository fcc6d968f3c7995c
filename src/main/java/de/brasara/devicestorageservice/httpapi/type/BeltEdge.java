package de.brasara.devicestorageservice.httpapi.type;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enum of belt edges the UI can display as a control.
 *
 */

public enum BeltEdge {
  /**
   * Jackson writes the lower-case text value, not the constant name.
   */
  ROUNDED("rounded"),
  SMOOTH("smooth");

  private final String textValue;

  BeltEdge(final String value) {
    this.textValue = value;
  }

  @JsonValue
  public String getTextValue() {
    return textValue;
  }
}
