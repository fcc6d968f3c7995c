/*
 * Three visibility levels a parameter can be given: internal, admin, guest.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum ParameterVisibility {
    INTERNAL,
    ADMIN,
    GUEST
}
