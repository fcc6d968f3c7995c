/*
 * Id and name of an article group, with Lombok-generated accessors.
 */
package de.brasara.wildlife.causa.order.dto;

import lombok.Data;

@Data
public class ArticleGroupDto {
    private Integer id;
    private String name;
}
