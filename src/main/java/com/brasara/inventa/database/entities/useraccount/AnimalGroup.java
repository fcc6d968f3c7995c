/*
 * Builds a flat animal group record from a GroupDto by copying id, name, description and label. It
 * sets the owner to the account id supplied by the caller.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.dto.GroupDto;

public class AnimalGroup {
    public Long id;

    public String name;
    public String description;
    public String label;
    public Long ownerId;

    /**
     * A null DTO throws on the first getter call.
     */
    public static AnimalGroup fromDto(GroupDto animalGroupDto, long useraccountId) {
        AnimalGroup animalGroup = new AnimalGroup();

        animalGroup.id = animalGroupDto.getId();
        animalGroup.name = animalGroupDto.getName();
        animalGroup.description = animalGroupDto.getDescription();
        animalGroup.ownerId = useraccountId;
        animalGroup.label = animalGroupDto.getLabel();

        return animalGroup;
    }
}
