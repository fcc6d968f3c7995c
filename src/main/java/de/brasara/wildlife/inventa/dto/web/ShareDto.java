package de.brasara.wildlife.inventa.dto.web;

import de.brasara.wildlife.inventa.types.UserRole;
import lombok.Data;

import java.util.Comparator;

/**
 * DTO for shares.
 * Sort descending by priority. If priority is equal, sort alphabetically ascending by email.
 *
 * @see de.brasara.wildlife.inventa.types.UserRole#getPriority()
 * @see UserRole
 */
@Data
public class ShareDto implements Comparator<ShareDto> {
    private String email;
    private UserRole role;

    @Override
    public int compare(ShareDto o1, ShareDto o2) {
        // Arguments are swapped so higher priority sorts first; a null role on either side throws.
        int result = Integer.compare(o2.getRole().getPriority(), o1.getRole().getPriority());
        if (result == 0) {
            // Ties fall back to case-sensitive email order, so "B@x" precedes "a@x"; a null email
            // throws.
            result = o1.getEmail().compareTo(o2.getEmail());
        }

        return result;
    }
}
