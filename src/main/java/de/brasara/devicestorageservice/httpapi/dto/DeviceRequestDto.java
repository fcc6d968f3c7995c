/*
 * Carries paging, ordering and filter values for a device query; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString for these private fields.
 */
package de.brasara.devicestorageservice.httpapi.dto;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DeviceRequestDto {

    private int page;
    private int count;
    private String orderBy;
    private String orderDirection;
    private List<String> deviceIdsFilter;
    /**
     * Boxed, so it can stay null as well as true or false, unlike the primitive page and count,
     * which default to 0.
     */
    private Boolean testDeviceFilter;
    private List<String> customerRefNoFilter;
    private List<String> batteryTypeIdFilter;
    private List<String> deviceTypeIdFilter;
    private List<String> firmwareVersionIdFilter;
    private List<String> parametersSet;
    private List<String> pcbTypeIdFilter;
    private List<String> customerContactFilter;
}
