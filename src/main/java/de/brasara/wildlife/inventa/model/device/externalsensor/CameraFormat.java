/*
 * Camera format entry whose formatId must be unique only within its schedule rule type.
 */
package de.brasara.wildlife.inventa.model.device.externalsensor;

import de.brasara.wildlife.inventa.types.command.CameraScheduleRuleType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The unique compound index allows formatId 3 under two different rule types but rejects a second
 * document repeating both the rule type and 3.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
@Document(collection = "cameraFormat")
@CompoundIndex(def = "{'cameraScheduleRuleType': 1, 'formatId': 1}", unique = true)
public class CameraFormat {

    @Id
    private String id;

    private Short formatId;

    private CameraScheduleRuleType cameraScheduleRuleType;

    /**
     * Lombok's generated setter throws NullPointerException when passed null.
     */
    private @NonNull String information;

}
