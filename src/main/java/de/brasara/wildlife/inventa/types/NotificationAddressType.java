/*
 * Lists the channel kinds a notification address can belong to.
 */
package de.brasara.wildlife.inventa.types;

public enum NotificationAddressType {
    EMAIL,
    FIREBASE_TOKEN,
    SMS,
    TELEGRAM,
    WHATSAPP,
    WEBHOOK
}
