/*
 * Fixed set of six notification address kinds, declared EMAIL through WEBHOOK.
 */
package notificationservice.type;

public enum NotificationAddressType {
    EMAIL,
    FIREBASE_TOKEN,
    SMS,
    TELEGRAM,
    WHATSAPP,
    WEBHOOK;
}
