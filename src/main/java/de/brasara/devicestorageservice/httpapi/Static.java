/*
 * Names of the two forwarded request headers that the API interfaces bind to their user and
 * admin-permission parameters.
 */
package de.brasara.devicestorageservice.httpapi;

public class Static {

    public static final String USER_HEADER = "x-forwarded-user";

    public static final String ADMIN_PERMISSIONS_HEADER = "x-forwarded-admin-permissions";
}
