/*
 * Article data holder; Lombok @Data generates getters, setters, equals and toString.
 */
package de.brasara.wildlife.causa.order.dto;

import lombok.Data;

@Data
public class ArticleDto {

    private String id;
    private Long fakturaArticleId;
    private Integer fakturaArticleNumber;
    private String name;

}
