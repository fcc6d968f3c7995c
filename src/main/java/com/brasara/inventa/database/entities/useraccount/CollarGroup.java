/*
 * Builds a flat collar group record from a GroupDto and stamps the caller's account id as owner.
 * Equality is defined on name and id alone.
 */
package com.brasara.inventa.database.entities.useraccount;

import de.brasara.useraccount.httpapi.dto.GroupDto;

import java.util.Objects;

public class CollarGroup {
    public Long id;

    public String name;
    public String description;
    public String label;
    public Long ownerId;

    public static CollarGroup fromDto(GroupDto collarGroupDto, long useraccountId) {
        CollarGroup collarGroup = new CollarGroup();

        collarGroup.id = collarGroupDto.getId();
        collarGroup.name = collarGroupDto.getName();
        collarGroup.description = collarGroupDto.getDescription();
        collarGroup.ownerId = useraccountId;
        collarGroup.label = collarGroupDto.getLabel();

        return collarGroup;
    }

    /**
     * Description, label and ownerId are ignored, so two groups with id 5 and name "A" compare
     * equal even with different labels or owners. Objects.equals treats two null names or ids as
     * equal, and any non-CollarGroup argument, including null, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CollarGroup) {
            CollarGroup tmp = (CollarGroup) obj;
            return Objects.equals(tmp.name, this.name) && Objects.equals(tmp.id, this.id);
        }
        return false;
    }
}
