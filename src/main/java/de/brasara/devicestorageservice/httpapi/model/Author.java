package de.brasara.devicestorageservice.httpapi.model;

import lombok.Data;

/**
 * Lombok would name boolean accessors isAdmin() and setAdmin(), so both are written by hand to
 * keep the property name isAdmin.
 */
@Data
public class Author {
    /**
     * Email address of the Author
     */
    private String email;
    /**
     * True if Author is admin
     */
    private boolean isAdmin;

    // Accessors keep the "Is" in their names
    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(final boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

}
