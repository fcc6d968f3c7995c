package de.brasara.devicestorageservice.httpapi.type;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enum of belt shapes the UI can display as a control.
 *
 */

public enum BeltShape {
  /**
   * Jackson writes the text value such as "oval-round", not the constant name.
   */
  OVAL("oval"),
  ROUND("round"),
  OVAL_ROUND("oval-round"),
  DROP_SHAPED("drop-shaped");

  private final String textValue;

  BeltShape(final String value) {
    this.textValue = value;
  }

  @JsonValue
  public String getTextValue() {
    return textValue;
  }

}
