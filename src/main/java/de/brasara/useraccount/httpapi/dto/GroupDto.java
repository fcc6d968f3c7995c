/*
 * Group transfer object that extends ShareableDto with the ids of its members; Lombok equality
 * includes the inherited fields.
 */
package de.brasara.useraccount.httpapi.dto;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class GroupDto extends ShareableDto {

    private List<Long> membersIds;

}
