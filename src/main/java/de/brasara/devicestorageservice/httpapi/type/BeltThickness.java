package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum of types the UI can display as a control for belt thickness.
 *
 **/

public enum BeltThickness {

  /**
   * Thickness of a ST/ST belt.
   */
  ST_ST("ST/ST", 5.2F),

  /**
   * Thickness of a SF/SF belt.
   */
  SF_SF("SF/SF", 3.3F),

  /**
   * Thickness of a ST/SF belt.
   */
  ST_SF("ST/SF", 4.3F),

  /**
   * Thickness of a Solar Belt.
   */
  SOLAR_BELT("Solar Belt", 4.5F),

  /**
   * Thickness of a four fold ST belt.
   */
  ST_ST_ST_ST("4xST", 10.4F),

  /**
   * Thickness of Elastic Band. Value of -1 is an invalid value, as elastic band
   * varies due to manufacturer and comfort.
   */
  ELASTIC_BAND("Elastic Band", -1.0F);

  private final String textValue;
  /**
   * Thickness of the belt, read with getThickness; -1 means no fixed value and must be checked
   * before any arithmetic.
   */
  private final Float thickness;

  /**
   * Display label only; this enum has no JsonValue, so JSON uses the constant name.
   */
  public String getTextValue() {
    return textValue;
  }

  public Float getThickness() {
    return thickness;
  }

  BeltThickness(final String value, final Float thickness) {
    textValue = value;
    this.thickness = thickness;
  }
}
