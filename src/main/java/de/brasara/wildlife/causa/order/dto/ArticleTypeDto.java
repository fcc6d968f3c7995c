/*
 * Id and name of an article type, with Lombok-generated accessors.
 */
package de.brasara.wildlife.causa.order.dto;

import lombok.Data;

@Data
public class ArticleTypeDto {
    private Integer id;
    private String name;
}
