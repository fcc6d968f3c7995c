/*
 * Carries a parsed Gdx document together with the raw message ID and the data upload source.
 */
package de.brasara.wildlife.inventa.dto;

import de.brasara.wildlife.inventa.types.dataevent.DataUploadSource;
import de.brasara.wildlife.inventa.xml.gdx.Gdx;

import lombok.Data;

@Data
public class GdxMessageDto {

    private Long rawMsgId;
    private DataUploadSource dataUploadSource;
    private Gdx gdx;

}
