/*
 * Holds eight boxed Long counts, each null until set, while Lombok @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package de.brasara.wildlife.inventa.dto.admintools;

import lombok.Data;

@Data
public class AdminWildlifeCountDto {
    private Long activitiesCount;
    private Long positionsCount;
    private Long mortalitiesCount;
    private Long mortalityImplantsCount;
    private Long separationsCount;
    private Long proximitiesCount;
    private Long trapEventsCount;
    private Long vaginalImplantsCount;
}
