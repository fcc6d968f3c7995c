/*
 * Kinds of user address, with UNKNOWN as the fallback.
 */
package de.brasara.useraccount.httpapi.type;

public enum UserAddressType {
    UNKNOWN, DELIVERY, INVOICE
}
