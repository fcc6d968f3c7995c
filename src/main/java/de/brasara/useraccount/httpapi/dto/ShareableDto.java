/*
 * Fields shared by resources that can be shared with other users: identity, label, name,
 * description, the caller's role and the list of shares.
 */
package de.brasara.useraccount.httpapi.dto;

import de.brasara.useraccount.httpapi.type.UserRole;

import java.util.List;

import lombok.Data;

@Data
public class ShareableDto {
    private Long id;

    private String label;

    private UserRole role;

    private List<ShareDto> shares;

    private String name;

    private String description;
}
