/*
 * Trap variant of XmlFileParser: DTOs start empty, and the key text from the file becomes their
 * collar key.
 */
package com.brasara.inventa.util;

import de.brasara.useraccount.httpapi.dto.RegisterTrapDto;

public class TrapXmlFileParser extends XmlFileParser<RegisterTrapDto> {

    @Override
    protected RegisterTrapDto createEmptyRegisterDto() {
        return new RegisterTrapDto();
    }

    @Override
    protected void setCollarKey(String collarKey, RegisterTrapDto registerDto) {
        registerDto.setCollarKey(collarKey);
    }

}
