package notificationservice.api;

/**
 * API of the notification service's /address endpoints, which AddressClient extends.
 */
public interface AddressApi {
}
