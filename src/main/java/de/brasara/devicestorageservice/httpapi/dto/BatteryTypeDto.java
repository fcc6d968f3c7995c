/*
 * Holds the attributes of a battery type and derives its display name from them. getFullName joins
 * the prefix, size and optional suffixes in a fixed order, adds each suffix only when its field is
 * set, and always ends with the version.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.BatteryShape;
import de.brasara.devicestorageservice.httpapi.type.BatterySize;
import de.brasara.devicestorageservice.httpapi.type.BatteryUnit;

import java.util.List;

import lombok.Data;

@Data
public class BatteryTypeDto {

  private String id;

  private BatterySize batterySize;

  private List<BatteryUnit> mainBatteryUnits;

  private List<BatteryUnit> cameraBatteryUnits;

  private List<BatteryUnit> backUpBatteryUnits;

  private List<BatteryUnit> dropOffBatteryUnits;

  private Short weight;

  private Boolean innerOuterThread;

  private Integer circumference;

  /**
   * Defaults to 1, so a type without an explicit version is named with -V1.
   */
  private int version = 1;

  private BatteryShape batteryShape;

  private Boolean isFix;

  private String housingTypeId;

  private String namePrefix;

  private Boolean isDeprecated;

  /**
   * Builds the full type name from prefix, size and the optional attribute suffixes.
   */
  public String getFullName() {
    String servicePrefix = "";
    if (this.namePrefix != null && !this.namePrefix.isEmpty()) {
      servicePrefix = this.namePrefix + "-";
    }
    // A null size becomes the text "null" through String.valueOf.
    String batterySize = String.valueOf(this.batterySize);
    String highPerformance = "";
    if (this.mainBatteryUnits != null && this.mainBatteryUnits.stream()
        .anyMatch(batteryUnit -> batteryUnit == BatteryUnit.HLC_PULSES_PLUS)) {
      highPerformance = "-HP";
    }
    String inner_outer = "";
    if (this.innerOuterThread != null) {
      inner_outer = (this.innerOuterThread) ? "-IG" : "-AG";
    }

    String dropOff = "";
    // Only null is checked, so an empty list still adds -DO; the camera suffix below follows the
    // same rule.
    if (this.dropOffBatteryUnits != null) {
      dropOff = "-DO";
    }

    String circ = "";
    if (this.circumference != null) {
      circ = "-" + this.circumference;
    }

    String cam = "";
    if (this.cameraBatteryUnits != null) {
      cam = "-Cam(" + this.cameraBatteryUnits + ")";
    }

    String fix = "";
    // A null flag is treated like false.
    if (Boolean.TRUE.equals(this.isFix)) {
      fix = "-Fix";
    }

    String curved = "";
    if (this.batteryShape != null && this.batteryShape == BatteryShape.CURVED) {
      curved = "-R";
    }

    // With an empty prefix, no HP unit, innerOuterThread false, circumference 30 and version 1,
    // the name is the size followed by "-AG-30-V1".
    String v = "-V" + this.version;

    return servicePrefix + batterySize + highPerformance + inner_outer + dropOff + circ
        + cam + fix + curved + v;
  }


}
