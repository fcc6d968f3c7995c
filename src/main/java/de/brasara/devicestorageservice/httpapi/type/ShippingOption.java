/*
 * Fixed set of six shipping carriers an order can use.
 */
package de.brasara.devicestorageservice.httpapi.type;

public enum ShippingOption {
    DHL,
    UPS,
    FED_EX,
    TNT,
    KUEHNE_NAGEL,
    DB_SCHENKER
}
