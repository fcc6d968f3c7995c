/*
 * Request body for a battery type; Lombok supplies accessors, equals, hashCode, toString and only
 * a no-argument constructor, so every field starts null except version.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import de.brasara.devicestorageservice.httpapi.type.BatteryShape;
import de.brasara.devicestorageservice.httpapi.type.BatterySize;
import de.brasara.devicestorageservice.httpapi.type.BatteryUnit;

import jakarta.validation.constraints.Min;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
public class BatteryTypeInputDto {
    /**
     * The Lombok setter throws NullPointerException on null, yet a freshly constructed object
     * still holds null here.
     */
    @NonNull
    private BatterySize batterySize;
    private List<BatteryUnit> mainBatteryUnits;
    private List<BatteryUnit> cameraBatteryUnits;
    private List<BatteryUnit> backUpBatteryUnits;
    private List<BatteryUnit> dropOffBatteryUnits;
    private Short weight;
    private Boolean innerOuterThread;
    private Integer circumference;

    /**
     * Checked only when bean validation runs; defaults to 1 when the input omits it.
     */
    @Min(1)
    private int version = 1;
    private BatteryShape batteryShape;
    private Boolean isFix;
    private String housingTypeId;
    private String namePrefix;
    private Boolean isDeprecated;
}
