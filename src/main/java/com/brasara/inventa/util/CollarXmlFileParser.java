/*
 * Collar variant of XmlFileParser: each parsed DTO starts with a random color code from ColorUtil,
 * and the key text from the file becomes its collar key.
 */
package com.brasara.inventa.util;

import de.brasara.useraccount.httpapi.dto.RegisterCollarDto;

public class CollarXmlFileParser extends XmlFileParser<RegisterCollarDto> {
    @Override
    protected RegisterCollarDto createEmptyRegisterDto() {
        RegisterCollarDto dto = new RegisterCollarDto();
        dto.setColorRgbCode(ColorUtil.createRandomRGBCode());
        return dto;
    }

    @Override
    protected void setCollarKey(String collarKey, RegisterCollarDto registerDto) {
        registerDto.setCollarKey(collarKey);
    }
}
