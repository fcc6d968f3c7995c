/*
 * Builds a flat trap group record from a GroupDto by copying id, name, description and label. It
 * sets the owner to the caller's account id.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.dto.GroupDto;

public class TrapGroup {
    public Long id;

    public String name;
    public String description;
    public String label;
    public Long ownerId;

    public static TrapGroup fromDto(GroupDto trapGroupDto, long useraccountId) {
        TrapGroup trapGroup = new TrapGroup();

        trapGroup.id = trapGroupDto.getId();
        trapGroup.name = trapGroupDto.getName();
        trapGroup.description = trapGroupDto.getDescription();
        // Unlike CollarGroup, no equals override exists, so instances compare by identity.
        trapGroup.ownerId = useraccountId;
        trapGroup.label = trapGroupDto.getLabel();

        return trapGroup;
    }
}
