/*
 * Lombok @Data holder carrying comId, text and remoteCommandId, with accessors, equals/hashCode
 * and toString generated.
 */
package de.brasara.wildlife.inventa.dto.command;

import lombok.Data;

@Data
public class GsmSmsRemoteCommandDto {
    private String comId;
    private String text;
    private String remoteCommandId;
}
