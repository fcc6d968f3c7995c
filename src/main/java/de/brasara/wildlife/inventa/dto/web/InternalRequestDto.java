/*
 * Lombok @Data bean carrying host, path, mode and body strings.
 */
package de.brasara.wildlife.inventa.dto.web;

import lombok.Data;

@Data
public class InternalRequestDto {
    private String host;
    private String path;
    private String mode;
    private String body;
}
