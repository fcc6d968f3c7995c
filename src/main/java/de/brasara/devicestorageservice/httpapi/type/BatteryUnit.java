package de.brasara.devicestorageservice.httpapi.type;

/**
 * Enum of battery units the UI can display as a control for battery
 * capacity by the use of specialty sensors.
 *
 **/

public enum BatteryUnit {

  /**
   * Battery type used in the IridiumTag<br/>
   * - 3.6V, Lithium<br/>
   * - Capacity: 13 Ah<br/>
   * - Size: D
   */
  LSH20(13000, "D"),

  /**
   * Battery type used in the IridiumTagLight<br/>
   * - 3.6V, Lithium<br/>
   * - Capacity: 5.5 Ah<br/>
   * - Size: C
   */
  LSH14(5500, "C"),

  /**
   * Battery type used in the Vectronic COMBI (DAF)<br/>
   * - 3.6V, Lithium<br/>
   * - Capacity: 3.6 Ah<br/>
   * - Size: A
   */
  LS17500(3600, "A"),

  /**
   * Battery type used in the Vectronic Video<br/>
   * - 3.6V, Lithium<br/>
   * - Capacity: 2.6 Ah<br/>
   * - Size: AA
   */
  LS14500(2600, "AA"),

  /**
   * Battery type used in the GPS DOP loggers<br/>
   * - 3.6V, Lithium<br/>
   * - Capacity: 1.2 Ah<br/>
   * - Size: 1/2 AA
   */
  LS14250(1200, "1/2AA"),

  /**
   * Battery type used in the Universal Satellite Transmitter<br/>
   * - Capacity: 1.4 Ah<br/>
   * - Size: In combination with attachment part for large solar panel field
   */
  LP113040(1400, "Accu"),

  /**
   * A battery that doesn't get an accurate reading
   * without pulses from the base station.
   * It may slightly under-report the voltage.
   */
  HLC_PULSES_PLUS(200, "HLC");

  /**
   * Capacity in mAh, e.g. 13 Ah is stored as 13000.
   */
  private final Integer capacity;
  /**
   * Free-form size label, which also holds non-size markers like "Accu" and "HLC".
   */
  private final String size;

  public Integer getCapacity() {
    return capacity;
  }

  public String getSize() {
    return size;
  }

  BatteryUnit(Integer capacity, String size) {
    this.capacity = capacity;
    this.size = size;
  }
}
