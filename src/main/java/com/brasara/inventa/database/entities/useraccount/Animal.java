/*
 * Maps an AnimalExtendedDto onto a flat record of public, mutable fields. fromDto copies each DTO
 * value one-to-one, but takes the owner from the account id the caller passes in.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.type.AnimalSex;
import de.brasara.useraccount.httpapi.type.UserRole;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;

public class Animal {
    public Long id;

    public String name;
    public String colorRGBCode;
    public String description;
    public AnimalSex animalSex;
    public String label;
    public Long ownerId;
    public UserRole role;

    /**
     * The DTO must not be null, since the first getter call would throw.
     */
    public static Animal fromDto(AnimalExtendedDto animalDto, long useraccountId) {
        Animal animal = new Animal();

        animal.id = animalDto.getId();
        animal.name = animalDto.getName();
        animal.colorRGBCode = animalDto.getColorRgbCode();
        animal.description = animalDto.getDescription();
        animal.animalSex = animalDto.getAnimalSex();
        animal.label = animalDto.getLabel();
        // The owner is the useraccountId argument, so the same DTO stored for two accounts gives
        // two owners.
        animal.ownerId = useraccountId;
        animal.role = animalDto.getRole();

        return animal;
    }
}
