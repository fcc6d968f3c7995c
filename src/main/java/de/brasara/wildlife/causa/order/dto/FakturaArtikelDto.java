/*
 * Article data holder nesting its group and type DTOs; Lombok @Data generates the accessors.
 */
package de.brasara.wildlife.causa.order.dto;

import lombok.Data;

@Data
public class FakturaArtikelDto {
    private Long idArticle;
    private String refNo;
    private String name;
    private ArticleGroupDto articleGroup;
    private Boolean oof;
    private ArticleTypeDto articleType;
}
