/*
 * Shared filter and paging parameters for data requests; Lombok @Data generates accessors, equals,
 * hashCode and toString, and every field may hold null.
 */
package de.brasara.wildlife.inventa.dto.dataRequest;

import de.brasara.wildlife.inventa.types.dataevent.ExtendedMessageType;
import de.brasara.wildlife.inventa.types.dataevent.OriginCode;

import java.time.Instant;

import lombok.Data;

import java.util.List;

@Data
public class DataRequestDto {
//select and sort parameters
    private String orderBy;
    private String orderDirection;

    /**
     * The UTC and SCTS fields come in after/before pairs, giving two separate time windows that a
     * request can set.
     */
    private Instant afterUTC;
    private Instant beforeUTC;
    private Instant afterSCTS;
    private Instant beforeSCTS;
    private List<OriginCode> originCodes;
    private List<Integer> deviceIds;
    private List<Integer> animalIds;
    private List<DeviceWithDeploymentDto> devicesWithDeployments;

//    limit parameters
    private Integer page;
    private Integer count;
    private Integer lastX;

    private Long gtId;
    private List<String> columnKeywordsList;

    private List<ExtendedMessageType> extendedMessageTypes;

    private List<Integer> sensorIDCodes;
}
