package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.types.ComType;
import lombok.Data;

import java.util.List;

/**
 * DTO for sharing one object with several users at once.
 */
@Data
public class MultipleSharesForObjectDto {
    /**
     * comType and comId together identify the one object every entry in shares applies to.
     */
    private ComType comType;
    private String comId;
    private List<ShareDto> shares;
}
