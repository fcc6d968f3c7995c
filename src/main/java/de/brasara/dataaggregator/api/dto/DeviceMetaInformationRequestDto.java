package de.brasara.dataaggregator.api.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Simple data class that contains devices and countries for a device meta information's request.
 */
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class DeviceMetaInformationRequestDto {
    /**
     * The all-args constructor takes deviceIds then countries, in field order; the no-args
     * constructor leaves both null.
     */
    private List<Integer> deviceIds;
    private List<String> countries;
}
