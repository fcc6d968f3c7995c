/*
 * Holds one share of a resource, an email and a role, and orders shares by descending role
 * priority, then by email.
 */
package de.brasara.useraccount.httpapi.dto;

import de.brasara.useraccount.httpapi.type.UserRole;

import java.util.Comparator;

import lombok.Data;

@Data
public class ShareDto implements Comparator<ShareDto> {
    private String email;

    private UserRole role;

    @Override
    public int compare(ShareDto o1, ShareDto o2) {
        // The arguments are swapped so that higher priority sorts first: if o1 has priority 2 and
        // o2 has 1, Integer.compare(1, 2) gives -1 and o1 comes first.
        final var comparePriority = Integer.compare(o2.getRole().getPriority(), o1.getRole().getPriority());
        if (comparePriority == 0) {
            // role equal, therefore sort by email
            return o1.email.compareTo(o2.email);
        }
        // role different, therefore sort by role
        return comparePriority;
    }
}
